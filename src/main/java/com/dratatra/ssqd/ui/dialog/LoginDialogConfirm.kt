/*
 * Shows the longer consent notice that opens the app. It uses the same agree/cancel flow into
 * OnLauncherCallback and the same link-span technique as the short login prompt, but it fills the
 * dialogContent view and uses different offsets. Agreeing or declining dismisses the dialog first
 * and then notifies the callback, which decides what happens next.
 */
package com.dratatra.ssqd.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.YBaseAppDialog
import com.dratatra.ssqd.base.YiBaseWebActivity
import com.dratatra.ssqd.databinding.DialogLoginConfirmBinding
import com.dratatra.ssqd.tools.AppUtils
import com.dratatra.ssqd.ui.widgets.NoLineCllickSpan
import com.qmuiteam.qmui.kotlin.onClick

class LoginDialogConfirm(context: Context,private val callback: OnLauncherCallback) : YBaseAppDialog<DialogLoginConfirmBinding>(context) {

    /**
     * Fetched at construction so both title ranges share one tint.
     */
    private val mainColor =AppUtils.getColor(R.color.main_primary_color)

    override fun initData(savedInstanceState: Bundle?) {
        vb?.dialogContent?.run {
            text = getClickableSpan()
            movementMethod = LinkMovementMethod.getInstance()
        }
        vb?.dialogLoginAgree?.run {
            onClick {
                // The dialog closes before onConfirm runs, so the caller never sees it still
                // showing.
                dismiss()
                callback.onConfirm()
            }
        }
        vb?.dialogLoginCancel?.run {
            onClick {
                dismiss()
                callback.onCancel()
            }
        }
    }

    private fun getClickableSpan(): SpannableString {
        val string = SpannableString("神速抢单非常重视对您个人信息的保护，将严格按照《用户隐私协议》及《用户服务协议》向您提供服务，请您仔细阅读以便了解我们对您个人信息的处理规则及权限申请目的。如您不同意本隐私政策，很遗憾我们将无法为您提供服务，您可以点击“退出应用”放弃使用本应用。")
        string.apply {
            // Indices count from the first character of the literal: 《 of the first title sits at
            // 23 and its closing 》 at 30, so 23 to 31 spans it exclusively. The second title runs
            // from 32 to 39, hence 32 to 40. Any change to the opening clause shifts both ranges.
            setSpan(object : NoLineCllickSpan(){
                override fun onClick(widget: View) {
                    YiBaseWebActivity.launcher("用户隐私协议",
                        "http://file.agreement-host.example/agreement/private.html"
                    )
                }
            },23,31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Each range carries two spans: the clickable one handles the tap and this one colours
            // the same characters.
            setSpan(ForegroundColorSpan(mainColor),23,31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(object: NoLineCllickSpan(){
                override fun onClick(widget: View) {
                    YiBaseWebActivity.launcher("用户服务协议",
                        "http://file.agreement-host.example/agreement/service.html"
                    )
                }
            },32,40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(mainColor),32,40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return string
    }
}
