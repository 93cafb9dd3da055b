/*
 * Stand-in for the OkGo 3.x library (com.lzy.okgo), which Maven Central does not serve: the
 * outcome of one request as handed to a callback.
 */
package com.lzy.okgo.model;

import okhttp3.Call;

public final class Response<T> {

    private T body;
    private Throwable throwable;
    private Call rawCall;
    private okhttp3.Response rawResponse;

    public static <T> Response<T> success(T body, Call rawCall, okhttp3.Response rawResponse) {
        Response<T> response = new Response<>();
        response.body = body;
        response.rawCall = rawCall;
        response.rawResponse = rawResponse;
        return response;
    }

    /** rawResponse is null when no HTTP response arrived (connection failure, timeout...). */
    public static <T> Response<T> error(Call rawCall, okhttp3.Response rawResponse, Throwable throwable) {
        Response<T> response = new Response<>();
        response.throwable = throwable;
        response.rawCall = rawCall;
        response.rawResponse = rawResponse;
        return response;
    }

    public T body() {
        return body;
    }

    /**
     * The HTTP reason phrase. Without an HTTP response this is the failure itself, so the
     * message is never null when a request failed.
     */
    public String message() {
        if (rawResponse != null) {
            return rawResponse.message();
        }
        return throwable == null ? null : throwable.toString();
    }

    public Throwable getException() {
        return throwable;
    }
}
