/*
 * Stand-in for the OkGo 3.x library (com.lzy.okgo), which Maven Central does not serve: the
 * common part of a request. execute() sends it asynchronously over OkGo's OkHttpClient and hands
 * the outcome to the callback on the main thread.
 */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T, R extends Request> {

    protected String url;
    protected String baseUrl;
    protected Object tag;
    protected int retryCount;
    protected CacheMode cacheMode;
    protected String cacheKey;
    protected long cacheTime;
    protected HttpParams params = new HttpParams();
    protected HttpHeaders headers = new HttpHeaders();

    public Request(String url) {
        this.url = url;
        baseUrl = url;
        OkGo go = OkGo.getInstance();
        // Common params and headers come first, so the request's own values can replace them.
        if (go.getCommonParams() != null) {
            params(go.getCommonParams());
        }
        if (go.getCommonHeaders() != null) {
            headers(go.getCommonHeaders());
        }
        retryCount = go.getRetryCount();
        cacheMode = go.getCacheMode();
        cacheTime = go.getCacheTime();
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    /** Accepted; no cache is kept, so the key is only stored. */
    @SuppressWarnings("unchecked")
    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    /** Accepted; every mode sends a plain network request. */
    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    /** Builds the okhttp3 request for this method, url, params and headers. */
    protected abstract okhttp3.Request generateRequest();

    protected okhttp3.Request.Builder appendHeaders(okhttp3.Request.Builder builder) {
        for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        return builder;
    }

    public void execute(AbsCallback<T> callback) {
        okhttp3.Request request = generateRequest();
        enqueue(OkGo.getInstance().getOkHttpClient().newCall(request), callback, 0);
    }

    private void enqueue(Call call, final AbsCallback<T> callback, final int retried) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only a timeout is retried, up to retryCount more times.
                if (e instanceof SocketTimeoutException && retried < retryCount) {
                    enqueue(call.clone(), callback, retried + 1);
                    return;
                }
                deliverError(callback, Response.<T>error(call, null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                int code = response.code();
                // 404 and server errors are failures; any other status goes to onSuccess with its
                // body, which the caller interprets.
                if (code == 404 || code >= 500) {
                    response.close();
                    deliverError(callback, Response.<T>error(call, response,
                            new IOException("HTTP " + code + " " + response.message())));
                    return;
                }
                T body;
                try {
                    body = callback.convertResponse(response);
                } catch (Throwable t) {
                    deliverError(callback, Response.<T>error(call, response, t));
                    return;
                }
                final Response<T> success = Response.success(body, call, response);
                OkGo.getInstance().getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(success);
                    }
                });
            }
        });
    }

    private void deliverError(final AbsCallback<T> callback, final Response<T> error) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
            }
        });
    }
}
