/*
 * Funnels HTTP calls through OkGo. Each public method first logs the target URL, and where present
 * its parameters, through ALog, then builds a GET or POST request and executes it with the
 * caller's StringCallback, which receives the response as a string. The request shapes offered are
 * form parameters, a raw JSON body, an object serialised by GsonTools, an empty JSON object, and a
 * multipart file field.
 */
package com.dratatra.ssqd.net;

import com.blankj.ALog;
import com.dratatra.ssqd.tools.GsonTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.util.Map;

/**
 * http请求封装
 */
public class HttpWrapper {

    public static void get(String url, StringCallback callback) {
        print(url);
        OkGo.<String>get(url)
                .execute(callback);
    }

    public static void get(String url, Map<String,String> params, StringCallback callback) {
        print(url,params);
        OkGo.<String>get(url)
                .params(params)
                .execute(callback);
    }

    public static void post(String url,StringCallback callback) {
        print(url);
        OkGo.<String>post(url)
                .execute(callback);
    }

    public static void post(String url,Map<String,String> params,StringCallback callback) {
        print(url,params);
        OkGo.<String>post(url)
                .params(params)
                .execute(callback);
    }

    /**
     * A String argument binds to this overload rather than the Object one, so the text is sent and
     * logged exactly as given.
     */
    public static void postJson(String url, String json,StringCallback callback) {
        print(url,json);
        OkGo.<String>post(url)
                .upJson(json)
                .execute(callback);
    }

    /**
     * param is turned into JSON twice, once for the log line and once for the request body.
     */
    public static void postJson(String url, Object param,StringCallback callback) {
        print(url,param);
        OkGo.<String>post(url)
                .upJson(GsonTools.toJson(param))
                .execute(callback);
    }

    public static void postJson(String url,StringCallback callback) {
        print(url);
        // Sends an empty JSON object as the body, so the request still carries a JSON payload when
        // there are no fields.
        OkGo.<String>post(url)
                .upJson("{}")
                .execute(callback);
    }

    /**
     * Only the URL is logged; the file goes out as a multipart part under the name key.
     */
    public static void uploadFile(String url, String key, File file,StringCallback callback){
        print(url);
        OkGo.<String>post(url)
                .params(key,file)
                .execute(callback);
    }

    private static void print(String url) {
        ALog.d("请求地址：" + url);
    }

    private static void print(String url, Object param) {
        String paramJsonString;
        // Strings are logged verbatim; any other value, including a Map of form params, is logged
        // as its GsonTools JSON form.
        if(param instanceof String) {
            paramJsonString = (String) param;
        } else {
            paramJsonString = GsonTools.toJson(param);
        }

        ALog.d("请求地址：" + url);
        ALog.d("请求参数：" + paramJsonString);
    }
}
