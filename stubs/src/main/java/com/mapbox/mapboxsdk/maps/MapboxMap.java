// Stand-in for the Mapbox Maps SDK v9 (not served; native renderer). MapboxMap: keeps the camera, the style
// (loaded on the main looper after setStyle), markers, click listeners, UiSettings and the location component.
// Nothing is drawn; performMapClick lets a test tap the map as a user would.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MapboxMap {
    /** A tap hits a marker or symbol within this many pixels. */
    private static final float TAP_RADIUS_PX = 24;
    private final MapView mapView;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final LocationComponent locationComponent = new LocationComponent(this);
    private final List<Style.OnStyleLoaded> styleWaiters = new ArrayList<>();
    private final List<OnMapClickListener> clickListeners = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
    private Style style;
    private int styleLoads;
    private boolean destroyed;

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
    }

    int width() {
        return mapView.getWidth() > 0 ? mapView.getWidth() : 512;
    }

    int height() {
        return mapView.getHeight() > 0 ? mapView.getHeight() : 512;
    }

    void onDestroy() {
        destroyed = true;
        locationComponent.onDestroy();
    }

    public void setStyle(String uri) {
        setStyle(new Style.Builder().fromUri(uri), null);
    }

    public void setStyle(String uri, Style.OnStyleLoaded callback) {
        setStyle(new Style.Builder().fromUri(uri), callback);
    }

    public void setStyle(Style.Builder builder) {
        setStyle(builder, null);
    }

    /** The old style is dropped at once; the new one loads on the main looper, then the callbacks run. */
    public void setStyle(Style.Builder builder, Style.OnStyleLoaded callback) {
        style = null;
        int load = ++styleLoads;
        main.post(() -> {
            if (destroyed || load != styleLoads) return;
            style = new Style(builder);
            if (callback != null) callback.onStyleLoaded(style);
            List<Style.OnStyleLoaded> waiters = new ArrayList<>(styleWaiters);
            styleWaiters.clear();
            for (Style.OnStyleLoaded waiter : waiters) waiter.onStyleLoaded(style);
        });
    }

    public Style getStyle() {
        return style;
    }

    public void getStyle(Style.OnStyleLoaded callback) {
        if (style != null) callback.onStyleLoaded(style);
        else styleWaiters.add(callback);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void animateCamera(CameraUpdate update) {
        camera = update.getCameraPosition(this);
    }

    /** No animation is drawn: the camera takes its end position at once. */
    public void animateCamera(CameraUpdate update, int durationMs) {
        camera = update.getCameraPosition(this);
    }

    public CameraPosition getCameraForLatLngBounds(LatLngBounds bounds, int[] padding) {
        double w = Math.max(1, width() - padding[0] - padding[2]);
        double h = Math.max(1, height() - padding[1] - padding[3]);
        double zoom = Math.min(Math.log(w / (Projection.pixelsPerDegree(0) * bounds.getLongitudeSpan())),
                Math.log(h / (Projection.pixelsPerDegree(0) * bounds.getLatitudeSpan()))) / Math.log(2);
        return new CameraPosition(bounds.getCenter(), Math.max(0, Math.min(25.5, zoom)), camera.tilt, camera.bearing);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public LocationComponent getLocationComponent() {
        return locationComponent;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = options.getMarker();
        markers.add(marker);
        return marker;
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public void clear() {
        markers.clear();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        clickListeners.add(listener);
    }

    /** Features of the style's symbol layers (all, or those named) drawn within the tap radius of the pixel, top layer first. */
    public List<Feature> queryRenderedFeatures(PointF pixel, String... layerIds) {
        List<Feature> found = new ArrayList<>();
        if (style == null) return found;
        for (int i = style.layers.size() - 1; i >= 0; i--) {
            Layer layer = style.layers.get(i);
            if (!(layer instanceof SymbolLayer)) continue;
            if (layerIds != null && layerIds.length > 0 && !Arrays.asList(layerIds).contains(layer.getId())) continue;
            Source source = style.getSource(((SymbolLayer) layer).getSourceId());
            if (!(source instanceof GeoJsonSource)) continue;
            for (Feature feature : ((GeoJsonSource) source).querySourceFeatures(((SymbolLayer) layer).getFilter())) {
                if (!(feature.geometry() instanceof Point)) continue;
                Point point = (Point) feature.geometry();
                if (isNear(pixel, new LatLng(point.latitude(), point.longitude()))) found.add(feature);
            }
        }
        return found;
    }

    private boolean isNear(PointF pixel, LatLng latLng) {
        PointF p = projection.toScreenLocation(latLng);
        return Math.hypot(p.x - pixel.x, p.y - pixel.y) <= TAP_RADIUS_PX;
    }

    /**
     * Stand-in only: a user's tap on the map at the point. A marker under it goes to the marker listener first;
     * otherwise the map click listeners run until one consumes the tap. Returns whether it was consumed.
     */
    public boolean performMapClick(LatLng point) {
        PointF pixel = projection.toScreenLocation(point);
        for (Marker marker : new ArrayList<>(markers)) {
            if (isNear(pixel, marker.getPosition()) && markerClickListener != null
                    && markerClickListener.onMarkerClick(marker)) return true;
        }
        for (OnMapClickListener listener : new ArrayList<>(clickListeners)) {
            if (listener.onMapClick(point)) return true;
        }
        return false;
    }

    public interface OnMapClickListener {
        boolean onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
