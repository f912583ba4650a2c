package com.dratatra.ssqd.pay.wxpay

import android.content.Context

import com.dratatra.ssqd.base.BaseConstant
import com.dratatra.ssqd.tools.HAlert
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Hands an order from the server (WXPayReq) to the WeChat app, which takes the payment. When
 * WeChat is missing, too old or refuses the request, the user is told and nothing is paid.
 */
class WXPay(context: Context) {

    private val api: IWXAPI = WXAPIFactory.createWXAPI(context.applicationContext, BaseConstant.WX_APP_ID, true)

    init {
        api.registerApp(BaseConstant.WX_APP_ID)
    }

    fun sendReq(wxPayReq: WXPayReq) {
        if (!api.isWXAppInstalled) {
            HAlert.toast("未安装微信，无法使用微信支付")
            return
        }
        if (api.wxAppSupportAPI < Build.PAY_SUPPORTED_SDK_INT) {
            HAlert.toast("当前微信版本不支持支付，请升级微信")
            return
        }
        val appId = wxPayReq.appid.ifEmpty { BaseConstant.WX_APP_ID }
        if (appId != BaseConstant.WX_APP_ID) {
            // The order names the app it was made for; WeChat checks the request against it.
            api.registerApp(appId)
        }
        val req = PayReq()
        req.appId = appId
        req.partnerId = wxPayReq.partnerid
        req.prepayId = wxPayReq.prepayid
        req.nonceStr = wxPayReq.noncestr
        req.timeStamp = wxPayReq.timestamp
        req.packageValue = wxPayReq.`package`
        req.sign = wxPayReq.sign
        if (!req.checkArgs() || !api.sendReq(req)) {
            HAlert.toast("微信支付调起失败")
        }
    }
}
