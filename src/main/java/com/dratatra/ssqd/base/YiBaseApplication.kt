/*
 * Sets SmartRefreshLayout's process-wide defaults in the companion's static initialiser, so they
 * are registered when the class loads and before any refresh layout is built. Each layout gets
 * auto load-more turned off, its content locked during refresh and loading, load-more allowed on
 * short content, a MaterialHeader and a BallPulseFooter in the primary colour. onCreate stores the
 * singleton and initialises YdzySky.
 */
package com.dratatra.ssqd.base

import android.app.Application
import android.content.Context

import androidx.multidex.MultiDex

import com.dratatra.ssqd.R
import com.dratatra.ssqd.config.YdzySky
import com.scwang.smart.refresh.footer.BallPulseFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer

class YiBaseApplication : Application() {

    companion object {
        init {
            SmartRefreshLayout.setDefaultRefreshInitializer(DefaultRefreshInitializer { context: Context?, layout: RefreshLayout? ->
                layout?.setEnableAutoLoadMore(false)
                layout?.setDisableContentWhenRefresh(true) //是否在刷新的时候禁止列表的操作
                layout?.setEnableLoadMoreWhenContentNotFull(true)
            })
            //设置默认Header创建器
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context?, layout: RefreshLayout? ->
                layout?.setDisableContentWhenLoading(true) //是否在加载的时候禁止列表的操作
                MaterialHeader(context).setColorSchemeResources(R.color.main_primary_color, R.color.main_primary_color, R.color.main_primary_color)
            }
            //设置默认Footer创建器
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context?, layout: RefreshLayout? ->
                layout?.setEnableFooterFollowWhenNoMoreData(false)
                layout?.setDisableContentWhenLoading(true) //是否在加载的时候禁止列表的操作
                layout?.setPrimaryColorsId(R.color.main_primary_color, R.color.main_primary_color, R.color.main_primary_color)
                layout?.setEnableAutoLoadMore(false)
                BallPulseFooter(context)
            }
        }

        /**
         * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var instance: YiBaseApplication

    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed here, before onCreate runs, so classes in secondary dex files can load on
        // older platforms.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        YdzySky.init(this).apply()
    }
}
