/*
 * Plain stand-in for the ShareSDK platform class (not served by any registry): only the name of the
 * QZone share platform, which the app passes on to its share helper.
 */
package cn.sharesdk.tencent.qzone;

public class QZone {

    public static final String NAME = "QZone";
}
