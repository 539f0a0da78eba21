/*
 * Plain stand-in for the Hyphenate (Easemob) IM SDK (not served by any registry): the result
 * callback of EMClient's login and logout.
 */
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
