package com.dratatra.ssqd.pay.wxpay

import android.app.Activity

import com.dratatra.ssqd.base.BaseConstant
import com.dratatra.ssqd.tools.HAlert
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Hands an order from the server (WXPayReq) to the WeChat app through the WeChat SDK; WeChat
 * takes the payment. When the SDK cannot reach WeChat (missing or too old), the user is told and
 * nothing is paid.
 */
class WXPay(activity: Activity) {

    /**
     * The true flag asks the SDK to check the app signature.
     */
    private val api: IWXAPI = WXAPIFactory.createWXAPI(activity, BaseConstant.WX_APP_ID, true)

    init {
        // The app id is registered before any request is sent.
        api.registerApp(BaseConstant.WX_APP_ID)
    }

    fun sendReq(wxPayReq: WXPayReq) {
        val req = PayReq()
        req.appId = BaseConstant.WX_APP_ID
        req.partnerId = wxPayReq.partnerid
        req.prepayId = wxPayReq.prepayid
        req.nonceStr = wxPayReq.noncestr
        req.timeStamp = wxPayReq.timestamp
        req.packageValue = wxPayReq.`package`
        req.sign = wxPayReq.sign
        // false only means the request did not reach WeChat. The payment outcome is not reported
        // by this call.
        if (!api.sendReq(req)) {
            HAlert.toast("微信支付调起失败，请确认已安装最新版微信")
        }
    }
}
