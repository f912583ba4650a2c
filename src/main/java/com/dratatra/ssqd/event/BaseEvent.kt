package com.dratatra.ssqd.event

/**
 * @Pkg com.dratatra.ssqd.event
 */
interface BaseEvent
