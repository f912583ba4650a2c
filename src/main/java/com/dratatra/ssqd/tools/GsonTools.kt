/*
 * Shares one Gson built with serializeNulls, so null fields are written as JSON nulls rather than
 * dropped. The fromJson overloads take a reflect Type, so callers can parse generic types.
 */
package com.dratatra.ssqd.tools

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.stream.JsonReader
import java.lang.reflect.Type

object GsonTools {
    private val gson: Gson = GsonBuilder()
        .serializeNulls()
        .create()

    @JvmStatic
    fun toJson(any: Any): String = gson.toJson(any)

    @JvmStatic
    fun <T> fromJson(json: String, type: Type): T {
        return gson.fromJson(json, type)
    }

    @JvmStatic
    fun <T> fromJson(json: JsonReader, type: Type): T {
        return gson.fromJson<T>(json, type)
    }
}
