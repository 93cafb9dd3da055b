/*
 * Stand-in for the OkGo 3.x library (com.lzy.okgo), which Maven Central does not serve: a GET
 * request; the params go into the query string.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        HttpUrl.Builder urlBuilder = HttpUrl.get(baseUrl).newBuilder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                urlBuilder.addQueryParameter(entry.getKey(), value);
            }
        }
        HttpUrl httpUrl = urlBuilder.build();
        url = httpUrl.toString();
        return appendHeaders(new okhttp3.Request.Builder()).get().url(httpUrl).tag(tag).build();
    }
}
