/*
 * Stand-in for the OkGo 3.x library (com.lzy.okgo), which Maven Central does not serve: the
 * storage behind CookieJarImpl.
 */
package com.lzy.okgo.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {

    /** Keeps the cookies a response to url set. */
    void saveCookie(HttpUrl url, List<Cookie> cookies);

    /** The unexpired cookies that apply to a request to url. */
    List<Cookie> loadCookie(HttpUrl url);
}
