/*
 * Carries a user's level, verification status, balance and coupon count.
 */
package com.dratatra.ssqd.ui.bean

/**
 * When omitted, level becomes null but authStatus becomes 0.
 */
data class UserCoreBean(
    val level: Int? = null, val authStatus: Int? = 0,
    val balance: Double, val couponCount: Int
)
