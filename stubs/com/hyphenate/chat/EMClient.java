/*
 * Plain stand-in for the Hyphenate (Easemob) IM SDK (not served by any registry): there is no IM
 * server, so login and logout succeed at once, calling onSuccess on the caller's thread. A lost
 * connection (e.g. the account signed in on another device) is reported to the connection listeners
 * through reportDisconnected, which stands in for the IM server's notice.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void login(String userName, String password, EMCallBack callback) {
        callback.onSuccess();
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        callback.onSuccess();
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    /**
     * Tells every connection listener, on the caller's thread, that the connection was lost with
     * the error code (an EMError value).
     */
    public void reportDisconnected(int error) {
        for (EMConnectionListener listener : connectionListeners) {
            listener.onDisconnected(error);
        }
    }
}
