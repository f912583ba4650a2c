/*
 * Lets the signed-in user set a new password. It checks the two entered fields and posts the first
 * one with the user ID to the change-password endpoint, closing the screen when that call
 * succeeds.
 */
package com.dratatra.ssqd.ui.activities

import android.text.TextUtils
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.YiBaseActivity
import com.dratatra.ssqd.databinding.ActivityChangePwdBinding
import com.dratatra.ssqd.net.HttpWrapper
import com.dratatra.ssqd.net.UrlContent
import com.dratatra.ssqd.net.callback.MyStringCallBack
import com.qmuiteam.qmui.kotlin.onClick

/**
 * 修改新密码
 */
class ChangePwdActivity : YiBaseActivity(R.layout.activity_change_pwd) {

    private val vb: ActivityChangePwdBinding by viewBinding(createMethod = CreateMethod.BIND)

    override fun initUi() {

    }

    override fun initData() {
        // The click handler is attached in initData because initUi is left empty.
        vb.buttonCommit.onClick { commit() }
    }

    private fun commit() {
        val pwd1Str = vb.edNewPwd1.text.toString().trim()
        if (pwd1Str.isEmpty()) {
            showToast("请填写密码")
            return
        }
        // After trimming, the length must be 6 to 21 inclusive, so 5 characters is rejected and 21
        // is accepted. The field's hint text is reused as the error message.
        if (pwd1Str.length < 6 || pwd1Str.length > 21) {
            showToast(vb.edNewPwd1.hint)
            return
        }
        val pwd2Str = vb.edNewPwd2.text.toString().trim()
        if (pwd2Str.isEmpty()) {
            showToast("请确认密码")
            return
        }
        // Both values are compared after trimming, so spaces at either end do not count as a
        // mismatch.
        if (!TextUtils.equals(pwd1Str, pwd2Str)) {
            showToast("请保持两次填写密码一致")
            return
        }
        // Only the first field is sent. finish runs only in the success callback, after the
        // server's message is toasted.
        HttpWrapper.postJson(UrlContent.CHANGE_PASSWORD, mapOf("userId" to user?.userId, "password" to pwd1Str), object : MyStringCallBack(true) {
            override fun onTransformSuccess(result: String, msg: String) {
                showToast(msg)
                finish()
            }
        })
    }
}
