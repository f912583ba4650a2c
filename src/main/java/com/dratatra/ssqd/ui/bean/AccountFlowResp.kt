/*
 * A total count plus a possibly null list of account-flow records.
 */
package com.dratatra.ssqd.ui.bean

data class AccountFlowResp(
    var total: Int,
    var list: MutableList<AccountFlowBean>?
)
