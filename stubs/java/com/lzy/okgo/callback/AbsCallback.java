/*
 * Stand-in for the OkGo 3.x library (com.lzy.okgo), which Maven Central does not serve: the
 * callback of a request. onSuccess and onError are called on the main thread.
 */
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> {

    /** Turns the raw okhttp3 response into the body type; runs on the network thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    /** Default handling only logs the failure. */
    public void onError(Response<T> response) {
        Log.w("OkGo", "request failed: " + response.message(), response.getException());
    }
}
