/*
 * Plain stand-in for the ShareSDK platform class (not served by any registry): only the name of the
 * QQ share platform, which the app passes on to its share helper.
 */
package cn.sharesdk.tencent.qq;

public class QQ {

    public static final String NAME = "QQ";
}
