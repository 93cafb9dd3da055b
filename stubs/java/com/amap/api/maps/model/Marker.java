// Stand-in for the AMap (Gaode) 3D map SDK: a marker on the map. The stand-in map draws nothing, so
// moving a marker changes nothing on screen.
package com.amap.api.maps.model;

public final class Marker {

    public void setPosition(LatLng position) {
    }
}
