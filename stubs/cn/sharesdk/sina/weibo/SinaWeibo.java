/*
 * Plain stand-in for the ShareSDK platform class (not served by any registry): only the name of the
 * Sina Weibo share platform, which the app passes on to its share helper.
 */
package cn.sharesdk.sina.weibo;

public class SinaWeibo {

    public static final String NAME = "SinaWeibo";
}
