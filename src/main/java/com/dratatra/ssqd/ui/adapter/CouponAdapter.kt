/*
 * Shows coupons with their amount and expiry date, and reports taps on the use button to the
 * child-click listener. loadSuccess replaces the list and shows an empty-state layout for null or
 * an empty list.
 */
package com.dratatra.ssqd.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratatra.ssqd.R
import com.dratatra.ssqd.ui.bean.CouponBean

class CouponAdapter : BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.adapter_coupon_list) {
    override fun convert(helper: BaseViewHolder, item: CouponBean) {
        helper.setText(R.id.tv_cp_amount, "${item.amount}")
                .setText(R.id.tv_cp_use_stat, "有效期至：\n${item.expireTime}")
                .addOnClickListener(R.id.rel_button_cp_use)
    }

    fun loadSuccess(ls: List<CouponBean>?) {
        if (null == ls || ls.isEmpty()) {
            // Clearing first stops coupons from an earlier load from showing beside the empty
            // view.
            setNewData(null)
            // This needs the adapter to be attached to a RecyclerView before this runs.
            setEmptyView(R.layout.layout_empty_view, recyclerView)
            return
        }
        setNewData(ls)
    }
}
