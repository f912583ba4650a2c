package com.dratatra.ssqd.bean

/**
 * One page of the home list (UrlContent.HOME): totalCount counts every matching row, list holds
 * this page only. A missing or empty list means no more rows.
 */
data class HomeResultDTO(
    var totalCount: Int = 0,
    var list: MutableList<HomeBean>? = null
)
