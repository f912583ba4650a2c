/*
 * Lists return reasons as radio-style rows. Tapping a row's check icon checks every reason with
 * the same id, clears the others and redraws the whole list. selected gives the caller the first
 * checked reason, or null.
 */
package com.dratatra.ssqd.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratatra.ssqd.R
import com.dratatra.ssqd.ui.bean.ReturnDataBean

class ChargebackReasonAdapter : BaseQuickAdapter<ReturnDataBean, BaseViewHolder>(R.layout.adapter_chargeback_reason) {
    override fun convert(helper: BaseViewHolder, item: ReturnDataBean) {
        helper.setText(R.id.iv_reason_name, item.reason)
                .setImageResource(R.id.iv_check, if (item.itemCheckState) R.drawable.radio_button else R.drawable.radio_button_unselect)
        // Only the icon reacts to taps; the reason text does not.
        helper.getView<ImageView>(R.id.iv_check).setOnClickListener {
            selectOne(item)
        }

    }

    private fun selectOne(rdb: ReturnDataBean) {
        // Re-tapping the checked reason changes nothing and skips the redraw.
        if (rdb.itemCheckState) return
        data.forEach { c ->
            c.itemCheckState = (rdb.id == c.id)
        }
        notifyDataSetChanged()
    }

    val selected: ReturnDataBean? get() {
        data.forEach {
            if (it.itemCheckState) return it
        }
        return null
    }
}
