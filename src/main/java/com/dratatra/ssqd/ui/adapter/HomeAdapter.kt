/*
 * Binds order rows for a refreshable home list. When mIsAuthStatus is false, the adapter reports a
 * single row that only wires up the certification button, so the layout passed in must contain
 * that view. Otherwise each HomeBean fills the name, dates, amount, income, occupation and asset
 * flags, and the order button's label and color follow status. ssmd switches the enabled color to
 * the red variant.
 */
package com.dratatra.ssqd.ui.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.BaseRefreshListAdapter
import com.dratatra.ssqd.bean.HomeBean
import com.dratatra.ssqd.tools.AppUtils

class HomeAdapter(layoutResId: Int, private val mIsAuthStatus:Boolean=true,private val ssmd:Boolean=false) : BaseRefreshListAdapter<HomeBean, BaseViewHolder>(layoutResId) {
    /**
     * Each color is resolved once per adapter and reused on every bind.
     */
    private val colorUnable = AppUtils.getColor(R.color.color_button_grayma)
    private val colorEnable = AppUtils.getColor(R.color.color_button_enable)
    private val colorRedmma = AppUtils.getColor(R.color.color_button_redmma)

    /**
     * The count is 1 whatever the size of data, which keeps the certification row visible.
     */
    override fun getItemCount() = if(!mIsAuthStatus) 1 else data.size

    override fun convert(helper: BaseViewHolder, item: HomeBean) {
        // No other view is set on this path, so every other view keeps its layout defaults.
        if(!mIsAuthStatus){
            helper.addOnClickListener(R.id.certification)
            return
        }
        helper.addOnClickListener(R.id.item_order)
                .setText(R.id.item_name, item.name)
                .setText(R.id.textView, item.applyTime)
                .setText(R.id.item_city, item.city)
                .setText(R.id.item_amount_txt, item.amount.toString())
                .setTextColor(R.id.item_amount_txt, if(ssmd)colorRedmma else colorEnable)
                .setText(R.id.item_date_txt, item.deadline.toString())
                .setText(R.id.item_shouru, "月收入 ${item.salary}")

        // Any occupation other than 1 or 2 hides the tag; the two known cases show it again in a
        // recycled row.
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
        // Each flag is compared with 1, and any other value, including 0, gives the negative
        // label.
        helper.setText(R.id.item_shouru_txt, if (item.payMethods == 1) "现金" else "打卡")
        helper.setText(R.id.item_home, if (item.haveHouse == 1) "有房" else "无房")
        helper.setText(R.id.item_car, if (item.haveCar == 1) "有车" else "无车")
        helper.setText(R.id.item_security, if (item.uinsurance == 1) "有社保" else "无社保")
        helper.setText(R.id.item_funds, if (item.houseFund == 1) "有公积金" else "无公积金")
        // Status 2 can be grabbed and uses the ssmd color. Status 3 shows taken. Every other
        // value, including 0 and 1, shows closed in grey.
        when (item.status) {
            2 -> if(ssmd){
                helper.setText(R.id.item_order, "可抢单")
                        .setBackgroundColor(R.id.item_order, colorRedmma)
            }else{
                helper.setText(R.id.item_order, "可抢单")
                        .setBackgroundColor(R.id.item_order, colorEnable)
            }
            3 -> helper.setText(R.id.item_order, "已被抢")
                    .setBackgroundColor(R.id.item_order, colorUnable)
            else -> helper.setText(R.id.item_order, "已关闭")
                    .setBackgroundColor(R.id.item_order, colorUnable)
        }
    }
}
