package com.dratatra.ssqd.net.callback

/**
 * A [MyJsonCallBack] whose `data` is handed on as a plain string.
 */
abstract class MyStringCallBack(isShowDialog: Boolean = false) : MyJsonCallBack<String>(String::class.java, isShowDialog)
