// Stand-in for the AMap (Gaode) 3D map SDK: the picture of a marker. The stand-in map draws no
// markers, so it carries no picture.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
}
