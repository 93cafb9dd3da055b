/*
 * Stand-in for the OkGo 3.x library (com.lzy.okgo), which Maven Central does not serve: the cache
 * modes the app names. No response cache is kept; every mode sends a plain network request.
 */
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Follows the HTTP caching rules; here it is a plain network request. */
    DEFAULT,
    /** No caching at all. */
    NO_CACHE
}
