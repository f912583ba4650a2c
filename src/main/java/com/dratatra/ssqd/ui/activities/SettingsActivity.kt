/*
 * Shows the settings screen, where initUi wires every row to its destination. One row opens
 * ChangePwdActivity. Four rows open web pages through YiBaseWebActivity.launcher, each with a
 * title and an address. Logout opens a confirmation dialog, and only confirming runs exit. exit
 * ends the session and restarts the app at WelcomeActivity, while initData does nothing.
 */
package com.dratatra.ssqd.ui.activities

import android.content.Intent
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.BaseDialog
import com.dratatra.ssqd.base.YiBaseActivity
import com.dratatra.ssqd.base.YiBaseWebActivity
import com.dratatra.ssqd.base.manger.ActivityContainer
import com.dratatra.ssqd.databinding.ActivitySettingsBinding
import com.dratatra.ssqd.ext.internalStartActivity
import com.dratatra.ssqd.tools.AppData
import com.dratatra.ssqd.ui.dialog.MessageDialog
import com.qmuiteam.qmui.kotlin.onClick

class SettingsActivity : YiBaseActivity(R.layout.activity_settings) {
    private val vb: ActivitySettingsBinding by viewBinding(CreateMethod.BIND)

    override fun initUi() {
        vb.settingbarChangePwd.onClick { internalStartActivity(this, ChangePwdActivity::class.java, arrayOf(), false) }
        vb.settingbarUserAgreement.onClick { YiBaseWebActivity.launcher("用户协议", "http://file.app.example/agreement/service.html") }
        vb.settingbarPrivacyAgreement.onClick { YiBaseWebActivity.launcher("隐私协议", "http://file.app.example/agreement/private.html") }
        vb.settingbarUserRechargeProtocol.onClick { YiBaseWebActivity.launcher("经理公约", "http://file.app.example/agreement/pact.html") }
        vb.settingbarAboutUs.onClick { YiBaseWebActivity.launcher("关于我们", "http://file.app.example/agreement/about.html") }
        vb.buttonLogout.onClick {
            MessageDialog.Builder(context)
                    .setTitle("注销")
                    .setMessage("是否要注销登录?")
                    .setListener(object : MessageDialog.OnListener {
                        override fun onConfirm(dialog: BaseDialog) {
                            dialog.dismiss()
                            exit()
                        }
                    }).show()
        }
    }

    /**
     * The steps run in order: AppData is cleared first, then every activity tracked by
     * ActivityContainer is finished, this one included. Only after that does the welcome screen
     * start.
     */
    fun exit() {
        AppData.instance().clear()
        ActivityContainer.getInstance().finishAllActivity()
        val intent = Intent(baseContext, WelcomeActivity::class.java)
        // FLAG_ACTIVITY_CLEAR_TASK works only together with FLAG_ACTIVITY_NEW_TASK. With both set,
        // WelcomeActivity becomes the root of a fresh task, so Back cannot return to a screen from
        // before logout.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    override fun initData() {
    }
}
