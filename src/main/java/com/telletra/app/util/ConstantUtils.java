package com.telletra.app.util;

import android.os.Environment;

/**
 * Server addresses and local paths used across the app. HOST is the Retrofit base URL; it, SECOND_ROOT
 * and TEST_HOST change at run time when the test address is switched (TestURLActivity).
 */
public class ConstantUtils {

    // 正式地址
    public static final String OFFICAL_HOST = "http://localhost:8090/app/";

    // 测试地址根路径，可在测试页修改
    public static String SECOND_ROOT = "http://127.0.0.1:8090/";
    public static final String TEST_ADDRESS_ROOT = "http://127.0.0.1:8090/";
    // Path under the root that the API lives at. TEST_HOST = SECOND_ROOT + TEST_HALF_ROOT.
    public static final String TEST_HALF_ROOT = "app/";
    public static String TEST_HOST = SECOND_ROOT + TEST_HALF_ROOT;

    // Host used when no choice was saved under "cut_url".
    public static final String DEFAULT_URL = TEST_HOST;

    // 当前使用的地址
    public static String HOST = DEFAULT_URL;

    // 答疑版规页面
    public static final String RULE_URL = "http://127.0.0.1:8090/views/rule.html";

    // PDF存放目录，文件名为 PDF_PATH + name + ".pdf"
    public static final String PDF_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/MyTempTelleTra/pdf/";
}
