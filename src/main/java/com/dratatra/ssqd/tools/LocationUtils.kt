package com.dratatra.ssqd.tools

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.blankj.ALog

import com.dratatra.ssqd.base.YiBaseApplication

/**
 * One AMap location client for the whole app. A start asks for a single fix with its address
 * (province, city, district); a screen stops it when it goes away.
 */
class LocationUtils private constructor() {

    private var client: AMapLocationClient? = null

    /**
     * Starts a one-shot fix. [listener] hears only a fix that worked (errorCode 0): a failed one
     * carries no city and is only logged. A running request is stopped first, so the latest
     * caller is the one that hears the answer.
     */
    fun startLocalService(listener: AMapLocationListener) {
        stopLocalService()
        val option = AMapLocationClientOption()
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        // One fix is enough: every fix saves the city and refreshes the list.
        option.setOnceLocation(true)
        option.setNeedAddress(true)
        // Built on the application context, so the client holds no screen.
        val locationClient = AMapLocationClient(YiBaseApplication.instance)
        locationClient.setLocationOption(option)
        // The AMap listener also hears failed fixes, so errorCode is checked here before the
        // caller hears anything.
        locationClient.setLocationListener { location ->
            if (location != null && location.errorCode == 0) {
                listener.onLocationChanged(location)
            } else {
                ALog.d("定位失败：" + location?.errorCode + " " + location?.errorInfo)
            }
        }
        client = locationClient
        locationClient.startLocation()
    }

    /**
     * Stops the running request, if any, and frees its client.
     */
    fun stopLocalService() {
        // A stopped client is never reused: it is destroyed here, and each start builds a new one.
        client?.let {
            it.stopLocation()
            it.onDestroy()
        }
        // Cleared so that a second stop does nothing.
        client = null
    }

    companion object {
        /**
         * Created on first use; lazy is synchronized, so every thread gets the same instance.
         */
        private val instance: LocationUtils by lazy { LocationUtils() }

        @JvmStatic
        fun core(): LocationUtils = instance
    }
}
