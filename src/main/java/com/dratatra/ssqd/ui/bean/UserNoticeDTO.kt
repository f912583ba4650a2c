/*
 * Pairs one batch of notices with a count that is stored apart from the list.
 */
package com.dratatra.ssqd.ui.bean

/**
 * total and list are independent fields, so total need not equal list.size.
 */
data class UserNoticeDTO(var total:Int,var list:List<UserNoticeBean>)
