// Stand-in for the AMap (Gaode) 3D map SDK: the controller of a MapView. The map tiles come from
// the AMap service, which is not reachable here, so nothing is drawn: markers are handed out but
// not shown, and moving the view changes nothing on screen.
package com.amap.api.maps;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

public final class AMap {
    private final UiSettings uiSettings = new UiSettings();

    AMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void animateCamera(CameraUpdate update) {
    }
}
