/*
 * Holds one option: a fixed id and label, plus a mutable checked flag.
 */
package com.dratatra.ssqd.ui.adapter

class SelectItemBean(
    val itemId: Int,
    val itemText: String
) {
    /** 条目勾选状态 false 是未勾选-默认值，true是勾选 */
    var itemCheckState: Boolean = false
}
