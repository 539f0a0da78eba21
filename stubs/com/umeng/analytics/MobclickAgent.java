/*
 * Plain stand-in for the Umeng analytics SDK (not served by any registry): nothing is reported, so
 * the sign-in and sign-off calls do nothing.
 */
package com.umeng.analytics;

public class MobclickAgent {

    public static void onProfileSignIn(String userId) {
    }

    public static void onProfileSignOff() {
    }
}
