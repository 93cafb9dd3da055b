// Stand-in for the AMap (Gaode) 3D map SDK: how a new marker looks. The stand-in map draws no
// markers, so the options are accepted and not kept.
package com.amap.api.maps.model;

public final class MarkerOptions {

    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
