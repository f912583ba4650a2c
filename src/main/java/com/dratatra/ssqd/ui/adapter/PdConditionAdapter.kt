/*
 * Shows a fixed set of conditions that the user toggles on and off. convert paints each row from
 * its bean's itemCheckState and sets a click listener that flips that flag on the bean itself,
 * then repaints the row. The beans in data therefore hold the whole selection, and getSelected
 * reads it back as ids.
 */
package com.dratatra.ssqd.ui.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratatra.ssqd.R

/**
 * The starting data comes from buildPushData, so each new adapter gets its own fresh list with
 * nothing checked.
 */
class PdConditionAdapter : BaseQuickAdapter<SelectItemBean, BaseViewHolder>(R.layout.adapter_pd_condition_select, buildPushData()) {
    override fun convert(helper: BaseViewHolder, selectItemBean: SelectItemBean) {
        helper.setText(R.id.name_pd_con_select,selectItemBean.itemText)
            .setChecked(R.id.iv_check, selectItemBean.itemCheckState)
            .setTextColor(
                R.id.name_pd_con_select,
                if (selectItemBean.itemCheckState) ContextCompat.getColor(mContext, R.color.main_primary_color) else ContextCompat.getColor(mContext, R.color.color_text_content_level_1)
            )
            .setBackgroundRes(
                R.id.ly_grid_view_root,
                if (selectItemBean.itemCheckState) R.drawable.bg_lightgreen_all_reound_10 else R.drawable.bg_white_shape_round_10
            )

        helper.getView<ConstraintLayout>(R.id.ly_grid_view_root).setOnClickListener {
            // The state lives in the bean rather than the view, so a recycled row that convert
            // redraws shows the same choice. The repaint below must stay in step with the colours
            // and backgrounds set in convert.
            selectItemBean.itemCheckState = !selectItemBean.itemCheckState

            helper.setChecked(R.id.iv_check, selectItemBean.itemCheckState)
            it.setBackgroundResource(if (selectItemBean.itemCheckState) R.drawable.bg_lightgreen_all_reound_10 else R.drawable.bg_white_shape_round_10)
            helper.setTextColor(
                R.id.name_pd_con_select,
                if (selectItemBean.itemCheckState) ContextCompat.getColor(mContext, R.color.main_primary_color) else ContextCompat.getColor(mContext, R.color.color_text_content_level_1)
            )
        }
    }

    /**
     * Collects the ids of checked beans in list order. For example, checking the first and last
     * options gives [1, 10], because the ids are not positions. If nothing is checked, the result
     * is an empty list.
     */
    fun getSelected(): MutableList<Int> {
        val list = ArrayList<Int>()

        for (bean in data) {
            if (bean.itemCheckState) {
                list.add(bean.itemId)
            }
        }

        return list
    }
}

fun buildPushData(): MutableList<SelectItemBean> {
    return arrayListOf(
        SelectItemBean(1, "有社保"),
        SelectItemBean(2, "有公积金"),
        SelectItemBean(3, "有房产"),
        SelectItemBean(4, "有车产"),
        SelectItemBean(5, "有保单"),
        SelectItemBean(6, "微粒贷"),
        SelectItemBean(7, "芝麻分"),
        SelectItemBean(8, "信用卡"),
        SelectItemBean(10, "企业主")
    )
}
