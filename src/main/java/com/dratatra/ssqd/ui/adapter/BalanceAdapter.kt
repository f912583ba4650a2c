/*
 * Renders recharge amounts as selectable rows, and styles each checked row with the primary text
 * color and a light-green background. Taps on ll_pay_meal go to the adapter's child-click
 * listener. The caller then passes the row to selectOne. selectOne checks every row whose
 * rechargeId matches, clears the rest and redraws, and selected reads the result back.
 */
package com.dratatra.ssqd.ui.adapter

import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratatra.ssqd.R
import com.dratatra.ssqd.ui.bean.PayMealBean

class BalanceAdapter : BaseQuickAdapter<PayMealBean, BaseViewHolder>(R.layout.adapter_pay_type) {
    override fun convert(helper: BaseViewHolder, pmb: PayMealBean) {
        helper.setText(R.id.tv_money, pmb.amount.toString() + "金币")
                .setTextColor(R.id.tv_money, if (pmb.itemChecked) ContextCompat.getColor(mContext, R.color.main_primary_color) else ContextCompat.getColor(mContext, R.color.color_text_content_level_1))
                .addOnClickListener(R.id.ll_pay_meal)
        helper.getView<LinearLayout>(R.id.ll_pay_meal).setBackgroundResource(if (pmb.itemChecked) R.drawable.bg_lightgreen_all_reound_10 else R.drawable.bg_white_shape_round_10)
    }

    fun selectOne(pmb: PayMealBean) {
        // Tapping an already-checked row returns early, which skips a full redraw.
        if (pmb.itemChecked) return
        data.forEach {
            it.itemChecked = (pmb.rechargeId == it.rechargeId)
        }
        notifyDataSetChanged()
    }

    /**
     * Scans in list order, so if several rows are checked the first one wins; returns null when
     * none is.
     */
    val selected: PayMealBean? get() {
        data.forEach {
            if (it.itemChecked) return it
        }
        return null
    }
}
