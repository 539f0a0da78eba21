/*
 * Stand-in for the Hyphenate (Easemob) IM SDK (not served by any registry): there is no IM server,
 * so login and logout succeed at once, calling onSuccess on the caller's thread.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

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
}
