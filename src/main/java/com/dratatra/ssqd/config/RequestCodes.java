package com.dratatra.ssqd.config;

/**
 * @ Classname: RequestCodes
 * @ Description: 请求码
 */
public class RequestCodes {

    /**
     * Keep this code unique so the returned result can be matched here.
     */
    public static final int AUDIO_REQUEST_CODE = 0x28A1;//语音权限

}
