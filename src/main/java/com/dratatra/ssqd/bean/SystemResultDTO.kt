package com.dratatra.ssqd.bean

/**
 * One page of system messages (UrlContent.SYSTEM_MESSAGE): totalCount counts every message, list
 * holds this page only.
 */
data class SystemResultDTO(
    var totalCount: Int = 0,
    var list: MutableList<SystemBean>? = null
)
