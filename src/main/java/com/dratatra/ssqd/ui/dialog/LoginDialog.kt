/*
 * Shows the login privacy prompt, whose body text has two tappable agreement titles that open the
 * policy pages in the in-app web activity. Agree or cancel closes the dialog first and then calls
 * onConfirm or onCancel on the launcher callback. getClickableSpan builds the body text anew on
 * each initData call.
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
import com.dratatra.ssqd.databinding.DialogLoginBinding
import com.dratatra.ssqd.tools.AppUtils
import com.dratatra.ssqd.ui.widgets.NoLineCllickSpan
import com.qmuiteam.qmui.kotlin.onClick

class LoginDialog(context: Context,private val callback: OnLauncherCallback) : YBaseAppDialog<DialogLoginBinding>(context) {

    /**
     * Resolved once at construction and used by both colour spans.
     */
    private val mainColor =AppUtils.getColor(R.color.main_primary_color)

    override fun initData(savedInstanceState: Bundle?) {
        vb?.dialogContent2?.run {
            text = getClickableSpan()
            // Without LinkMovementMethod the TextView never delivers taps to ClickableSpans, so
            // the titles would be coloured but inert.
            movementMethod = LinkMovementMethod.getInstance()
        }
        vb?.dialogLoginAgree?.run {
            onClick {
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
        val string = SpannableString("有关个人信息收集、使用更详情的约定请阅读《用户隐私政策》及《用户服务协议》全文。我们承诺会不断的完善安全技术和制度措施，确保您个人信息的安全。")
        string.apply {
            // Offsets are character indices into the literal, with the end excluded. 20 to 28
            // covers 《用户隐私政策》 with both brackets, and 29 to 37 covers 《用户服务协议》. Editing the
            // sentence means recounting them, because setSpan throws if an end passes the text
            // length.
            setSpan(object : NoLineCllickSpan(){
                override fun onClick(widget: View) {
                    YiBaseWebActivity.launcher("用户隐私政策","http://file.agreement-host.example/agreement/private.html")
                }
            },20,28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(mainColor),20,28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(object: NoLineCllickSpan(){
                override fun onClick(widget: View) {
                    YiBaseWebActivity.launcher("用户服务协议","http://file.agreement-host.example/agreement/service.html")
                }
            },29,37, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(mainColor),29,37, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return string
    }
}
