/*
 * Shows one order, fetched by the apply id passed in the intent, and runs the buy, phone-unlock,
 * call and chargeback actions for it. initData reads the id and calls loadDetail. A successful
 * load stores orderDetail and redraws through updateUI. After an unlock or a purchase succeeds,
 * the user confirms a dialog and the order is loaded again. A ReloadOrderDetailEvent also triggers
 * a reload. The order's status field decides which action buttons are visible and whether the call
 * button works.
 */
package com.dratatra.ssqd.ui.activities

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.BaseDialog
import com.dratatra.ssqd.base.YiBaseActivity
import com.dratatra.ssqd.config.IntentKeys
import com.dratatra.ssqd.databinding.ActivityOrderDetailsBinding
import com.dratatra.ssqd.event.BaseEvent
import com.dratatra.ssqd.event.ReloadOrderDetailEvent
import com.dratatra.ssqd.ext.getThis
import com.dratatra.ssqd.ext.internalStartActivity
import com.dratatra.ssqd.ext.setVisible
import com.dratatra.ssqd.net.HttpWrapper
import com.dratatra.ssqd.net.UrlContent
import com.dratatra.ssqd.net.bean.NetBaseBean
import com.dratatra.ssqd.net.callback.MyJsonCallBack
import com.dratatra.ssqd.net.callback.MyStringCallBack
import com.dratatra.ssqd.permissions.OnPermissionCallback
import com.dratatra.ssqd.permissions.RxPermissionsUtil
import com.dratatra.ssqd.tools.AppUtils
import com.dratatra.ssqd.ui.bean.OrderDetailBean
import com.dratatra.ssqd.ui.dialog.BuyResultDialog
import com.dratatra.ssqd.ui.dialog.MessageDialog
import com.dratatra.ssqd.ui.dialog.MessageTipsDialog
import com.dratatra.ssqd.ui.dialog.OnBuyOkCallback
import com.qmuiteam.qmui.kotlin.onClick

class OrderDetailActivity : YiBaseActivity(R.layout.activity_order_details) {
    /**
     * CreateMethod.BIND binds to the layout already inflated from the id given to the superclass
     * constructor, rather than inflating a new one.
     */
    private val vb by viewBinding<ActivityOrderDetailsBinding>(CreateMethod.BIND)
    override fun initUi() {
    }
    /**
     * Opts in to events. handleEventCallback below reacts only to ReloadOrderDetailEvent, by
     * fetching the order again.
     */
    override fun useEvent(): Boolean = true
    override fun handleEventCallback(event: BaseEvent) {
        super.handleEventCallback(event)
        if (event is ReloadOrderDetailEvent) {
            loadDetail()
        }
    }

    /**
     * Lazy, so vb is first touched in updateUI, after the layout exists.
     */
    private val actionZone by lazy {
        vb.relBottomButton
    }
    /**
     * Null until the first successful load. Every click handler returns early while it is null.
     */
    var orderDetail: OrderDetailBean? = null
    /**
     * Falls back to an empty string when the intent has no id. It is still sent in each request.
     */
    private var applyId: String = ""
    override fun initData() {
        applyId = intent.getStringExtra(IntentKeys.INTENT_KEY_APPLY_ID) ?: ""
        loadDetail()
    }

    /**
     * Grey background for the call button when it cannot be used. colorEnable is used when a phone
     * number is present.
     */
    private val colorUnable = AppUtils.getColor(R.color.color_button_unable)
    private val colorEnable = AppUtils.getColor(R.color.color_button_enable)
    private fun updateUI() {
        vb.tvName.text = orderDetail?.name
        // A null age renders as "null岁", but the next line hides the view for null and for 0.
        vb.tvAge.text = "${orderDetail?.age}岁".format()
        vb.tvAge.setVisible(orderDetail?.age != null && orderDetail?.age != 0)
        // Only occupation 1 shows 上班族. Any other value, including null, shows 企业主.
        vb.tvUserType.text = "${(if (orderDetail?.occupation == 1) "上班族" else "企业主")}"
        vb.tvCity.text = orderDetail?.city
        vb.tvApplyTime.text = orderDetail?.applyTimeData
        val source =  orderDetail?.sourceTypeName
        // An empty or null source leaves tvSource with whatever text it already had.
        if (!source.isNullOrEmpty()){
            vb.tvSource.text =String.format("来源于："+source)
        }
        // The amount is divided by 10000.0, so 150000 shows as "15.0万". A null amount shows
        // "0.0万".
        vb.tvAmount.text = "%s万".format("${(orderDetail?.amount ?: 0) / 10000.0}")//单位也是元
        vb.tvLimit.text = orderDetail?.deadline
        vb.tvPurpose.text = orderDetail?.purpose
        vb.tvPhone.text = orderDetail?.phone
        vb.basicInfo.tvSalary.text = "${orderDetail?.salaryData}"
        vb.basicInfo.tvPayMethod.text = orderDetail?.payMethodData
        vb.basicInfo.tvInsurance.text = orderDetail?.uinsuranceData
        vb.basicInfo.tvLocalFund.text = orderDetail?.houseFundData
        vb.basicInfo.tvResidence.text = orderDetail?.localCity
        vb.propertyInfo.tvHaveCar.text = orderDetail?.haveCarData
        vb.propertyInfo.tvHaveHouse.text = orderDetail?.haveHouseData
        vb.propertyInfo.tvSxPolicy.text = orderDetail?.cinsuranceData
        vb.propertyInfo.tvCreditCard.text = orderDetail?.creditCardData
        vb.propertyInfo.tvWldAmount.text = orderDetail?.wldData//微粒贷
        vb.propertyInfo.tvSesamePoint.text = orderDetail?.sesamePointData
        vb.tvGoldcoinCount.text = "%s 金币".format("${orderDetail?.priceData}")
        // Statuses 2 and 4 show the action zone without the chargeback button and disable calling.
        // Status 3 shows the zone with chargeback and enables calling. Any other status hides the
        // zone.
        when (orderDetail?.status) {
            2, 4 -> {
                actionZone.setVisible(true)
                vb.buttonReturn.setVisible(false)
                vb.ivCall.isEnabled = false
                vb.ivCall.setBackgroundColor(colorUnable)
                // Returning here skips the phone block below, so the call button keeps its old
                // label and stays grey.
                return
            }

            3 -> {
                actionZone.setVisible(true)
                vb.buttonReturn.setVisible(true)
                vb.ivCall.isEnabled = true
            }

            else -> {
                actionZone.setVisible(false)
                vb.ivCall.isEnabled = true
            }
        }
        //电话区域
        if (orderDetail?.phone.isNullOrEmpty()) {//电话号码为空
            // With no number the button is disabled and greyed, whatever the status branch
            // enabled.
            vb.ivCall.isEnabled = false
            vb.ivCall.setBackgroundColor(colorUnable)
        } else {
            // A lockStatus of null or 0 labels the button "解锁"; any other value labels it "拨打".
            // unlockPhone applies the same test, so the label matches the action taken.
            vb.ivCall.text = if (orderDetail?.lockStatus == null || orderDetail?.lockStatus == 0) "解锁" else "拨打"
            vb.ivCall.setBackgroundColor(colorEnable)
        }

    }

    override fun addListeners() {
        vb.buttonBuy.onClick {
            if (orderDetail == null) return@onClick
            // Only onConfirm is overridden, so any other way of closing the dialog just dismisses
            // it without buying.
            MessageDialog.Builder(this.getThis())
                .setTitle("购买")
                .setMessage("确定要立即购买吗?")
                .setListener(object : MessageDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog) {
                        dialog.dismiss()
                        startBuy()//购买
                    }
                }).show()
        }
        vb.ivCall.onClick {
            if (orderDetail == null) return@onClick
            unlockPhone()
        }
        vb.buttonReturn.onClick {
            if (orderDetail == null) return@onClick
            // Opens the chargeback screen with this order's applyId.
            internalStartActivity(
                ChargebackActivity::class.java,
                arrayOf(IntentKeys.INTENT_KEY_APPLY_ID to applyId),
                false
            )
        }
    }


    /**
     * 读取详情
     */
    private fun loadDetail() {
        // If user is null, userId is sent as a null value in the map.
        val params = mapOf(
            "userId" to user?.userId,
            "applyId" to applyId
        )
        HttpWrapper.postJson(UrlContent.ORDER_DETAIL,params,
            object :MyJsonCallBack<OrderDetailBean>(OrderDetailBean::class.java,true){
                // Replaces the cached order and redraws everything from it.
                override fun onTransformSuccess(result: OrderDetailBean, msg: String) {
                    orderDetail = result
                    updateUI()
                }
            })
    }

    /**
     * 解锁电话
     * 从解锁到拨打走的是同一按钮
     */
    private fun unlockPhone() {
        // For statuses 2 and 4 a tip asks the user to buy first, and nothing else happens.
        if (orderDetail?.status == 2 || orderDetail?.status == 4)
        {
            MessageTipsDialog(context,null,false,"请购买后联系")
                .show()
            return
        }
        // An empty number does nothing, with no message.
        if (orderDetail?.phone.isNullOrEmpty()) return
        // When the phone is still locked, the user must confirm before the unlock request goes
        // out. Otherwise the tap goes straight to calling.
        if (orderDetail?.lockStatus == null || orderDetail?.lockStatus == 0)//未解锁
        {
            MessageDialog.Builder(this.getThis())
                .setTitle("解锁电话")
                .setCancel("我再想想")
                .setConfirm("立即解锁")
                .setMessage("确定要解锁电话号码?")
                .setListener(object : MessageDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog) {
                        dialog.dismiss()
                        unlockPhoneCommit()//解锁
                    }
                }).show()
        } else {
            applyCall()
        }
    }

    /**
     * 提交解锁
     */
    private fun unlockPhoneCommit() {
        // Guards against an order that has not loaded.
        if (orderDetail ==null) return
        val params = mapOf(
            "type" to 1,
            "applyId" to applyId,
            "userId" to user?.userId
        )
        HttpWrapper.postJson(UrlContent.UNLOCK_PHONE,params,
            object :MyJsonCallBack<String>(String::class.java,true){
                // Shows the server message. When the dialog reports back, the order reloads, so
                // the new lockStatus relabels the button to "拨打".
                override fun onTransformSuccess(result: String, msg: String) {
                    MessageTipsDialog(context,object : OnBuyOkCallback {
                        override fun okCallback(successful: Boolean) {
                            loadDetail()
                        }
                    },true,msg).show()
                }
            })
    }

    /**
     * 需要获取权限
     */
    private fun applyCall() {
        // The non-null assertion relies on unlockPhone, the only caller, having already returned
        // on an empty phone. The callback dials only after permission is granted and the user
        // confirms a second dialog.
        RxPermissionsUtil.applyCall(this, orderDetail?.phone!!, object : OnPermissionCallback {
            override fun onGrant(callPhone: String) {
                MessageDialog.Builder((this@OrderDetailActivity).getThis())
                    .setTitle("提示")
                    .setCancel("我再想想")
                    .setConfirm("立即拨打")
                    .setMessage("拨打电话，请注意保存通话录音文件或通话记录截图；退单需上传凭证")
                    .setListener(object : MessageDialog.OnListener {
                        override fun onConfirm(dialog: BaseDialog) {
                            dialog.dismiss()
                            // Dials the number handed back by the permission callback, not a fresh
                            // read of orderDetail.
                            AppUtils.call(this@OrderDetailActivity.context, callPhone)
                        }
                    }).show()
            }
        }, this)
    }



    /**
     * 购买
     */
    private fun startBuy() {
        // The order type comes from the loaded detail and is sent as null if the detail is
        // missing.
        val params = mapOf(
            "applyId" to applyId,
            "type" to orderDetail?.type,// 获取订单类型
            "userId" to user?.userId
        )
        HttpWrapper.postJson(UrlContent.BUY_APPLY, params,
            object : MyStringCallBack(true) {
                override fun onTransformError(netBaseBean: NetBaseBean) {
                    // A missing server message becomes "error" in every dialog below.
                    val msg = netBaseBean.msg ?: "error"
                    when (netBaseBean.code) {
                        // Code 201 offers to open UserAuthActivity.
                        201 -> {//未实名
                            BuyResultDialog(this@OrderDetailActivity.getThis(),
                                object : OnBuyOkCallback {
                                    override fun okCallback(successful: Boolean) {
                                        internalStartActivity(UserAuthActivity::class.java, arrayOf(), false)
                                    }
                                }, false, msg, "去认证"
                            ).show()
                        }

                        // Code 202 leads to PayActivity. Code 203 uses the same "去充值" label but
                        // opens BalanceActivity.
                        202 -> {//金币不足
                            BuyResultDialog(this@OrderDetailActivity.getThis(),
                                object : OnBuyOkCallback {
                                    override fun okCallback(successful: Boolean) {
                                        internalStartActivity(PayActivity::class.java, arrayOf(), false)
                                    }
                                }, false, msg, "去充值"
                            ).show()
                        }

                        203 -> {//金币不足
                            BuyResultDialog(this@OrderDetailActivity.getThis(),
                                object : OnBuyOkCallback {
                                    override fun okCallback(successful: Boolean) {
                                        internalStartActivity(BalanceActivity::class.java, arrayOf(), false)
                                    }
                                }, false, msg, "去充值"
                            ).show()
                        }

                        // Code 204 only shows the message. Any other code goes to the superclass
                        // handler.
                        204 -> {
                            MessageTipsDialog(context, null, false, msg).show()
                        }

                        else -> super.onTransformError(netBaseBean)
                    }
                }

                override fun onTransformSuccess(result: String, msg: String) {
                    // Success shows a dialog. Its OK callback reloads the order so the new status
                    // redraws the buttons.
                    BuyResultDialog(this@OrderDetailActivity.getThis(),
                        object : OnBuyOkCallback {
                            override fun okCallback(successful: Boolean) {
                                loadDetail()
                            }
                        }, true, msg, "好的"
                    ).show()
                }
            })
    }
}
