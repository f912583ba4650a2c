/*
 * One account-flow record; TransactionRecordsAdapter uses type to style its row.
 */
package com.dratatra.ssqd.ui.bean

data class AccountFlowBean(
    var type: Int?,
    var desc: String? = "",
    var remark: String? = "",
    var createTime: String? = ""
)
