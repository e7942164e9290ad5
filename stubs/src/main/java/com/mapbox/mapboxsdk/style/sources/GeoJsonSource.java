// Stand-in for the Mapbox Maps SDK v9 (not served; native renderer). GeoJsonSource: keeps the FeatureCollection
// (mapbox-sdk-geojson) it was last given.
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.util.ArrayList;
import java.util.List;

public class GeoJsonSource extends Source {
    private FeatureCollection features;

    public GeoJsonSource(String id, FeatureCollection features) {
        super(id);
        this.features = features;
    }

    public void setGeoJson(FeatureCollection features) {
        this.features = features;
    }

    /** The source's features that pass the filter (all of them for a null filter). */
    public List<Feature> querySourceFeatures(Expression filter) {
        List<Feature> found = new ArrayList<>();
        if (features == null || features.features() == null) return found;
        for (Feature feature : features.features()) {
            if (filter == null || Boolean.TRUE.equals(filter.evaluate(feature))) found.add(feature);
        }
        return found;
    }
}
