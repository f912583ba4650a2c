package com.dratatra.ssqd.ui.adapter

/**
 * Ids run 1 to 8 and then 10, with 9 skipped. getSelected reports these ids, not positions.
 */
fun buildPushData(): MutableList<SelectItemBean> {

    val data = arrayListOf(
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
    return data
}
