package com.dratatra.ssqd.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratatra.ssqd.R

/**
 * The menu entries are fixed at construction, so the order of buildFuncData decides the screen
 * order.
 */
class MineFuncAdapter : BaseQuickAdapter<MineFuncData, BaseViewHolder>(R.layout.adapter_mine_func, buildFuncData()) {
    override fun convert(helper: BaseViewHolder, item: MineFuncData) {
        helper.setImageResource(R.id.mine_func_icon, item.iconId)
                .setText(R.id.mine_func_name, item.title)
                .setGone(R.id.v1, item.showV1)
                .setGone(R.id.v2, item.showV2)
    }
}

fun buildFuncData(): List<MineFuncData> = arrayListOf(
        MineFuncData(R.drawable.mine_func_renzheng, "信贷经理认证"),
        MineFuncData(R.drawable.mine_func_chongzhi, "充值中心"),
        MineFuncData(R.drawable.mine_func_kefu, "我的客服"),
        MineFuncData(R.drawable.mine_func_paidan, "派单设置", false, true),
        MineFuncData(R.drawable.mine_func_gongzhonghao, "微信公众号"),
        MineFuncData(R.drawable.mine_func_wenti, "常见问题"),
        MineFuncData(R.drawable.mine_func_shezhi, "设置中心", false)
)
