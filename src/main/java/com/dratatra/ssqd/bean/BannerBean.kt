/*
 * Holds one banner entry: id, image URL, name, sort order, status and link.
 */
package com.dratatra.ssqd.bean

data class BannerBean(
    var createTime: String? = "",
    val id: Int,
    val imgUrl: String? = "",
    val name: String? = "",
    val sort: Int,
    val status: Int,
    val url: String? = ""
)
