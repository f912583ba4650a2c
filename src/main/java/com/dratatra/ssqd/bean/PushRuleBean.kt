/*
 * Holds a push rule with a required id, status and name, none of which can be reassigned.
 */
package com.dratatra.ssqd.bean

data class PushRuleBean(
    val id: Int,
    val status: Int,
    val name: String
)
