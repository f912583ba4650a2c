/*
 * Reads and writes simple values in the app's private SharedPreferences file, which is opened from
 * the application instance when this object is first used. Writes use apply(), so memory changes
 * at once and disk later. Missing keys read as false, an empty string or zero.
 */
package com.dratatra.ssqd.tools

import android.content.Context
import android.content.SharedPreferences
import com.dratatra.ssqd.base.YiBaseApplication

object     HPrefs {

    private val sp: SharedPreferences =
        YiBaseApplication.instance.getSharedPreferences("ydzy", Context.MODE_PRIVATE)

    fun putBool(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }

    fun getBool(key: String): Boolean {
        return sp.getBoolean(key, false)
    }

    fun putString(key: String, value: String) {
        sp.edit().putString(key, value).apply()
    }

    fun getString(key: String): String {
        return sp.getString(key, "") ?: ""
    }

    fun putInt(key: String, value: Int) {
        sp.edit().putInt(key, value).apply()
    }

    fun getInt(key: String): Int {
        return sp.getInt(key, 0)
    }
}
