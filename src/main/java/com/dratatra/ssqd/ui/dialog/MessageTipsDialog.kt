/*
 * Shows a message in one of two modes chosen by needcallback. In the first, only the OK button
 * shows, and pressing it closes the dialog and calls okCallback(true). In the second, only the
 * close icon shows, and pressing it just closes the dialog. Only the second mode reports itself as
 * cancelable.
 */
package com.dratatra.ssqd.ui.dialog

import android.content.Context
import android.os.Bundle
import com.dratatra.ssqd.base.YBaseAppDialog
import com.dratatra.ssqd.databinding.DialogMessageTipsBinding
import com.dratatra.ssqd.ext.setVisible
import com.qmuiteam.qmui.kotlin.onClick

class MessageTipsDialog(context: Context, private val callback: OnBuyOkCallback?, private val needcallback: Boolean, private val msg: String? = "error") : YBaseAppDialog<DialogMessageTipsBinding>(context) {
    override fun cancelable(): Boolean {
        return !needcallback
    }

    override fun initData(savedInstanceState: Bundle?) {
        // An explicit null msg leaves the text empty; the "error" default applies only when the
        // argument is omitted.
        vb?.tvMsg?.text = msg
        val btnOk = vb?.btnOk
        val ivClose = vb?.ivClose
        if (needcallback){
            btnOk?.setVisible(true)
            ivClose?.setVisible(false)
            btnOk?.onClick{
                dismiss()
                callback?.okCallback(true)
            }
        }else{
            btnOk?.setVisible(false)
            ivClose?.setVisible(true)
            ivClose?.onClick {
                dismiss()
            }
        }
    }
}
