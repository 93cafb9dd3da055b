/*
 * Stand-in for the OkGo 3.x library (com.lzy.okgo), which Maven Central does not serve: a
 * POST request; the body is the upJson text or else the params as a form.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        return appendHeaders(new okhttp3.Request.Builder())
                .post(generateRequestBody()).url(url).tag(tag).build();
    }
}
