package com.dratatra.ssqd.permissions

/***
 *  功能：权限请求回调
 */
interface OnPermissionCallback {

    /**
     * 权限授予
     *
     * @param callPhone 通话电话号码
     */
    fun onGrant(callPhone: String = "")

    /**
     * 权限拒绝
     */
    fun onDenied() {}
}
