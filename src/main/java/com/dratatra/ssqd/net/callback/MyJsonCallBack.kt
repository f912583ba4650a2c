/*
 * Turns a raw OkGo string response into either a typed result or a NetBaseBean error for
 * subclasses. onStart and onFinish bracket the request, onSuccess unwraps the body, and onError
 * maps transport failures. Subclasses must implement onTransformSuccess. The default
 * onTransformError only shows msg as a toast.
 */
package com.dratatra.ssqd.net.callback

import com.dratatra.ssqd.net.bean.NetBaseBean
import com.dratatra.ssqd.tools.GsonTools
import com.dratatra.ssqd.tools.HAlert
import com.dratatra.ssqd.tools.RxUtils
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request

import java.lang.reflect.Type

/**
 * Reads the server's envelope {code, msg, data}: code 200 hands `data`, read as [type], to
 * onTransformSuccess; any other code, a failed connection or an HTTP error ends in
 * onTransformError. With isShowDialog the progress dialog shows while the request runs.
 */
abstract class MyJsonCallBack<T>(private val type: Type, private val isShowDialog: Boolean = false) : StringCallback() {

    /**
     * Takes a plain class; generic targets such as lists need the Type constructor instead.
     */
    constructor(clazz: Class<T>, isShowDialog: Boolean = false) : this(clazz as Type, isShowDialog)

    abstract fun onTransformSuccess(result: T, msg: String)

    open fun onTransformError(netBaseBean: NetBaseBean) {
        HAlert.toast(netBaseBean.msg)
    }

    override fun onStart(request: Request<String, *>?) {
        if (isShowDialog) RxUtils.showProgress()
    }

    override fun onFinish() {
        if (isShowDialog) RxUtils.dismissProgress()
    }

    override fun onSuccess(response: Response<String>) {
        val body: JsonObject
        try {
            // A body that is not a JSON object, such as an array or plain text, throws here and is
            // reported with code -1.
            body = JsonParser.parseString(response.body()).asJsonObject
        } catch (e: RuntimeException) {
            onTransformError(NetBaseBean(-1, "数据解析错误"))
            return
        }
        // A missing or JSON-null code counts as -1, so the response goes to the error path.
        val code = body.get("code")?.takeUnless { it.isJsonNull }?.asInt ?: -1
        val msg = body.get("msg")?.takeUnless { it.isJsonNull }?.asString
        val data: JsonElement? = body.get("data")?.takeUnless { it.isJsonNull }
        if (code != 200) {
            // The error bean keeps data, so an override can read details the server sent.
            onTransformError(NetBaseBean(code, msg, data))
            return
        }
        @Suppress("UNCHECKED_CAST")
        val result: T = if (type == String::class.java) {
            (if (data == null) "" else if (data.isJsonPrimitive) data.asString else data.toString()) as T
        } else {
            // Missing data is passed on as the JSON text null.
            GsonTools.fromJson(data?.toString() ?: "null", type)
        }
        onTransformSuccess(result, msg ?: "")
    }

    override fun onError(response: Response<String>) {
        val e = response.exception
        // HTTP status failures show their code, for example "500 服务器异常". Every other exception is
        // reported as a connection problem.
        val msg = if (e is HttpException) "${e.code()} 服务器异常" else "网络连接异常，请检查您的网络"
        onTransformError(NetBaseBean(response.code(), msg))
    }
}
