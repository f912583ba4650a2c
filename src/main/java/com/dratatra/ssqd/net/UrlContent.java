/*
 * Holds every server endpoint used here as a string built from BASE_URL plus a fixed path.
 * BASE_URL comes from the ssqd.base.url system property and falls back to a built-in server when
 * that property is absent. The paths fall under three prefixes: /app for SMS, login and password
 * change, /pay for the WeChat and Alipay payment calls, and /mobile for all the rest.
 */
package com.dratatra.ssqd.net;

/**
 * Each endpoint is a static final String computed once during class initialisation, after
 * BASE_URL, so it captures BASE_URL's value at that moment. Assigning BASE_URL afterwards changes
 * only BASE_URL, not the endpoints. For example, with the property set to a base B, LOGIN is B
 * followed by "/app/login" and ORDER_DETAIL is B followed by "/mobile/apply/info". Every path
 * already begins with a slash, so a base ending in a slash would produce a doubled slash in each
 * URL.
 */
public class UrlContent {

    /**
     * The system property ssqd.base.url, when set before this class loads, points the app at
     * another server (runs and tests use the stand-in on this machine).
     */
    public static String BASE_URL = System.getProperty("ssqd.base.url", "http://203.0.113.10:8082/ssqd-mobile");

    /**
     * 发送短信
     */
    public static final String SEND_SMS = BASE_URL + "/app/sendSms";

    /**
     * 登录
     */
    public static final String LOGIN = BASE_URL + "/app/login";

    /**
     * 首页
     */
    public static final String HOME = BASE_URL + "/mobile/home";

    /**
     * 我的-修改用户头像
     */
    public static final String EDIT_USER_INFO = BASE_URL + "/mobile/system/setHead";

    /**
     * 我的-获取用户分数及等级
     */
    public static final String GET_USER_CORE = BASE_URL + "/mobile/user/getUserCore";

    /**
     * 我的-获取用户信息
     */
    public static final String GET_USER_ACCOUNT = BASE_URL + "/mobile/system/userAccount";

    /**
     * 个人信息-获取用户基本信息
     */
    public static final String USER_BASIC_INFO = BASE_URL + "/mobile/user/getUserModel";

    /**
     * 获取banner广告
     */
    public static final String BANNER = BASE_URL + "/mobile/banner/list";

    /**
     * 认证-提交订单（提交认证授权资料）
     */
    public static final String COMMIT_AUTH_DATA = BASE_URL + "/mobile/user/authData";

    /**
     * 获取我的优惠券列表
     */
    public static final String MY_COUPONS = BASE_URL + "/mobile/myCouponList";

    /**
     * 获取套餐
     */
    public static final String GET_MEAL_LIST = BASE_URL + "/mobile/getMealList";

    /**
     * 获取支付方式数据
     */
    public static final String PAY_METHOD_CONTROL = BASE_URL + "/mobile/system/payControl";

    /**
     * 获取退款原因列表
     */
    public static final String REFUND_REASON = BASE_URL + "/mobile/refundReasons";

    /**
     * 申请退款
     */
    public static final String APPLY_RETURN_ORDER = BASE_URL + "/mobile/returnOrder";

    /**
     * 消息设置-获取推送规则分类
     */
    public static final String PUSH_RULE = BASE_URL + "/mobile/system/pushRuleList";

    /**
     * 消息设置-获取我的推送设置
     */
    public static final String MY_PUSH_RULE = BASE_URL + "/mobile/user/getMyPushInfo";

    /**
     * 消息设置-修改推送设置
     */
    public static final String UPDATE_PUSH_RULE = BASE_URL + "/mobile/system/updatePushRule";

    /**
     * 获取订单详情
     */
    public static final String ORDER_DETAIL = BASE_URL + "/mobile/apply/info";

    /**
     * 获取解锁手机号
     */
    public static final String UNLOCK_PHONE = BASE_URL + "/mobile/unlockPhone";

    /**
     * 首页-购买申请
     */
    public static final String BUY_APPLY = BASE_URL + "/mobile/buyApply";

    /**
     * 系统消息列表
     */
    public static final String SYSTEM_MESSAGE = BASE_URL + "/mobile/system/systemMessage";

    /**
     * 登录/修改密码
     */
    public static final String CHANGE_PASSWORD = BASE_URL + "/app/updatePassword";

    /**
     * 用户消息列表
     */
    public static final String USER_MESSAGE = BASE_URL + "/mobile/message/list";

    /**
     * 常见问题列表
     */
    public static final String COMMON_PROBLEM = BASE_URL + "/mobile/system/commonProblem";

    /**
     * 提交问题意见
     */
    public static final String SUBMIT_PROBLEM = BASE_URL + "/mobile/system/submitProblem";

    /**
     * 微信公众号
     */
    public static final String WX_OFFICIAL = BASE_URL + "/mobile/system/wxOfficial";

    /**
     * 图片上传
     */
    public static final String UPLOAD_IMAGE = BASE_URL + "/mobile/user/upLoadFile";

    /**
     * 未支付消息提示
     */
    public static final String FREE_ORDER_TIPS = BASE_URL + "/mobile/freeOrderTips";

    /**
     * 微信支付
     */
    public static final String WECHAT_PAY = BASE_URL + "/pay/weixinPay";

    /**
     * 支付宝支付
     */
    public static final String ALIPAY_PAY = BASE_URL + "/pay/aliPay";

    /**
     * 获取我的订单列表
     */
    public static final String MY_APPLY_LIST = BASE_URL + "/mobile/myApplyList";
}
