/*
 * Holds app-wide constants: a WeChat app id, a payment result code string, Chinese screen titles,
 * four distinct integer order-type codes, a size value, and six web page addresses built from one
 * shared base.
 */
package com.dratatra.ssqd.base;

public class BaseConstant {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Kept as a String, so it must be compared as a string and not parsed as a number.
     */
    public static final String ALIPAY_SUCCESS_CODE = "9000";

    public static final String TITLE_CZ = "充值中心";
    public static final String TITLE_SZ = "设置中心";
    public static final String TITLE_WT = "常见问题";
    public static final String TITLE_GZ = "微信公众号";
    public static final String TITLE_KF = "我的客服";
    public static final String TITLE_XD = "信贷经理认证";
    public static final String TITLE_PD = "派单设置";

    /**
     * The four order types are distinct values 1 to 4, so code can switch on them.
     */
    public static final int ORDER_TYPE_TD = 1;
    public static final int ORDER_TYPE_MD = 2;
    public static final int ORDER_TYPE_ZK = 3;
    public static final int ORDER_TYPE_TS = 4;
    public static final int SIZE = 10;
    /**
     * Private and used only to build the six page addresses below, so changing it moves all of
     * them together.
     */
    private static final String BASE_PROTO = "http://files.example/agreement";
    public static final String WEB_PROBLEM = BASE_PROTO + "/problem.html";
    public static final String WEB_ABOUTUS = BASE_PROTO + "/about.html";
    public static final String WEB_SERVICE = BASE_PROTO + "/service.html";
    public static final String WEB_PRIVATE = BASE_PROTO + "/private.html";
    public static final String WEB_PUBLICS = BASE_PROTO + "/pact.html";
    public static final String WEB_REFUNDS = BASE_PROTO + "/refund.html";

}
