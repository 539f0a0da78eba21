/*
 * Plain stand-in for the ShareSDK platform class (not served by any registry): only the name of the
 * WeChat friends share platform, which the app passes on to its share helper.
 */
package cn.sharesdk.wechat.friends;

public class Wechat {

    public static final String NAME = "Wechat";
}
