/*
 * Stores the signed-in user and the auth response as parcelables in the default MMKV store,
 * reached through one lazily built instance. Each getter decodes afresh on every read, so it
 * returns whatever the last save wrote, and clear() empties the whole default store.
 */
package com.dratatra.ssqd.tools

import com.dratatra.ssqd.bean.UserBean
import com.dratatra.ssqd.config.CKeys
import com.dratatra.ssqd.net.request.mine.AuthResp
import com.tencent.mmkv.MMKV

class AppData private constructor() {
    companion object {
        private val instance: AppData by lazy(LazyThreadSafetyMode.NONE) {
            AppData()
        }

        @JvmStatic
        fun instance(): AppData = instance
    }

    private val mmkv: MMKV = MMKV.defaultMMKV()!!

    fun saveUser(user: UserBean?) {
        mmkv.encode(CKeys.KEY_DEFAULT_USER, user)
    }

    val user: UserBean?
        get() = mmkv.decodeParcelable(CKeys.KEY_DEFAULT_USER, UserBean::class.java)


    fun saveAuth(resp: AuthResp?) {
        mmkv.encode(CKeys.KEY_AUTH_DATA, resp)
    }

    val auth: AuthResp?
        get() = mmkv.decodeParcelable(CKeys.KEY_AUTH_DATA, AuthResp::class.java)


    fun clear() {
        mmkv.clearAll()
    }

}
