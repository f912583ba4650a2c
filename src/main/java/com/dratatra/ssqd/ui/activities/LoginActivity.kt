/*
 * Signs a user in with a phone number and an SMS code. The send-code button checks the phone
 * number and posts it to the SMS endpoint. On success it starts a 60-second countdown that keeps
 * the button disabled. The login button checks the phone number again, then the 4-character code
 * and the agreement checkbox, and posts the phone, the code and a fixed channel value. On a parsed
 * UserBean it saves the user and opens MainActivity. initUi wires both buttons and builds the
 * agreement line, whose three bracketed titles each open a web page.
 */
package com.dratatra.ssqd.ui.activities

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.ALog
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.StringUtils
import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.YiBaseActivity
import com.dratatra.ssqd.base.YiBaseWebActivity
import com.dratatra.ssqd.bean.UserBean
import com.dratatra.ssqd.databinding.ActivityLoginBinding
import com.dratatra.ssqd.ext.internalStartActivity
import com.dratatra.ssqd.net.HttpWrapper
import com.dratatra.ssqd.net.UrlContent
import com.dratatra.ssqd.net.callback.MyJsonCallBack
import com.dratatra.ssqd.net.callback.MyStringCallBack
import com.dratatra.ssqd.tools.AppUtils
import com.dratatra.ssqd.tools.HandleSubscriber
import com.dratatra.ssqd.ui.widgets.NoLineCllickSpan
import com.qmuiteam.qmui.kotlin.onClick
import com.rxjava.rxlife.life
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * @Description: 登录
 */
class LoginActivity : YiBaseActivity(R.layout.activity_login) {

    /**
     * CreateMethod.BIND binds to the view that the base class already inflated from the layout
     * passed to its constructor, rather than inflating a new one.
     */
    private val vb: ActivityLoginBinding by viewBinding(CreateMethod.BIND)
    /**
     * Resolved once when the activity is constructed and used as the text color of all three
     * agreement titles.
     */
    private val mainColor = AppUtils.getColor(R.color.main_primary_color)

    override fun initUi() {
        vb.loginGetCode.onClick { sendSms() }
        vb.login.onClick { login() }
        vb.loginAgreeTxt.text = getClickableSpan()
        //开启span点击效果，必须
        vb.loginAgreeTxt.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initData() {
    }

    /**
     * 发送短信
     */
    private fun sendSms() {
        // Trimmed first, so surrounding spaces neither fail the format check nor are sent in the
        // request.
        val phone = vb.loginPhone.text.toString().trim()
        if (StringUtils.isTrimEmpty(phone)) {
            showToast("请输入手机号")
            return
        }
        // isMobileSimple only checks the general shape of a mobile number.
        if (!RegexUtils.isMobileSimple(phone)) {
            showToast("请输入正确的手机号")
            return
        }

        val map = mapOf("phone" to phone)
        // Only the success override is given, so a failed request runs no code in this class and
        // leaves the button enabled for another try.
        HttpWrapper.post(
            UrlContent.SEND_SMS, map,
            object : MyStringCallBack(isShowDialog = true) {
                override fun onTransformSuccess(result: String, msg: String) {
                    showToast("短信已成功发送到您的手机,请注意查收。")
                    // The countdown starts only after a successful response, because the button is
                    // never disabled before that.
                    buttonStatus()
                }
            })
    }

    //设置等待时间
    private fun buttonStatus() {
        // intervalRange(1, 60, 0, 1, SECONDS) emits 1 through 60 on the main thread, the first
        // value at once and then one per second. life(this) ties the subscription to this
        // activity's lifecycle.
        Observable.intervalRange(1, 60, 0, 1,
            TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .life(this)
            .subscribe(object : HandleSubscriber<Long>() {
            override fun onNext(t: Long) {
                super.onNext(t)
                ALog.d("依次发射数据：$t")
                // Example: t = 1 shows 59秒后重新获取 and t = 59 shows 1 second left. The final value,
                // 60, restores the label and re-enables the button.
                if (t <= 59) {
                    vb.loginGetCode.text = String.format("${60 - t}秒后重新获取")
                    vb.loginGetCode.isEnabled = false
                } else {
                    vb.loginGetCode.text = "获取验证码"
                    vb.loginGetCode.isEnabled = true
                }
            }
        })
    }

    /**
     * 登录
     */
    private fun login() {
        // The checks run in a fixed order (phone, then code, then the agreement box), so only the
        // first failing check produces a toast.
        val phone = vb.loginPhone.text.toString().trim()
        val code = vb.loginCode.text.toString().trim()
        if (StringUtils.isTrimEmpty(phone)) {
            showToast("请输入手机号")
            return
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            showToast("请输入正确的手机号")
            return
        }

        if (StringUtils.isTrimEmpty(code)) {
            showToast("请输入验证码")
            return
        }
        // Only the character count is checked, so any four characters pass here.
        if (StringUtils.length(code) != 4) {
            showToast("请输入正确的验证码")
            return
        }
        if (!vb.loginCheckbox.isChecked) {
            showToast("请阅读并同意相关协议")
            return
        }
        val map = mapOf("phone" to phone, "code" to code, "channel" to "ssqd-360")
        HttpWrapper.post(
            UrlContent.LOGIN, map,
            object : MyJsonCallBack<UserBean>(
                clazz = UserBean::class.java, isShowDialog = true) {
                // Runs only after the response converts into a UserBean. saveUser is called before
                // navigating away.
                override fun onTransformSuccess(result: UserBean, msg: String) {
                    saveUser(result)
                    showToast("登录成功")
                    internalStartActivity(MainActivity::class.java, emptyArray(), true)
                    // Called right after the start call, so the alpha animations replace the
                    // default transition for this switch.
                    overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out)

                }
            }
        )
    }

    /**
     * Each title range is [indexOf(title), indexOf(title) + length). For example, 《隐私协议》 starts
     * after the five characters 同意并接受 and so covers 5 to 11.
     */
    private fun getClickableSpan(): SpannableString {
        // Each span range below is found with indexOf on this text. If a bracketed title is
        // renamed here but not in the title values below, indexOf returns -1 and setSpan fails on
        // the negative start.
        val agreementText = "同意并接受《隐私协议》、《用户服务协议》和《客户经理公约》"
        val privacyTitle = "《隐私协议》"
        val serviceTitle = "《用户服务协议》"
        val pactTitle = "《客户经理公约》"
        val spanStr = SpannableString(agreementText)

        // Each title gets two spans over the same range: a click span that passes the title and
        // page address to YiBaseWebActivity.launcher, and a color span. EXCLUSIVE_EXCLUSIVE keeps
        // text inserted at either edge outside the span.
        spanStr.setSpan(object : NoLineCllickSpan() {
            override fun onClick(widget: View) {
                YiBaseWebActivity.launcher("《隐私协议》",
                    "http://files.agreements.example/agreement/private.html")
            }
        }, agreementText.indexOf(privacyTitle), agreementText.indexOf(privacyTitle) + privacyTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        //可以根据我们的需求是否需要重置span点击后文字的颜色，默认是蓝色的。
        spanStr.setSpan(
            ForegroundColorSpan(mainColor), agreementText.indexOf(privacyTitle), agreementText.indexOf(privacyTitle) + privacyTitle.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 《用户服务协议》 follows the 、 at index 11, so it covers 12 to 20.
        spanStr.setSpan(object : NoLineCllickSpan() {
            override fun onClick(widget: View) {
                YiBaseWebActivity.launcher("《用户服务协议》",
                    "http://files.agreements.example/agreement/service.html")
            }
        }, agreementText.indexOf(serviceTitle), agreementText.indexOf(serviceTitle) + serviceTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spanStr.setSpan(
            ForegroundColorSpan(mainColor), agreementText.indexOf(serviceTitle), agreementText.indexOf(serviceTitle) + serviceTitle.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 《客户经理公约》 follows 和 at index 20 and covers 21 to 29, which is the end of the 29-character
        // text.
        spanStr.setSpan(object : NoLineCllickSpan() {
            override fun onClick(widget: View) {
                YiBaseWebActivity.launcher("《客户经理公约》",
                    "http://files.agreements.example/agreement/pact.html")
            }
        }, agreementText.indexOf(pactTitle), agreementText.indexOf(pactTitle) + pactTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spanStr.setSpan(
            ForegroundColorSpan(mainColor), agreementText.indexOf(pactTitle), agreementText.indexOf(pactTitle) + pactTitle.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spanStr
    }
}
