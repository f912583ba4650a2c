package com.dratatra.ssqd.pay.wxpay

/**
 * Every field defaults to an empty string, so a partly filled request still constructs; `package`
 * is backquoted because it is a Kotlin keyword.
 */
data class WXPayReq(
    var partnerid:String = "",//商户号
    var prepayid:String = "",//支付交易会话ID
    var sign:String = "",//签名
    var noncestr:String = "",//随机字符串
    var `package`:String = "",
    var appid:String = "",//应用Appid
    var timestamp:String = "",//时间戳
)
