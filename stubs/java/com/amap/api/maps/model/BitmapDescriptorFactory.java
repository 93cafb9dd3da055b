// Stand-in for the AMap (Gaode) 3D map SDK: makes marker pictures.
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {
    public static final float HUE_RED = 0.0f;

    /**
     * The standard pin in the given hue.
     */
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor();
    }
}
