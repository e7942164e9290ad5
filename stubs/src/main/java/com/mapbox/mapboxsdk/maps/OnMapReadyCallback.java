// Stand-in for the Mapbox Maps SDK v9 (not served; native renderer): the callback MapView.getMapAsync answers.
package com.mapbox.mapboxsdk.maps;

public interface OnMapReadyCallback {
    void onMapReady(MapboxMap mapboxMap);
}
