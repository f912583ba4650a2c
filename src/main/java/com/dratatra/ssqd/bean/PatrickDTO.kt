/*
 * Holds a status, count and rule list; open() is true only when status is 0.
 */
package com.dratatra.ssqd.bean

data class PatrickDTO(var status: Int, var count: Int, var list: List<PushRuleBean>? = null) {
    fun open() = status == 0
}
