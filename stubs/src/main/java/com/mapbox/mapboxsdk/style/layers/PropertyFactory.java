// Stand-in for the Mapbox Maps SDK v9 (not served; native renderer). PropertyFactory: named layer property values.
package com.mapbox.mapboxsdk.style.layers;

public final class PropertyFactory {
    private PropertyFactory() {}

    public static PropertyValue<String> iconImage(String value) {
        return new PropertyValue<>("icon-image", value);
    }

    public static PropertyValue<Boolean> iconAllowOverlap(Boolean value) {
        return new PropertyValue<>("icon-allow-overlap", value);
    }

    public static PropertyValue<Boolean> iconIgnorePlacement(Boolean value) {
        return new PropertyValue<>("icon-ignore-placement", value);
    }

    public static PropertyValue<Float[]> iconOffset(Float[] value) {
        return new PropertyValue<>("icon-offset", value);
    }

    public static PropertyValue<String> iconAnchor(String value) {
        return new PropertyValue<>("icon-anchor", value);
    }

    public static PropertyValue<Float[]> lineDasharray(Float[] value) {
        return new PropertyValue<>("line-dasharray", value);
    }

    public static PropertyValue<String> lineCap(String value) {
        return new PropertyValue<>("line-cap", value);
    }

    public static PropertyValue<String> lineJoin(String value) {
        return new PropertyValue<>("line-join", value);
    }

    public static PropertyValue<Float> lineWidth(Float value) {
        return new PropertyValue<>("line-width", value);
    }

    /**
     * This stub keeps the packed color int, whereas the SDK turns it into an rgba string and
     * returns a PropertyValue<String>.
     */
    public static PropertyValue<Integer> lineColor(int value) {
        return new PropertyValue<>("line-color", value);
    }
}
