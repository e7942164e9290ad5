// Stand-in for the Mapbox Maps SDK v9 (not served; native renderer). LocationComponent: draws no puck; keeps its
// modes and the last location, and in TRACKING mode moves the camera to each location. With the default engine
// it takes fixes from mapbox-android-core's LocationEngine while enabled.
package com.mapbox.mapboxsdk.location;

import android.location.Location;
import android.os.Looper;

import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineProvider;
import com.mapbox.android.core.location.LocationEngineRequest;
import com.mapbox.android.core.location.LocationEngineResult;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.modes.CameraMode;
import com.mapbox.mapboxsdk.location.modes.RenderMode;
import com.mapbox.mapboxsdk.maps.MapboxMap;

public final class LocationComponent {
    private final MapboxMap map;
    private LocationComponentActivationOptions options;
    private boolean enabled;
    private int cameraMode = CameraMode.NONE;
    private int renderMode = RenderMode.NORMAL;
    private Location lastLocation;
    private LocationEngine engine;
    private final LocationEngineCallback<LocationEngineResult> engineCallback = new LocationEngineCallback<LocationEngineResult>() {
        @Override
        public void onSuccess(LocationEngineResult result) {
            forceLocationUpdate(result.getLastLocation());
        }

        @Override
        public void onFailure(Exception exception) {}
    };

    public LocationComponent(MapboxMap map) {
        this.map = map;
    }

    public void activateLocationComponent(LocationComponentActivationOptions options) {
        this.options = options;
    }

    public boolean isLocationComponentEnabled() {
        return enabled;
    }

    public void setLocationComponentEnabled(boolean enabled) {
        // The SDK throws its own LocationComponentNotInitializedException when the component was
        // not activated; this stub throws IllegalStateException instead.
        if (options == null) throw new IllegalStateException("activateLocationComponent() was not called");
        this.enabled = enabled;
        if (enabled && options.useDefaultLocationEngine() && engine == null) {
            engine = LocationEngineProvider.getBestLocationEngine(options.context());
            try {
                engine.requestLocationUpdates(new LocationEngineRequest.Builder(1000).build(), engineCallback, Looper.getMainLooper());
                engine.getLastLocation(engineCallback);
            } catch (SecurityException e) {
                engine = null;
            }
        } else if (!enabled) {
            onDestroy();
        }
    }

    public int getCameraMode() {
        return cameraMode;
    }

    /**
     * Only the mode is stored; this stub does not move the camera to the last location when
     * TRACKING is set, it waits for the next fix.
     */
    public void setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
    }

    public int getRenderMode() {
        return renderMode;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public void forceLocationUpdate(Location location) {
        if (location == null) return;
        lastLocation = location;
        if (enabled && cameraMode == CameraMode.TRACKING) {
            map.animateCamera(m -> new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()),
                    m.getCameraPosition().zoom, m.getCameraPosition().tilt, m.getCameraPosition().bearing));
        }
    }

    public Location getLastKnownLocation() {
        return lastLocation;
    }

    /** Stops the default engine; MapView.onDestroy calls it. */
    public void onDestroy() {
        if (engine != null) engine.removeLocationUpdates(engineCallback);
        engine = null;
    }
}
