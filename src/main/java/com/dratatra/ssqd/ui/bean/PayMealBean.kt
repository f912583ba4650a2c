/*
 * Holds immutable recharge values plus a mutable itemChecked flag that starts false.
 */
package com.dratatra.ssqd.ui.bean

data class PayMealBean(
        val rechargeId: Int,
        val amount: Int,
        val name: String? = "",
        val present: Int,
        val status: Int,
        val type: Int,
        val vipLevel: Int,
        val itemShow: Int,
        val desc: String? = "",
        val summary: String? = "") {
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString.
     */
    var itemChecked = false
}
