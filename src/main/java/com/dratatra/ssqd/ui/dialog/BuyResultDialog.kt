/*
 * Reports a purchase outcome. The success flag picks the title and icon, and the caller supplies
 * the message and the button label. The button closes the dialog and passes the same flag to the
 * optional callback.
 */
package com.dratatra.ssqd.ui.dialog

import android.content.Context
import android.os.Bundle
import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.YBaseAppDialog
import com.dratatra.ssqd.databinding.DialogBuyResultBinding
import com.qmuiteam.qmui.kotlin.onClick

class BuyResultDialog(context: Context,private val callback: OnBuyOkCallback?, private val successful: Boolean, private val msg: String, private val btnText: String) : YBaseAppDialog<DialogBuyResultBinding>(context) {
    /**
     * Only a failed purchase is reported as cancelable to the base dialog.
     */
    override fun cancelable(): Boolean {
        return !successful
    }

    override fun initData(savedInstanceState: Bundle?) {
        if (successful){
            vb?.tvStat?.text = "购买成功"
            vb?.ivStat?.setImageResource(R.drawable.icon_buy_success)
        }else{
            vb?.tvStat?.text = "购买失败"
            vb?.ivStat?.setImageResource(R.drawable.icon_buy_failed)
        }
        vb?.tvMsg?.text = msg
        vb?.btnOk?.run {
            text = btnText
            onClick {
                // Dismissing before the callback means any screen or dialog the callback opens
                // appears with this one already closed.
                dismiss()
                callback?.okCallback(successful)
            }
        }
    }
}
