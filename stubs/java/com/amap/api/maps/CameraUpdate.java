// Stand-in for the AMap (Gaode) 3D map SDK: a move of the map's view. The stand-in map draws
// nothing, so a move carries nothing.
package com.amap.api.maps;

public final class CameraUpdate {

    CameraUpdate() {
    }
}
