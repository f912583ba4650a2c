/*
 * Builds one shared OkHttpClient on first access. It has 60-second timeouts and an in-memory
 * cookie store.
 */
package com.dratatra.ssqd.net

import com.lzy.okgo.cookie.CookieJarImpl
import com.lzy.okgo.cookie.store.MemoryCookieStore
import com.lzy.okgo.interceptor.HttpLoggingInterceptor

import java.util.concurrent.TimeUnit
import java.util.logging.Level

import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * 网络配置
 */
object NetworkConfiguration {

    /**
     * Kotlin's lazy is synchronized by default, so the client is built only once even if several
     * threads read it first.
     */
    val okHttpClient by lazy {
        val builder = OkHttpClient.Builder()
        // 网络超时时间(秒)
        builder.readTimeout(60, TimeUnit.SECONDS)
        builder.writeTimeout(60, TimeUnit.SECONDS)
        builder.connectTimeout(60, TimeUnit.SECONDS)
        // 网络Cookie
        builder.cookieJar(CookieJarImpl(MemoryCookieStore()))
        builder.build()
    }

    /**
     * Each read builds a new interceptor that logs full request and response bodies at INFO under
     * the "OkGo" tag.
     */
    private val logInterceptor: Interceptor
        get() {
            val loggingInterceptor = HttpLoggingInterceptor("OkGo")
            // log等级
            loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY)
            // log颜色
            loggingInterceptor.setColorLevel(Level.INFO)
            return loggingInterceptor
        }

}
