/*
 * Holds one notice's name and creation time, kept as a raw string.
 */
package com.dratatra.ssqd.ui.bean

data class UserNoticeBean(var name:String?="",var createtime:String?="")
