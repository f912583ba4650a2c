/*
 * Moves an underline between a coupon tab and a voucher tab. The activity itself listens for check
 * changes on both radio buttons. When the user presses a button and it becomes checked, the line
 * under that tab is shown and the other is hidden. initData does nothing.
 */
package com.dratatra.ssqd.ui.activities

import android.widget.CompoundButton

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.YiBaseActivity
import com.dratatra.ssqd.databinding.ActivityVoucherListBinding
import com.dratatra.ssqd.ext.setVisible

class VoucherListActivity : YiBaseActivity(R.layout.activity_voucher_list),CompoundButton.OnCheckedChangeListener {
    private val vb  by viewBinding<ActivityVoucherListBinding>(CreateMethod.BIND)

    override fun initUi() {
        vb.rbVcCoupon.setOnCheckedChangeListener(this)
        vb.rbVcVoucher.setOnCheckedChangeListener(this)
    }

    override fun initData() {}

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Ignores check changes made from code, which fire without a press.
        if (!buttonView.isPressed){
            return
        }
        // Checking one tab also unchecks the other and fires this callback for it, so only the
        // newly checked button changes the lines.
        if (!isChecked){
            return
        }
        when(buttonView.id){
            R.id.rb_vc_coupon->{
                changeViewLineStatus(showLine1 = true,showLine2 = false)
            }
            R.id.rb_vc_voucher ->{
                changeViewLineStatus(showLine1 = false,showLine2 = true)
            }
        }
    }

    /**
     * Both flags default to false, so a call with no arguments hides both lines.
     */
    private fun changeViewLineStatus(showLine1:Boolean = false,showLine2:Boolean = false){
        vb.viewLineVc1.setVisible(showLine1)
        vb.viewLineVc2.setVisible(showLine2)
    }
}
