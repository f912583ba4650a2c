/*
 * Holds one ManagerBean record whose every field has a default, so it can be built from partial
 * data; text fields default to an empty string and numeric fields to null.
 */
package com.dratatra.ssqd.ui.bean

/**
 * ManagerBean() with no arguments is valid; numeric fields still need null checks, and a string
 * field can be null when null is passed explicitly.
 */
data class ManagerBean(
        val age: Int? = null,
        val amount: Int? = null,
        val applyId: String? = "",
        val applyTime: String? = "",
        val cinsurance: String? = "",
        val city: String? = "",
        val cityCode: Int? = null,
        val createTime: String? = "",
        val deadline: Int? = null,
        val getType: Int? = null,
        val haveCar: Int? = null,
        val haveHouse: Int? = null,
        val houseFund: Int? = null,
        val id: String? = "",
        val lockStatus: Int? = null,
        val name: String? = "",
        val occupation: Int? = null,
        val sesamePoint: Int? = null,
        val status: Int? = null,
        val uinsurance: Int? = null,
        val userId: String? = "",
        val wld: Int? = null,
        val salary: Int? = null,
        val payMethods: Int? = null
)
