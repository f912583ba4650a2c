package com.dratatra.ssqd.event

/**
 * @Pkg com.dratatra.ssqd.event
 */
class ReloadOrderDetailEvent : BaseEvent
