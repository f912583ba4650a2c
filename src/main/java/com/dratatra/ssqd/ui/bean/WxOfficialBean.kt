/*
 * Holds an official-account entry whose fields are nullable strings defaulting to empty.
 */
package com.dratatra.ssqd.ui.bean

data class WxOfficialBean(
    val content: String? = "",val id: String? = "",
    val title: String? = "",val type: String? = ""
)
