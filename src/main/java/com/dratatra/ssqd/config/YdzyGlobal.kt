/*
 * Holds the Application and one shared AppLifecycleCallback, and exposes that callback's activity
 * tracking to the rest of the app. Callers must run init and then apply. init only stores the
 * Application, and apply throws if none was stored. Otherwise apply starts logging, city data,
 * lifecycle registration, MMKV, screen adaptation, OkGo and the keep-alive service, in that order.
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
import com.lzy.okgo.OkGo
import com.tencent.mmkv.MMKV
import me.jessyan.autosize.AutoSizeConfig
import kotlin.jvm.JvmStatic

/**
 * @Pkg com.dratatra.ssqd.config
 */
object YdzyGlobal {
    private var globalContext: Application? = null
    /**
     * Created along with the object, so the getters below work before apply but report an empty
     * list and null until registerActivityLifecycle runs. Activities created before registration
     * are never recorded.
     */
    private var appLifecycleCallback = AppLifecycleCallback()

    @JvmStatic
    fun init(application: Application): YdzyGlobal {
        globalContext = application
        return this
    }

    /**
     * Throws NullPointerException when init has not been called first; the non-null assertions
     * inside initSdk rely on this check.
     */
    fun apply() {
        if (globalContext != null) {
            initSdk()
        } else {
            throw NullPointerException("context is null")
        }
    }

    fun getStackTopActivity(): Activity? {
        return appLifecycleCallback.getStackTopActivity()
    }

    fun getCurrentActivity(): Activity? {
        return appLifecycleCallback.currActivity
    }

    fun getActivityStack(): List<Activity> {
        // Returns the callback's own mutable list, not a snapshot, so its contents change as
        // activities are created and destroyed.
        return appLifecycleCallback.activityStack
    }

    internal fun context(): Application? {
        return globalContext
    }

    private fun initSdk() {
        // ALog goes first so the later steps, and the lifecycle callback once registered, log
        // through an initialised logger.
        initALog()
        initCity()
        registerActivityLifecycle()
        initMMKV()
        initScreenAdapter()
        initOkGo()
        initKeepAlive(globalContext!!)
    }

    /**
     * 初始化 ALog
     */
    private fun initALog() {
        // Reads the application from YiBaseApplication.instance rather than globalContext. Log
        // output is switched on only when the app is a debug build.
        ALog.init(YiBaseApplication.instance) // 初始化 ALog
            .setLogSwitch(AppUtils.isAppDebug()) // 设置 log 总开关，包括输出到控制台和文件
            .setConsoleSwitch(AppUtils.isAppDebug()) // 设置是否输出到控制台开关
            .setGlobalTag(null) // 设置 log 全局标签
            .setLogHeadSwitch(true) // 设置 log 头信息开关
            .setLog2FileSwitch(false) // 打印 log 时是否存到文件的开关
            .setFilePrefix("") // 设置日志文件前缀
            .setBorderSwitch(false) // 输出日志是否带边框开关
            .setConsoleFilter(ALog.V) // log 的控制台过滤器
            .setFileFilter(ALog.V) // log 文件过滤器
            .setStackDeep(1) // log 栈深度
    }

    /**
     * 初始化 城市信息
     */
    private fun initCity() {
        CityHelper.getInstance().init()
    }

    /**
     * 注册Activity生命周期监听
     */
    private fun registerActivityLifecycle() {
        // Dereferences globalContext, which apply has already checked for null.
        globalContext!!.registerActivityLifecycleCallbacks(appLifecycleCallback)
    }

    /**
     * 初始化 MMKV(SP)
     */
    private fun initMMKV() {
        val root = MMKV.initialize(globalContext!!)
        // MMKV.initialize returns the root directory it stores data in; this prints it to standard
        // output rather than through ALog.
        println("mmkv root: $root")
    }

    /**
     * 屏幕适配：启用自定义 Fragment 适配
     */
    private fun initScreenAdapter() {
        AutoSizeConfig.getInstance()
            .setCustomFragment(true)
    }

    /**
     * 初始化 OkGo，失败重试 3 次
     */
    private fun initOkGo() {
        OkGo.getInstance().init(globalContext!!)
            .setRetryCount(3)
    }

    /**
     * 启动保活服务及前台通知
     */
    private fun initKeepAlive(application: Application) {
        // Notification shown while the keep-alive service runs in the foreground; tapping it only
        // logs the intent.
        val foregroundNotification: ForegroundNotification = ForegroundNotification.ini()
            .title("神速抢单")
            .description("后台运行中")
            .icon(R.mipmap.ic_launcher)
            .foregroundNotificationClickListener(object : ForegroundNotificationClickListener {
                override fun foregroundNotificationClick(context: Context?, intent: Intent) {
                    ALog.d("KeepAlive：$intent")
                }
            })
        // Both service callbacks only log, so the service starting or stopping work has no other
        // effect here.
        KeepLive.startWork(application, KeepLive.RunMode.ENERGY, foregroundNotification,
            object : KeepLiveService {
                override fun onWorking() {
                    ALog.d("KeepAlive：onWorking")
                }

                override fun onStop() {
                    ALog.d("KeepAlive：onStop")
                }
            })
    }


}
