/*
 * Holds a list item's id, status and optional reason, plus a selection flag for the list UI.
 */
package com.dratatra.ssqd.ui.bean

/**
 * itemCheckState is declared in the body, so equals, hashCode, copy and toString ignore it.
 */
data class ReturnDataBean(var id: Int, var status: Int, var reason: String? = "") {
    //用于列表Item点击变化
    var itemCheckState=false
}
