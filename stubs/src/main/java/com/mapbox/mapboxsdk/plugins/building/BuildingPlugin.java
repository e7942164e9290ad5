// Stand-in for the Mapbox building plugin v9 (not served; needs the native renderer). BuildingPlugin: draws no
// 3D buildings; keeps whether they are shown and from which zoom.
package com.mapbox.mapboxsdk.plugins.building;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

public final class BuildingPlugin {
    private boolean visible;
    private float minZoomLevel;

    public BuildingPlugin(MapView mapView, MapboxMap map, Style style) {}

    public void setVisibility(boolean visible) {
        this.visible = visible;
    }

    public void setMinZoomLevel(float minZoomLevel) {
        this.minZoomLevel = minZoomLevel;
    }

    /** Stand-in only: whether the buildings are shown. */
    public boolean isVisible() {
        return visible;
    }

    /** Stand-in only: the zoom from which buildings are shown. */
    public float getMinZoomLevel() {
        return minZoomLevel;
    }
}
