/*
 * Stand-in for the OkGo 3.x library (com.lzy.okgo), which Maven Central does not serve: a
 * cookie store kept in memory and persisted in SharedPreferences, so cookies survive restarts.
 * Cookies are grouped by the host that set them; each is stored in its Set-Cookie form.
 */
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SPCookieStore implements CookieStore {

    private static final String COOKIE_PREFS = "okgo_cookie";
    private static final String COOKIE_NAME_PREFIX = "cookie_";

    /** host -> (name@domain -> cookie) */
    private final Map<String, ConcurrentHashMap<String, Cookie>> cookies = new ConcurrentHashMap<>();
    private final SharedPreferences cookiePrefs;

    public SPCookieStore(Context context) {
        cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        // Reloads what earlier runs saved, dropping cookies that have expired since.
        for (Map.Entry<String, ?> entry : cookiePrefs.getAll().entrySet()) {
            String host = entry.getKey();
            if (host.startsWith(COOKIE_NAME_PREFIX) || !(entry.getValue() instanceof String)) {
                continue;
            }
            ConcurrentHashMap<String, Cookie> hostCookies = new ConcurrentHashMap<>();
            for (String token : TextUtils.split((String) entry.getValue(), ",")) {
                String encoded = cookiePrefs.getString(COOKIE_NAME_PREFIX + token, null);
                if (encoded == null) {
                    continue;
                }
                // Each cookie is stored as its Set-Cookie text and is parsed again here against an
                // https URL of its host. OkGo instead stores each cookie as a hex-encoded
                // serialized object.
                Cookie cookie = Cookie.parse(HttpUrl.get("https://" + host + "/"), encoded);
                if (cookie != null && !isCookieExpired(cookie)) {
                    hostCookies.put(token, cookie);
                }
            }
            cookies.put(host, hostCookies);
        }
    }

    private static String getCookieToken(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain();
    }

    private static boolean isCookieExpired(Cookie cookie) {
        return cookie.expiresAt() < System.currentTimeMillis();
    }

    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> urlCookies) {
        String host = url.host();
        ConcurrentHashMap<String, Cookie> hostCookies = cookies.get(host);
        if (hostCookies == null) {
            hostCookies = new ConcurrentHashMap<>();
            cookies.put(host, hostCookies);
        }
        SharedPreferences.Editor editor = cookiePrefs.edit();
        for (Cookie cookie : urlCookies) {
            String token = getCookieToken(cookie);
            // An already expired cookie is how a server deletes one.
            if (isCookieExpired(cookie)) {
                hostCookies.remove(token);
                editor.remove(COOKIE_NAME_PREFIX + token);
            } else {
                hostCookies.put(token, cookie);
                editor.putString(COOKIE_NAME_PREFIX + token, cookie.toString());
            }
        }
        editor.putString(host, TextUtils.join(",", hostCookies.keySet()));
        editor.apply();
    }

    @Override
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        ConcurrentHashMap<String, Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies == null) {
            return result;
        }
        for (Cookie cookie : hostCookies.values()) {
            if (!isCookieExpired(cookie) && cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }
}
