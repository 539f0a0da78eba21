/*
 * Checks external storage and makes directories on demand; both creators call mkdirs only when the
 * path is missing, so an existing directory is left as it is.
 */
package com.telletra.app.util;

import android.os.Environment;

import java.io.File;

/**
 * 文件工具类
 */
public class FileUtils {

    /**
     * 判断SD卡是否可用
     */
    public static boolean isSDCardAvailable() {
        // True only in the MEDIA_MOUNTED state; a read-only mount does not count.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 创建目录, with any missing parent directories.
     */
    public static void createDirs(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * 判断文件夹是否存在，不存在则创建
     */
    public static void isExist(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
    }
}
