/*
 * Binds ManagerBean rows into the item_home layout with the same name, date, amount, income and
 * occupation fields as the home list. The asset labels use the 房产 and 车产 wording. The order button
 * shows the order's processing state: status 1 and unknown values keep the enabled color with the
 * view label, while 0, 2, 3 and 4 each get their own label in grey.
 */
package com.dratatra.ssqd.ui.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.BaseRefreshListAdapter
import com.dratatra.ssqd.tools.AppUtils
import com.dratatra.ssqd.ui.bean.ManagerBean

class ManagerAdapter : BaseRefreshListAdapter<ManagerBean, BaseViewHolder>(R.layout.item_home) {
    private val colorUnable = AppUtils.getColor(R.color.color_button_grayma)
    private val colorEnable = AppUtils.getColor(R.color.color_button_enable)

    override fun convert(helper: BaseViewHolder, item: ManagerBean) {
        // The click listener is added for every status, so greyed buttons still report taps and
        // the handler must check status itself.
        helper.addOnClickListener(R.id.item_order)
                .setText(R.id.item_name, item.name)
                .setText(R.id.textView, item.applyTime)
                .setText(R.id.item_city, item.city)
                .setText(R.id.item_amount_txt, item.amount.toString())
                .setText(R.id.item_date_txt, item.deadline.toString())
                .setText(R.id.item_shouru, "月收入 ${item.salary}")

        // Occupation values other than 1 or 2 hide the tag; 1 and 2 show it again on a reused
        // view.
        when (item.occupation) {
            1 -> {
                helper.setText(R.id.item_working, "上班族").setGone(R.id.item_working, true)
            }
            2 -> {
                helper.setText(R.id.item_working, "企业主").setGone(R.id.item_working, true)
            }
            else -> {
                helper.setGone(R.id.item_working, false)
            }
        }
        // Any value other than 1 gives the second label; for example, payMethods 0 shows 打卡.
        helper.setText(R.id.item_shouru_txt, if (item.payMethods == 1) "现金" else "打卡")
        helper.setText(R.id.item_home, if (item.haveHouse == 1) "有房产" else "无房产")
        helper.setText(R.id.item_car, if (item.haveCar == 1) "有车产" else "无车产")
        helper.setText(R.id.item_security, if (item.uinsurance == 1) "有社保" else "无社保")
        helper.setText(R.id.item_funds, if (item.houseFund == 1) "有公积金" else "无公积金")
        // Every branch sets both the text and the background, so a recycled row never keeps the
        // previous row's look.
        when (item.status) {
            0 -> helper.setText(R.id.item_order, "已失效")
                    .setBackgroundColor(R.id.item_order, colorUnable)
            1 -> helper.setText(R.id.item_order, "查看")
                    .setBackgroundColor(R.id.item_order, colorEnable)
            2 -> helper.setText(R.id.item_order, "已退单")
                    .setBackgroundColor(R.id.item_order, colorUnable)
            3 -> helper.setText(R.id.item_order, "审核中")
                    .setBackgroundColor(R.id.item_order, colorUnable)
            4 -> helper.setText(R.id.item_order, "已拒绝")
                    .setBackgroundColor(R.id.item_order, colorUnable)
            else -> helper.setText(R.id.item_order, "查看")
                    .setBackgroundColor(R.id.item_order, colorEnable)
        }
    }
}
