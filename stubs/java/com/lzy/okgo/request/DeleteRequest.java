/*
 * Stand-in for the OkGo 3.x library (com.lzy.okgo), which Maven Central does not serve: a
 * DELETE request; the body is the upJson text or else the params as a form.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class DeleteRequest<T> extends BodyRequest<T, DeleteRequest<T>> {

    public DeleteRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        return appendHeaders(new okhttp3.Request.Builder())
                .delete(generateRequestBody()).url(url).tag(tag).build();
    }
}
