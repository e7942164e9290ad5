// Stand-in for the Mapbox Maps SDK v9 (not served; native renderer). CameraUpdate: the camera a move ends at.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public interface CameraUpdate {
    CameraPosition getCameraPosition(MapboxMap mapboxMap);
}
