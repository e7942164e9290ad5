// Stand-in for the Mapbox Maps SDK v9 (not served; native renderer): layer property constants.
package com.mapbox.mapboxsdk.style.layers;

public final class Property {
    public static final String ICON_ANCHOR_BOTTOM = "bottom";

    private Property() {}
}
