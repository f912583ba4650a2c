// Stand-in for OkGo (com.lzy.okgo): a request being built; execute sends it through OkHttp's
// enqueue and reports to the callback on the main thread.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class Request<T, R extends Request> {

    protected final String url;
    /** Query parameters for GET, form fields for POST. */
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** Entries with a null key or value are left out: they cannot be encoded. */
    public R params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    this.params.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return (R) this;
    }

    protected abstract okhttp3.Request generateRequest();

    /**
     * onStart, then onSuccess or onError, then onFinish, all on the main thread. A response whose
     * code is not 2xx ends in onError with an HttpException; an IOException is retried up to
     * OkGo's retry count before it ends in onError.
     */
    public void execute(AbsCallback<T> callback) {
        OkGo.runOnUiThread(() -> {
            callback.onStart(this);
            okhttp3.Request request;
            try {
                request = generateRequest();
            } catch (RuntimeException e) {
                deliverError(callback, null, e);
                return;
            }
            enqueue(OkGo.getInstance().getOkHttpClient().newCall(request), callback, 0);
        });
    }

    private void enqueue(Call call, AbsCallback<T> callback, int retried) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call failed, IOException e) {
                // Retries any IOException here; OkGo retries only a SocketTimeoutException.
                if (!failed.isCanceled() && retried < OkGo.getInstance().getRetryCount()) {
                    enqueue(failed.clone(), callback, retried + 1);
                    return;
                }
                deliverError(callback, null, e);
            }

            @Override
            public void onResponse(Call done, okhttp3.Response rawResponse) {
                // Every non-2xx code ends in onError here; OkGo errors only on 404 and 5xx and
                // converts the rest.
                if (!rawResponse.isSuccessful()) {
                    rawResponse.close();
                    deliverError(callback, rawResponse,
                            new HttpException(rawResponse.code(), rawResponse.message()));
                    return;
                }
                T body;
                try {
                    body = callback.convertResponse(rawResponse);
                } catch (Throwable t) {
                    deliverError(callback, rawResponse, t);
                    return;
                } finally {
                    rawResponse.close();
                }
                Response<T> response = Response.success(body, rawResponse);
                OkGo.runOnUiThread(() -> {
                    callback.onSuccess(response);
                    callback.onFinish();
                });
            }
        });
    }

    private void deliverError(AbsCallback<T> callback, okhttp3.Response rawResponse, Throwable e) {
        Response<T> response = Response.error(rawResponse, e);
        OkGo.runOnUiThread(() -> {
            callback.onError(response);
            callback.onFinish();
        });
    }
}
