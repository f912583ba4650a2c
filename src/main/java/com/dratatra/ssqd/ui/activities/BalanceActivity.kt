/*
 * Shows the user's balance, loads which payment methods are enabled and the list of recharge
 * packages, and lets the user pick one package from a two-column grid before paying. setId and
 * amount track the current package: the first loaded package sets them, and each item-child click
 * replaces them. Pressing pay builds one request map and posts it to the WeChat or Alipay
 * endpoint, depending on the checked radio button. The WeChat reply is handed to WXPay, while the
 * Alipay order string goes through PayTask and the returned status decides which toast appears.
 */
package com.dratatra.ssqd.ui.activities

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alipay.sdk.app.PayTask
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratatra.ssqd.base.BaseConstant
import com.google.gson.reflect.TypeToken
import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.YiBaseActivity
import com.dratatra.ssqd.databinding.ActivityBalanceBinding
import com.dratatra.ssqd.ext.getThis
import com.dratatra.ssqd.ext.internalStartActivity
import com.dratatra.ssqd.ext.setVisible
import com.dratatra.ssqd.net.HttpWrapper
import com.dratatra.ssqd.net.UrlContent
import com.dratatra.ssqd.net.callback.MyJsonCallBack
import com.dratatra.ssqd.net.callback.MyStringCallBack
import com.dratatra.ssqd.pay.alipay.PayResult
import com.dratatra.ssqd.pay.wxpay.WXPay
import com.dratatra.ssqd.pay.wxpay.WXPayReq
import com.dratatra.ssqd.tools.HandleSubscriber
import com.dratatra.ssqd.tools.IPUtils
import com.dratatra.ssqd.tools.RxUtils
import com.dratatra.ssqd.ui.adapter.BalanceAdapter
import com.dratatra.ssqd.ui.bean.PayCtrlBean
import com.dratatra.ssqd.ui.bean.PayMealBean
import com.qmuiteam.qmui.kotlin.onClick
import com.rxjava.rxlife.life
import io.reactivex.Observable

/**
 * 充值余额
 */
class BalanceActivity : YiBaseActivity(R.layout.activity_balance), BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Binds to the layout already passed to the YiBaseActivity constructor rather than inflating a
     * new one.
     */
    private val vb: ActivityBalanceBinding by viewBinding(createMethod = CreateMethod.BIND)

    private val mAdapter: BalanceAdapter by lazy { BalanceAdapter() }

    /**
     * Lazy, so WXPay is only built when the first WeChat payment is sent.
     */
    private val wxPay: WXPay by lazy { WXPay(getThis()) }

    /**
     * Starts at 1 and keeps that value if the package list comes back empty.
     */
    private var setId = 1 //充值套餐ID，充值时必传

    /**
     * Mirrors the amount of the currently selected package, in step with tvMoneyUnpay.
     */
    private var amount = 0

    override fun initUi() {
        initView()
    }

    private fun initView() {
        vb.tvBalance.text = user?.balance.toString()
        vb.headerBar.rightView.onClick { internalStartActivity<TransactionRecordsActivity>() }

        with(vb.recyclerPayType) {
            setHasFixedSize(true)
            // Two packages per row.
            layoutManager = GridLayoutManager(context, 2)
            adapter = mAdapter
        }
        // Clicks on child views inside package items are routed to onItemChildClick below.
        mAdapter.setOnItemChildClickListener(this)
        vb.btnPay.onClick { sendPay() }
    }

    override fun initData() {
        getPayMethod()
        getMealList()
    }

    private fun getPayMethod() {
        HttpWrapper.post(
            UrlContent.PAY_METHOD_CONTROL,
            object : MyJsonCallBack<List<PayCtrlBean>>(object : TypeToken<List<PayCtrlBean?>?>() {}.type, false) {
                override fun onTransformSuccess(result: List<PayCtrlBean>, msg: String) {
                    for (bean in result) {
                        // Only entries with status 1 whose name matches one of the two literals
                        // exactly reveal a button, and other entries are ignored. This loop only
                        // ever shows buttons and never hides them.
                        if (bean.status == 1) {
                            when (bean.name) {
                                "支付宝" -> {
                                    vb.rbtPayAlipay.setVisible(true)
                                }
                                "微信" -> {
                                    vb.rbtPayWechat.setVisible(true)
                                }
                            }
                        }
                    }
                }
            }
        )
    }

    private fun getMealList() {
        HttpWrapper.postJson(
            UrlContent.GET_MEAL_LIST,
            object :
                MyJsonCallBack<List<PayMealBean>>(object : TypeToken<List<PayMealBean?>?>() {}.type, true) {
                override fun onTransformSuccess(result: List<PayMealBean>, msg: String) {
                    // An empty list leaves the adapter, setId and amount unchanged.
                    if (result.isEmpty()) {
                        return
                    }
                    // Preselects the first package before the list reaches the adapter, so setId,
                    // amount and the shown price match the checked item from the start.
                    result[0].itemChecked = true
                    setId = result[0].rechargeId
                    amount = result[0].amount
                    vb.tvMoneyUnpay.text = result[0].amount.toString()
                    mAdapter.setNewData(result)
                }
            }
        )
    }

    private fun sendPay() {
        //判断是否选择充值套餐
        if (mAdapter.selected == null) {
            showToast("请选择充值套餐")
            return
        }
        //判断是否选择支付方式
        var payType = 0
        // If both buttons were checked, the second assignment wins and payType ends up 1, which
        // sends the WeChat request.
        if (vb.rbtPayAlipay.isChecked) payType = 2
        if (vb.rbtPayWechat.isChecked) payType = 1
        if (payType == 0) {
            showToast("请选择支付方式")
            return
        }

        // setId is taken from the current selection, and itemIds is always sent as an empty array.
        val map = mapOf(
            "setId" to setId,
            "userId" to user?.userId,
            "payType" to payType,//支付方式 1 微信 2 支付宝
            "itemIds" to arrayOf<Int>(),
            "clientIP" to IPUtils.getIPAddress()   //手机IP
        )
        // payType can only be 1 or 2 here, because 0 returned above.
        when (payType) {
            1 -> { //微信
                HttpWrapper.postJson(
                    UrlContent.WECHAT_PAY,
                    map,
                    object : MyJsonCallBack<WXPayReq>(WXPayReq::class.java, true) {
                        override fun onTransformSuccess(result: WXPayReq, msg: String) {
                            payWithWechat(result)
                        }
                    }
                )
            }
            2 -> { //支付宝
                HttpWrapper.postJson(
                    UrlContent.ALIPAY_PAY,
                    map,
                    object : MyStringCallBack(true) {
                        override fun onTransformSuccess(result: String, msg: String) {
                            payWithAlipay(result)
                        }
                    }
                )
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A position with no item gives null, and the click then changes nothing.
        mAdapter.getItem(position)?.let {
            mAdapter.selectOne(it)
            vb.tvMoneyUnpay.text = it.amount.toString()
            amount = it.amount
            setId = it.rechargeId
        }
    }

    private fun payWithAlipay(orderInfo: String) {
        // payV2 is a blocking Alipay SDK call, so it runs inside an Observable whose threads come
        // from RxUtils.applyOnMain. life(this) binds the subscription to this activity.
        Observable
            .just(orderInfo)
            .map { PayTask(this).payV2(it, true) }
            .compose(RxUtils.applyOnMain())
            .life(this)
            .subscribe(object : HandleSubscriber<Map<String?, String?>>() {
                override fun onNext(result: Map<String?, String?>) {
                    super.onNext(result)
                    // Only a resultStatus equal to ALIPAY_SUCCESS_CODE counts as success, and any
                    // other status shows the failure toast.
                    if (TextUtils.equals(PayResult(result).getResultStatus(), BaseConstant.ALIPAY_SUCCESS_CODE)) {
                        showToast("支付成功")
                    } else {
                        showToast("支付失败")
                    }
                }
            })
    }

    private fun payWithWechat(wxPayReq: WXPayReq) {
        // Sends the server-built request through WXPay, and this class shows no toast for the
        // WeChat outcome.
        wxPay.sendReq(wxPayReq)
    }
}
