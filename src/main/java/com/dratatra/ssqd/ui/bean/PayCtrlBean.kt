/*
 * Immutable value of a method code, name and status, all required.
 */
package com.dratatra.ssqd.ui.bean

data class PayCtrlBean(val method: Int, val name: String, val status: Int)
