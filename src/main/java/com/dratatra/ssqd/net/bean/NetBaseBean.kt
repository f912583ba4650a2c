package com.dratatra.ssqd.net.bean

/**
 * The server's reply envelope; code 200 is success.
 */
class NetBaseBean(var code: Int = 0, var msg: String? = null, var data: Any? = null)
