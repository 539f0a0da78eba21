/*
 * Reports free storage in bytes: the internal data partition always, and external storage only
 * when its state reads as mounted, otherwise -1.
 */
package com.telletra.app.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/*
 * 监测Android手机存储空间状态的工具类
 */
public class MemoryStatusUtils {

    /*
     * 判断外部储存是否可用
     */
    public static boolean externalMemoryAvailable() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /*
     * 获取手机内部剩余存储空间
     */
    public static long getAvailableInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // Free bytes are free blocks times block size, multiplied as long; for example, 1000
        // blocks of 4096 bytes give 4096000.
        return availableBlocks * blockSize;
    }

    /*
     * 获取手机外部可用空间大小
     */
    public static long getAvailableExternalMemorySize() {
        if (externalMemoryAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            return availableBlocks * blockSize;
        }
        // -1 marks external storage as not mounted, so callers must check for it before comparing
        // sizes.
        return -1;
    }

    public static String downloadDir = "MyTempTelleTra";//自己的目录
}
