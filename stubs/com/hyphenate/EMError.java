/*
 * Plain stand-in for the Hyphenate (Easemob) IM SDK (not served by any registry): the error code
 * that EMConnectionListener.onDisconnected reports when the account signed in on another device.
 */
package com.hyphenate;

public class EMError {

    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
}
