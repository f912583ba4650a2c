package com.dratatra.ssqd.event

/**
 * @Pkg com.dratatra.ssqd.event
 */
data class UpdateHeadImageEvent(val imageUrl: String?, val nickname: String) : BaseEvent
