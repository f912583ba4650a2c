/*
 * Shows a dialog whose web view loads the refund rules page from a fixed address, and closes when
 * the close icon is tapped.
 */
package com.dratatra.ssqd.ui.dialog

import android.content.Context
import android.os.Bundle
import com.dratatra.ssqd.base.YBaseAppDialog
import com.dratatra.ssqd.databinding.DialogBackOrderRuleBinding
import com.qmuiteam.qmui.kotlin.onClick

class BackOrderRuleDialog(context: Context): YBaseAppDialog<DialogBackOrderRuleBinding>(context) {
    override fun initData(savedInstanceState: Bundle?) {
        vb?.bridgeWeb?.loadUrl("http://file.agreement-host.example/agreement/refund.html")
        vb?.ivClose?.onClick {
            dismiss()
        }
    }
}
