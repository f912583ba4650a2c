/*
 * Constant key strings for stored values; the string text, not the field name, is what identifies
 * each entry.
 */
package com.dratatra.ssqd.config;

/**
 * 存储键名
 */
public class CKeys {
    public static final String KEY_DEFAULT_USER = "defaultLoginUser";
    //城市编码
    public static final String KEY_CITY_CODE = "select_code";
    //城市名称
    public static final String KEY_CITY_NAME = "select_city";

    public static final String KEY_AUTH_DATA = "auth_data";

}
