/*
 * Shows the fixed profile menu, with an icon and a title per entry and the views v1 and v2 toggled
 * by each entry's flags. The list comes from buildFuncData when the adapter is built, so its order
 * is the display order.
 */
package com.dratatra.ssqd.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.BaseConstant

class MineFuncAdapter : BaseQuickAdapter<MineFuncData, BaseViewHolder>(R.layout.adapter_mine_func, buildFuncData()) {
    override fun convert(helper: BaseViewHolder, item: MineFuncData) {
        // setGone shows a view when the flag is true and collapses it when false.
        helper.setImageResource(R.id.mine_func_icon, item.iconId)
                .setText(R.id.mine_func_name, item.title)
                .setGone(R.id.v1, item.showV1)
                .setGone(R.id.v2, item.showV2)
    }
}

/**
 * Builds seven entries, which by the defaults show v1 and hide v2, except TITLE_PD, which hides v1
 * and shows v2, and TITLE_SZ, which hides v1.
 */
fun buildFuncData(): List<MineFuncData> = arrayListOf(
        MineFuncData(R.drawable.mine_func_renzheng, BaseConstant.TITLE_XD),
        MineFuncData(R.drawable.mine_func_chongzhi, BaseConstant.TITLE_CZ),
        MineFuncData(R.drawable.mine_func_kefu, BaseConstant.TITLE_KF),
        MineFuncData(R.drawable.mine_func_paidan, BaseConstant.TITLE_PD, false, true),
        MineFuncData(R.drawable.mine_func_gongzhonghao, BaseConstant.TITLE_GZ),
        MineFuncData(R.drawable.mine_func_wenti, BaseConstant.TITLE_WT),
        MineFuncData(R.drawable.mine_func_shezhi, BaseConstant.TITLE_SZ, false)
)
