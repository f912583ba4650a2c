/*
 * Holds the Application and runs one-time app startup: logging, city picker, activity tracking,
 * MMKV storage, screen adaptation, the OkGo HTTP client and a keep-alive foreground service. Call
 * init before apply, because apply and every init step read globalContext. The registered
 * AppLifecycleCallback tracks activities, and topActivity, currentActivity and clear all read its
 * state.
 */
package com.dratatra.ssqd.config

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent

import com.blankj.ALog
import com.blankj.utilcode.util.AppUtils
import com.fanjun.keeplive.KeepLive
import com.fanjun.keeplive.config.ForegroundNotification
import com.fanjun.keeplive.config.ForegroundNotificationClickListener
import com.fanjun.keeplive.config.KeepLiveService
import com.dratatra.ssqd.R
import com.dratatra.ssqd.base.YiBaseApplication
import com.dratatra.ssqd.citypicker.CityHelper
import com.dratatra.ssqd.net.NetworkConfiguration
import com.lzy.okgo.OkGo
import com.tencent.mmkv.MMKV

import kotlin.properties.Delegates

import me.jessyan.autosize.AutoSizeConfig

object YdzySky {
    /**
     * Delegates.notNull throws IllegalStateException if this is read before init assigns it.
     */
    private var globalContext: Application by Delegates.notNull()

    /**
     * It only receives activity events after initSdk registers it, so the activity accessors
     * reflect nothing before apply runs.
     */
    private val appLifecycleCallback = AppLifecycleCallback()

    @JvmStatic
    fun init(application: Application): YdzySky {
        // Returning the object itself lets callers chain init(app).apply().
        globalContext = application
        return this
    }

    fun apply() {
        // 应用初始化
        initSdk()
    }

    val topActivity
        get() = appLifecycleCallback.getStackTopActivity()

    val currentActivity
        get() = appLifecycleCallback.currActivity

    private val activityStack: MutableList<Activity>
        get() {
            return appLifecycleCallback.activityStack
        }

    /**
     * Finishes every tracked activity, then empties the callback's own list, so topActivity sees
     * an empty stack afterwards.
     */
    fun clear() {
        activityStack.forEach {
            it?.finish()
        }
        // The list is emptied after the loop, not inside it, so forEach never sees the list change
        // while it iterates.
        activityStack.clear()
    }

    internal fun context(): Application {
        return globalContext
    }

    /**
     * ALog is set up first because later steps log through it, including the keep-alive callbacks.
     * Reading NetworkConfiguration.okHttpClient in initOkGo triggers that client's lazy
     * construction.
     */
    private fun initSdk() {
        // 初始化Log
        initALog()
        // 初始化城市选择器
        CityHelper.getInstance().init()
        // 获取当前Activity
        globalContext.registerActivityLifecycleCallbacks(appLifecycleCallback)
        // 初始化MMKV
        initMMKV()
        // 屏幕适配：支持 Fragment 自定义适配参数
        AutoSizeConfig.getInstance().isCustomFragment = true
        // OkGo
        initOkGo()
        // 后台保活
        initKeepAlive()
    }

    private fun initALog() {
        // Takes its context from YiBaseApplication.instance, not globalContext. Logging and
        // console output are on only in debug builds, and nothing is written to files.
        ALog.init(YiBaseApplication.instance)
            .setLogSwitch(AppUtils.isAppDebug()) // 设置 log 总开关，默认开
            .setConsoleSwitch(AppUtils.isAppDebug()) // 设置是否输出到控制台开关，默认开
            .setGlobalTag(null) // 设置 log 全局标签，默认为空
            // 当全局标签不为空时，我们输出的 log 全部为该 tag
            // 为空时，如果传入的 tag 为空那就显示类名，否则显示 tag
            .setLogHeadSwitch(true) // 设置 log 头信息开关，默认为开
            .setLog2FileSwitch(false) // 打印 log 时是否存到文件的开关，默认关
            .setFilePrefix("") // 当文件前缀为空时，默认为"alog"，即写入文件为"alog-MM-dd.txt"
            .setBorderSwitch(false) // 输出日志是否带边框开关，默认开
            .setConsoleFilter(ALog.V) // log 的控制台过滤器，和 logcat 过滤器同理，默认 Verbose
            .setFileFilter(ALog.V) // log 文件过滤器，和 logcat 过滤器同理，默认 Verbose
            .setStackDeep(1) // log 栈深度，默认为 1
    }

    private fun initMMKV() {
        // MMKV must be initialized before any MMKV instance is opened. The call returns the root
        // storage directory.
        val rootDir = MMKV.initialize(globalContext)
        println("mmkv root: $rootDir")
    }

    private fun initOkGo() {
        // OkGo uses the shared client, so that client's timeouts and cookie store apply to OkGo
        // requests. A failed request is retried up to 3 times.
        OkGo.getInstance().init(globalContext)
            .setOkHttpClient(NetworkConfiguration.okHttpClient)
            .setRetryCount(3)
    }

    private fun initKeepAlive() {
        // This notification is shown while the keep-alive service runs. Tapping it only logs the
        // intent.
        val foregroundNotification: ForegroundNotification = ForegroundNotification
            .ini()
            .title("神速抢单")
            .description("后台运行中")
            .icon(R.mipmap.ic_launcher)
            .foregroundNotificationClickListener(ForegroundNotificationClickListener { context: Context?, intent: Intent ->
                ALog.d("KeepAlive：$intent")
            })
        // Starts keep-alive in ENERGY run mode. Both service callbacks only write a debug log.
        KeepLive.startWork(
            globalContext,
            KeepLive.RunMode.ENERGY,
            foregroundNotification,
            object : KeepLiveService {
                override fun onWorking() {
                    ALog.d("KeepAlive：onWorking")
                }

                override fun onStop() {
                    ALog.d("KeepAlive：onStop")
                }
            }
        )
    }
}
