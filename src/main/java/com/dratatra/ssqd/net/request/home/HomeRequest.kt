/*
 * Home-page query fields; choice, declared in the body, is excluded from generated equals and
 * toString.
 */
package com.dratatra.ssqd.net.request.home

//首页请求
data class HomeRequest(
    var userId:String? = null,
    var type: Int = 0,
    var cityCode:String? = null,
    var pageSize: Int = 0,
    var pageNum: Int = 0
){
    var choice:Int? = null
}
