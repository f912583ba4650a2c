/*
 * Loads a province, city and county tree from a JSON asset into a list shared through the
 * companion object. It also turns chosen region names into numeric keys and saves them on the
 * stored user. init reads the asset and parses it, and only after its onNext runs do lookups see
 * any data. getCityKeys matches names exactly, one level at a time, and saveCityInfo turns the key
 * count into codes.
 */
package com.dratatra.ssqd.citypicker

import android.text.TextUtils
import com.blankj.ALog
import com.google.gson.reflect.TypeToken
import com.dratatra.ssqd.base.YiBaseApplication
import com.dratatra.ssqd.bean.Province
import com.dratatra.ssqd.tools.AppData
import com.dratatra.ssqd.tools.GsonTools
import com.dratatra.ssqd.tools.HandleSubscriber
import com.dratatra.ssqd.tools.RxUtils
import io.reactivex.Observable
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * Singleton holding the province tree parsed from the area asset; use getInstance to get it.
 */
class CityHelper private constructor() {
    fun init() {
        // provinces stays null until this subscriber's onNext assigns the parsed list.
        Observable.just(1).map {
            return@map readJson()
        }.compose(RxUtils.applyOnMain())
            .subscribe(object : HandleSubscriber<String>() {
                override fun onNext(result: String) {
                    super.onNext(result)
                    // TypeToken keeps the generic ArrayList<Province> type that erasure would
                    // otherwise hide from Gson.
                    val type = object : TypeToken<ArrayList<Province>>() {}.type
                    provinces = GsonTools.fromJson(result, type)
                }
            })
    }

    // 存储省市code
    fun saveCityInfo(province: String?, city: String?, county: String?) {
        val cityKeys = getCityKeys(province, city, county)
        // A null result means the tree is not loaded, so nothing is saved; an empty result still
        // saves the names.
        if (cityKeys != null) {
            val user = AppData.instance().user
            if (null != user) {
                user.province = province
                user.city = city
                // The key count shows how deep the match went: 1 sets only provinceCode, while 2
                // or 3 also set cityCode. The county key is never stored, and a count of 0 leaves
                // both codes unchanged.
                when (cityKeys.size) {
                    1 -> {
                        user.provinceCode = cityKeys[0].toString()
                    }
                    3, 2 -> {
                        user.provinceCode = cityKeys[0].toString()
                        user.cityCode = cityKeys[1].toString()
                    }
                }
                // When the province and city names are equal, the city reuses the province code,
                // e.g. provinceCode "11" gives cityCode "11".
                if (TextUtils.equals(user.province, user.city)) {
                    user.cityCode = user.provinceCode
                }

                // For these two exact city names, the province's name and code are stored as the
                // city's.
                if (city == "县" || city == "市辖区") {
                    user.city = user.province
                    user.cityCode = user.provinceCode
                }

                AppData.instance().saveUser(user)
            }
        }
    }

    /**
     * 根据province city county获取key组
     */
    private fun getCityKeys(province: String?, city: String?, county: String?): ArrayList<Int>? {
        if (provinces.isNullOrEmpty()) {
            return null
        }
        val keys = ArrayList<Int>()
        if (provinces != null) {
            provinces?.forEach { prov ->
                if (prov.value.equals(province)) {
                    keys.add(prov.key)
                    prov.citys?.forEach { cit ->
                        if (cit.value.equals(city)) {
                            keys.add(cit.key)
                            val countysBeans = cit.countys
                            if (countysBeans != null) {
                                for (countyBean in countysBeans) {
                                    if (countyBean.value.equals(county)) {
                                        keys.add(countyBean.key)
                                        // A full match returns at once with three keys.
                                        return keys
                                    }
                                }
                            }
                            // return@forEach ends only this lambda call, so the scan continues
                            // over the remaining cities.
                            return@forEach
                        }
                    }

                    return@forEach
                }
            }
        }
        // This is reached without a county match, e.g. [p, c] for an unknown county, [p] for an
        // unknown city, or empty when no province matches.
        return keys
    }

    companion object {
        var provinces: ArrayList<Province>? = null
        private const val ASSETS_FILE_NAME = "area.txt"

        @Volatile
        private var INSTANCE: CityHelper? = null

        @JvmStatic
        fun getInstance(): CityHelper {

            // The volatile field lets this unlocked check see a finished instance, and the locked
            // recheck stops two threads from each creating one.
            if (null == INSTANCE) {
                synchronized(CityHelper::class.java) {
                    if (null == INSTANCE) {
                        INSTANCE = CityHelper()
                    }
                }
            }
            return INSTANCE!!
        }

        /**
         * Lines are joined with no separator; on IOException it logs the error and returns
         * whatever was read before it.
         */
        fun readJson(): String {
            val sb = StringBuilder()
            try {
                BufferedReader(
                    InputStreamReader(
                        YiBaseApplication.instance.assets.open(ASSETS_FILE_NAME)
                    )
                ).use { br ->
                    var line = br.readLine()
                    while (line != null) {
                        sb.append(line)
                        line = br.readLine()
                    }
                }
            } catch (e: IOException) {
                ALog.e("异常信息", e)
            }
            return sb.toString()
        }
    }

    /**
     * 获取全部省份
     */
    fun getProvinces(): ArrayList<Province> {
        // Returns the shared list itself, so caller changes affect later lookups.
        return if (provinces.isNullOrEmpty()) ArrayList() else provinces!!
    }
}
