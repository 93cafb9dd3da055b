/*
 * Stand-in for the OkGo 3.x library (com.lzy.okgo), which Maven Central does not serve: request
 * parameters, sent as the query string of a GET or as the form body of a POST/PUT/DELETE.
 */
package com.lzy.okgo.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

public class HttpParams {

    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");

    /** By default a second put of the same key replaces the first value. */
    public static final boolean IS_REPLACE = true;

    public LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    public void put(HttpParams params) {
        if (params != null && params.urlParamsMap != null) {
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                urlParamsMap.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            }
        }
    }

    /** isReplace[0] false adds another value under the key instead of replacing it. */
    public void put(String key, String value, boolean... isReplace) {
        put(key, value, isReplace.length > 0 ? isReplace[0] : IS_REPLACE);
    }

    public void put(String key, int value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace.length > 0 ? isReplace[0] : IS_REPLACE);
    }

    public void put(String key, boolean value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace.length > 0 ? isReplace[0] : IS_REPLACE);
    }

    private void put(String key, String value, boolean isReplace) {
        // A null key or value is dropped, so an absent field is simply not sent.
        if (key != null && value != null) {
            List<String> values = urlParamsMap.get(key);
            if (values == null) {
                values = new ArrayList<>();
                urlParamsMap.put(key, values);
            }
            if (isReplace) {
                values.clear();
            }
            values.add(value);
        }
    }

    @Override
    public String toString() {
        return urlParamsMap.toString();
    }
}
