/*
 * Plain stand-in for the Hyphenate (Easemob) IM SDK (not served by any registry): the listener that
 * EMClient tells when its connection to the IM server is made or lost.
 */
package com.hyphenate;

public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int error);
}
