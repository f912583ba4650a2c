/*
 * Pairs a stored totalCount with a list of ManagerBean; totalCount is not computed from the list's
 * size.
 */
package com.dratatra.ssqd.ui.bean

data class ManagerDTO(var totalCount: Int, var list: List<ManagerBean>)
