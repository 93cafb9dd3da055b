// Stand-in for the AMap (Gaode) 3D map SDK: the map's on-screen controls. The stand-in map shows
// no controls.
package com.amap.api.maps;

public final class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
