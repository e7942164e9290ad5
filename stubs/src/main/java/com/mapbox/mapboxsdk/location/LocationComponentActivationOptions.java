// Stand-in for the Mapbox Maps SDK v9 (not served; native renderer): the options LocationComponent is activated with.
package com.mapbox.mapboxsdk.location;

import android.content.Context;

import com.mapbox.mapboxsdk.maps.Style;

public final class LocationComponentActivationOptions {
    private final Context context;
    private final boolean useDefaultLocationEngine;

    private LocationComponentActivationOptions(Context context, boolean useDefaultLocationEngine) {
        this.context = context;
        this.useDefaultLocationEngine = useDefaultLocationEngine;
    }

    public static Builder builder(Context context, Style style) {
        // This stub ignores the style, unlike the SDK, which keeps it and whose build() throws
        // IllegalArgumentException when the style is not fully loaded.
        return new Builder(context);
    }

    public Context context() {
        return context;
    }

    public boolean useDefaultLocationEngine() {
        return useDefaultLocationEngine;
    }

    public static final class Builder {
        private final Context context;
        private boolean useDefaultLocationEngine = true;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder useDefaultLocationEngine(boolean use) {
            useDefaultLocationEngine = use;
            return this;
        }

        public LocationComponentActivationOptions build() {
            return new LocationComponentActivationOptions(context, useDefaultLocationEngine);
        }
    }
}
