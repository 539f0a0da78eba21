/*
 * Thin wrappers over android.util.Log for the levels i, d, e, w and v. Each level has a
 * one-argument form that logs under the shared TAG and a two-argument form that takes its own tag,
 * and every wrapper turns a null message into an empty string first. eAll logs long text at error
 * level in pieces so that none of it is cut off.
 */
package com.telletra.app.util;

import android.util.Log;

public class LogUtil {

    /**
     * Tag used by every one-argument method.
     */
    public static final String TAG = "xrhtest";

    public static void i(String text) {
        // A null message becomes "" here, and the same guard repeats in each wrapper below.
        if (text == null) {
            text = "";
        }
        Log.i(TAG, text);
    }

    public static void i(String tag, String text) {
        if (text == null) {
            text = "";
        }
        Log.i(tag, text);
    }

    public static void d(String text) {
        if (text == null) {
            text = "";
        }
        Log.d(TAG, text);
    }

    public static void d(String tag, String text) {
        if (text == null) {
            text = "";
        }
        Log.d(tag, text);
    }

    public static void e(String text) {
        if (text == null) {
            text = "";
        }
        Log.e(TAG, text);
    }

    public static void e(String tag, String text) {
        if (text == null) {
            text = "";
        }
        Log.e(tag, text);
    }

    public static void w(String text) {
        if (text == null) {
            text = "";
        }
        Log.w(TAG, text);
    }

    public static void w(String tag, String text) {
        if (text == null) {
            text = "";
        }
        Log.w(tag, text);
    }

    public static void v(String text) {
        if (text == null) {
            text = "";
        }
        Log.v(TAG, text);
    }

    public static void v(String tag, String text) {
        if (text == null) {
            text = "";
        }
        Log.v(tag, text);
    }

    /**
     * 长日志全部打印
     *
     * @param tag  the tag of the log
     * @param text the text of the log
     */
    public static void eAll(String tag, String text) {
        int max_str_length = 3072;
        // Unlike the other methods, a null or empty tag or text logs nothing at all.
        if (tag == null || tag.length() == 0
                || text == null || text.length() == 0) {
            return;
        }
        long length = text.length();
        if (length <= max_str_length) {
            Log.e(tag, text);
        } else {
            // Peels off 3072-character pieces until at most 3072 remain, then logs the rest; for
            // example, 7000 characters log as 3072, 3072 and 856.
            while (text.length() > max_str_length) {
                String logContent = text.substring(0, max_str_length);
                text = text.substring(max_str_length);
                Log.e(tag, logContent);
            }
            Log.e(tag, text);
        }
    }
}
