// Stand-in for the Mapbox Maps SDK v9 (not served; native renderer). Projection: a linear (equirectangular)
// mapping from LatLng to view pixels around the camera target, 512 px per 360 degrees at zoom 0.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

public final class Projection {
    private final MapboxMap map;

    Projection(MapboxMap map) {
        this.map = map;
    }

    static double pixelsPerDegree(double zoom) {
        return 512 * Math.pow(2, zoom) / 360;
    }

    public PointF toScreenLocation(LatLng latLng) {
        CameraPosition c = map.getCameraPosition();
        double s = pixelsPerDegree(c.zoom);
        return new PointF((float) ((latLng.getLongitude() - c.target.getLongitude()) * s + map.width() / 2.0),
                (float) ((c.target.getLatitude() - latLng.getLatitude()) * s + map.height() / 2.0));
    }
}
