/*
 * Holds one order's detail as mutable fields, many coded as an Int and paired with a ready-made
 * text field ending in Data. Two computed properties derive values on each read: purpose turns the
 * property code into a loan-purpose label, and priceData gives the order amount, using 30 whenever
 * price is null or 0 (null gives 30, 0 gives 30, 50 gives 50).
 */
package com.dratatra.ssqd.ui.bean

/**
 * Int fields without defaults must be passed on every construction. lockStatus, price and
 * sesamePoint default to null, and the other String fields default to an empty string.
 */
data class OrderDetailBean(
    var applyId: String? = "",
    var address: String? = "",
    var phone: String? = "",
    var addressData: String? = "",
    var age: Int,
    var sex: Int,
    var amount: Int? = 0,
    var cityCode: Int,
    var cinsurance: Int,
    var city: String? = "",
    var province: String? = "",
    var provinceCode: Int,
    var applyTime: String? = "",
    var applyTimeData: String? = "",
    var carMortgage: String? = "",
    var cinsuranceType: Int,
    var cinsurancePrice: Int,
    var cinsuranceData: String? = "",
    var cinsurancePriceData: String? = "",
    var createTime: String? = "",
    var creditCard: Int,
    var creditCardData: String? = "",
    var deadline: String? = "",
    var education: Int,
    var haveCar: Int,
    var haveCarData: String? = "",
    var haveHouse: Int,
    var haveHouseData: String? = "",
    var houseFund: Int,
    var houseFundData: String? = "",
    var houseMortgage: String? = "",
    var idCard: String? = "",
    var localCity: String? = "",
    var localDistrict: String? = "",
    var localProvince: String? = "",
    var lockStatus: Int? = null,
    var lyd: Int,
    var name: String? = "",
    var occupation: Int,
    var payMethodData: String? = "",
    var payMethods: Int,
    var person: String? = "",
    var property: Int,
    var price: Int? = null,
    var salary: Int,
    var salaryData: String? = "",
    var sesamePoint: Int? = null,
    var sesamePointData: String? = "",
    var sourceType: String? = "",
    var sourceTypeName: String? = "",
    var status: Int,
    var type: Int,
    var uinsurance: Int,
    var uinsuranceData: String? = "",
    var wld: Int,
    var wldData: String? = "",
    var workPlace: String? = ""
) {
    /**
     * 转化为贷款用途
     */
    val purpose: String get() =
        when (property) {
            // Codes 0 to 6 map to fixed labels. Any other code, such as 9, returns its digits as
            // text, here "9".
            0 -> "消费"
            1 -> "教育深造"
            2 -> "购房购车"
            3 -> "住房装修"
            4 -> "经营贷"
            5 -> "旅游"
            // Code 6 is the fixed catch-all label. Codes outside 0 to 6 still go to the else
            // branch, not here.
            6 -> "其他"
            else -> property.toString()
        }

    /**
     * 转化为下单金额
     */
    val priceData: Int get() = if (price != null && price != 0) price!! else 30
}
