// Stand-in for the AMap (Gaode) search SDK: a search error, and the result codes searches answer.
package com.amap.api.services.core;

public class AMapException extends Exception {
    /** The search went well. */
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The search could not be carried out. */
    public static final int CODE_AMAP_CLIENT_UNKNOWN_ERROR = 1900;
    /** The search was asked without a query. */
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;

    public AMapException(String message) {
        super(message);
    }
}
