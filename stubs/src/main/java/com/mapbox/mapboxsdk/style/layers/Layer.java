// Stand-in for the Mapbox Maps SDK v9 (not served; native renderer). Layer: an id and its source (nothing is
// drawn, so the property values set on it are not kept).
package com.mapbox.mapboxsdk.style.layers;

import com.mapbox.mapboxsdk.style.expressions.Expression;

public abstract class Layer {
    private final String id;
    final String sourceId;
    Expression filter;

    Layer(String id, String sourceId) {
        this.id = id;
        this.sourceId = sourceId;
    }

    public String getId() {
        return id;
    }

    public void setProperties(PropertyValue<?>... values) {
    }
}
