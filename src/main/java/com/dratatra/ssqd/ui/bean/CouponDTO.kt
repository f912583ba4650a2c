/*
 * A total count together with a non-null list of CouponBean records.
 */
package com.dratatra.ssqd.ui.bean

data class CouponDTO(
    val totalCount: Int,
    val list: MutableList<CouponBean>
)
