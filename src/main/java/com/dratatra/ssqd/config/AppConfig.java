/*
 * Resolves public external storage directory paths and keeps the camera folder path as a constant.
 */
package com.dratatra.ssqd.config;

import android.os.Environment;

public class AppConfig {

    /**
     * Computed once when the class first loads, so later storage changes are not reflected here.
     */
    public static final String ROOT = getExternalStorageDir(Environment.DIRECTORY_DCIM);

    /**
     * 获取指定的外部储存区域路径
     *
     * @param type 类型，比如:{@link Environment#DIRECTORY_DCIM}
     * @return 指定的外部储存区域路径(字符串)
     */
    public static String getExternalStorageDir(String type) {
        return Environment.getExternalStoragePublicDirectory(type).getAbsolutePath();
    }

}
