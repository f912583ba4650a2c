/*
 * Describes one upload by name, local path, target path and media type.
 */
package com.dratatra.ssqd.ui.bean

/**
 * type falls back to IMAGE; IMAGE and VOICE are the only codes defined here.
 */
data class UploadVFile(val name: String, val localPath: String, val path: String, val type: Int = IMAGE) {
    companion object {
        const val IMAGE = 1
        const val VOICE = 2
    }
}
