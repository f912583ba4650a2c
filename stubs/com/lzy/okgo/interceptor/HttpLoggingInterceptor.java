// Stand-in for OkGo (com.lzy.okgo): an OkHttp interceptor writing requests and responses to a
// java.util.logging Logger named by the tag, at the chosen level.
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {

    /** NONE logs nothing; BASIC the request and status lines; HEADERS adds headers; BODY adds text bodies. */
    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private static final long MAX_LOGGED_BODY = 1024 * 1024;

    private final Logger logger;
    private volatile Level printLevel = Level.NONE;
    private volatile java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        if (level == null) {
            throw new NullPointerException("printLevel == null");
        }
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Level level = printLevel;
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean logHeaders = level == Level.HEADERS || level == Level.BODY;
        boolean logBody = level == Level.BODY;

        log("--> " + request.method() + " " + request.url()
                + (chain.connection() != null ? " " + chain.connection().protocol() : ""));
        RequestBody requestBody = request.body();
        if (logHeaders) {
            if (requestBody != null && requestBody.contentType() != null) {
                log("\tContent-Type: " + requestBody.contentType());
            }
            logHeaders(request.headers());
            if (logBody && requestBody != null) {
                if (isText(requestBody.contentType())) {
                    Buffer buffer = new Buffer();
                    requestBody.writeTo(buffer);
                    log("\tbody:" + buffer.readString(charset(requestBody.contentType())));
                } else {
                    log("\tbody: maybe [binary body], omitted!");
                }
            }
        }
        log("--> END " + request.method());

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);

        log("<-- " + response.code() + " " + response.message() + " " + response.request().url()
                + " (" + tookMs + "ms)");
        if (logHeaders) {
            logHeaders(response.headers());
            ResponseBody responseBody = response.body();
            if (logBody && responseBody != null) {
                if (isText(responseBody.contentType())) {
                    // Only the first MAX_LOGGED_BODY bytes (1 MiB) are logged, read through
                    // peekBody, so the caller still gets the full body unread. OkGo's interceptor
                    // instead reads the whole text body into memory, logs all of it and passes on
                    // a rebuilt response.
                    ResponseBody peeked = response.peekBody(MAX_LOGGED_BODY);
                    log("\tbody:" + new String(peeked.bytes(), charset(responseBody.contentType())));
                } else {
                    log("\tbody: maybe [binary body], omitted!");
                }
            }
        }
        log("<-- END HTTP");
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            log("\t" + headers.name(i) + ": " + headers.value(i));
        }
    }

    private void log(String message) {
        logger.log(colorLevel, message);
    }

    private static boolean isText(MediaType mediaType) {
        if (mediaType == null) {
            return false;
        }
        if ("text".equals(mediaType.type())) {
            return true;
        }
        String subtype = mediaType.subtype().toLowerCase();
        return subtype.contains("json") || subtype.contains("xml") || subtype.contains("html")
                || subtype.contains("x-www-form-urlencoded") || subtype.contains("plain");
    }

    private static Charset charset(MediaType mediaType) {
        return mediaType == null ? StandardCharsets.UTF_8 : mediaType.charset(StandardCharsets.UTF_8);
    }
}
