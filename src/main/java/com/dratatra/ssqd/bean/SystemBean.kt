/*
 * Holds ids, title, content and creation time as nullable strings that default to empty.
 */
package com.dratatra.ssqd.bean

data class SystemBean(
    var id: String? = "",
    var userId: String? = "",
    var title: String? = "",
    var content: String? = "",
    var createTime: String? = ""
)
