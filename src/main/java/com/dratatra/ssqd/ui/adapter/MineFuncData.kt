/*
 * Holds one profile menu entry: its icon, its title and whether v1 and v2 show.
 */
package com.dratatra.ssqd.ui.adapter

data class MineFuncData(
        val iconId: Int,
        val title: String,
        val showV1: Boolean = true,
        val showV2: Boolean = false
)
