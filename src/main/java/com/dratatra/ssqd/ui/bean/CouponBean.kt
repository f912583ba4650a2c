/*
 * Coupon record: ids, valid, amount, and nullable times that default to empty strings.
 */
package com.dratatra.ssqd.ui.bean

data class CouponBean(
    val id: Int,
    val valid: Int,
    /**
     * 用户id
     */
    val userId: Int,
    /**
     * 金额
     */
    val amount: Int,
    /**
     * 创建时间
     */
    val createTime: String? = "",
    /**
     * 截止时间
     */
    val expireTime: String? = "",
)
