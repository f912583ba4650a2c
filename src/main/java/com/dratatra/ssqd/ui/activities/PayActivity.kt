/*
 * Runs a recharge screen: it loads which payment channels are enabled and the list of recharge
 * packages, lets the user pick one package and one channel, then asks the server to create an
 * order. The package list shows in a two-column grid, and a child click on an item updates the
 * shared setId and amount fields that the initial load also fills with the first package. pay()
 * reads setId and the checked radio button, posts to the WeChat or Alipay endpoint, and hands the
 * server's answer to the matching SDK.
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
import com.dratatra.ssqd.databinding.ActivityPayBinding
import com.dratatra.ssqd.ext.getThis
import com.dratatra.ssqd.ext.internalStartActivity
import com.dratatra.ssqd.ext.visible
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

class PayActivity : YiBaseActivity(R.layout.activity_pay), BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Amount of the chosen package, kept in step with the unpaid-money text; pay() does not send
     * it.
     */
    private var amount: Int = 0
    private val vb: ActivityPayBinding by viewBinding(CreateMethod.BIND)
    private val mAdapter by lazy { BalanceAdapter() }
    /**
     * Lazy, so the WeChat helper is built only on the first WeChat payment.
     */
    private val wxPay: WXPay by lazy { WXPay(getThis()) }
    /**
     * Recharge id sent as "setId"; it stays 1 until the package list loads or an item is clicked.
     */
    private var setId: Int = 1

    override fun initUi() {
        vb.headerBar.rightView.onClick {
            internalStartActivity(this@PayActivity, TransactionRecordsActivity::class.java, emptyArray(), false)
        }
        vb.recyclerPayType.run {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(context, 2)
            adapter = mAdapter
            // Routing child clicks to this activity is what makes onItemChildClick fire.
            mAdapter.onItemChildClickListener = this@PayActivity
        }

        vb.buttonPay.onClick { pay() }
    }

    override fun initData() {
        getPayMethod()
        getMealList()
    }

    private fun getPayMethod() {
        HttpWrapper.post(UrlContent.PAY_METHOD_CONTROL,
            object : MyJsonCallBack<List<PayCtrlBean>>(
                object : TypeToken<List<PayCtrlBean>>() {}.type,
                false
            ) {
                override fun onTransformSuccess(result: List<PayCtrlBean>, msg: String) {
                    for (payMethod in result) {
                        // Only entries with status 1 reveal a button; the others leave it as the
                        // layout sets it, and names other than the two labels are ignored.
                        if (payMethod.status != 1) continue
                        when (payMethod.name) {
                            "微信" -> vb.rbtPayWechat.visible = true
                            "支付宝" -> vb.rbtPayAlipay.visible = true
                        }
                    }
                }
            }
        )
    }

    /**
     * 套餐
     */
    private fun getMealList() {
        HttpWrapper.postJson(UrlContent.GET_MEAL_LIST,
            object : MyJsonCallBack<List<PayMealBean>>(
                object : TypeToken<List<PayMealBean>>() {}.type, true
            ) {
                override fun onTransformSuccess(result: List<PayMealBean>, msg: String) {
                    // An empty list returns early, leaving setId, amount and the adapter
                    // unchanged.
                    if (result.isNullOrEmpty()) return

                    // The first package is preselected; for example, a first item with rechargeId
                    // 5 and amount 30 sets setId to 5 and shows "30".
                    result[0].run {
                        itemChecked = true
                        setId = rechargeId
                        // The qualifier is needed because inside run the bare name refers to the
                        // bean's own amount.
                        this@PayActivity.amount = this.amount
                        vb.tvMoneyUnpay.text = amount.toString()
                    }

                    mAdapter.setNewData(result)
                }
            }
        )
    }

    private fun pay() {
        if (mAdapter.selected == null) return showToast("请选择充值套餐")

        // WeChat takes precedence when both options are checked
        val payType = when {
            vb.rbtPayWechat.isChecked -> 1
            vb.rbtPayAlipay.isChecked -> 2
            else -> 0
        }
        // Zero means neither radio button is checked, so no request is sent.
        if (payType == 0) return showToast("请选择支付方式")

        val params = mapOf(
            "setId" to setId,
            "userId" to user?.userId,
            "payType" to payType,
            "itemIds" to arrayOf<Int>(),
            "clientIP" to IPUtils.getIPAddress()
        )

        // WeChat answers with a request object for the WeChat SDK; Alipay answers with an order
        // string for PayTask.
        when (payType) {
            1 -> HttpWrapper.postJson(
                UrlContent.WECHAT_PAY, params,
                object : MyJsonCallBack<WXPayReq>(WXPayReq::class.java, true) {

                    override fun onTransformSuccess(result: WXPayReq, msg: String) {
                        payWithWechat(result)
                    }
                })
            2 -> HttpWrapper.postJson(
                UrlContent.ALIPAY_PAY, params,
                object : MyStringCallBack(true) {
                    override fun onTransformSuccess(result: String, msg: String) {
                        payWithAlipay(result)
                    }
                })
        }
    }

    /**
     * 选中充值套餐的点击事件
     *
     * @param adapter  RecyclerView提供的适配器
     * @param view     被点击的子视图
     * @param position 当前点击项的位置
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // getItem yields null for a position with no item, and then nothing changes.
        mAdapter.getItem(position)?.let {
            mAdapter.selectOne(it)
            vb.tvMoneyUnpay.text = it.amount.toString()
            amount = it.amount
            setId = it.rechargeId
        }

    }

    /***************************Alipay***************************/
    private fun payWithAlipay(orderInfo: String) {

        // The order string is passed to payV2 inside map, and the returned map is wrapped in
        // PayResult; life(this) ties the subscription to this activity.
        Observable
        .just(orderInfo)
        .map { key -> PayTask(this@PayActivity).payV2(key, true) }
        .compose(RxUtils.applyOnMain())
        .life(this)
        .subscribe(object : HandleSubscriber<Map<String, String>>() {
            override fun onNext(result: Map<String, String>) {
                super.onNext(result)
                // Any status other than the success code counts as failure.
                if (TextUtils.equals(PayResult(result).getResultStatus(), BaseConstant.ALIPAY_SUCCESS_CODE))
                    showToast("支付成功")
                else
                    showToast("支付失败")
            }
        })
    }

    private fun payWithWechat(wxPayReq: WXPayReq) {
        // Only sends the request; this method does not handle the payment result.
        wxPay.sendReq(wxPayReq)
    }
}
