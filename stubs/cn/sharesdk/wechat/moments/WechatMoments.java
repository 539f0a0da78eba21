/*
 * Plain stand-in for the ShareSDK platform class (not served by any registry): only the name of the
 * WeChat moments share platform, which the app passes on to its share helper.
 */
package cn.sharesdk.wechat.moments;

public class WechatMoments {

    public static final String NAME = "WechatMoments";
}
