// Stand-in for the Mapbox Maps SDK v9 (not served; native renderer). UiSettings: keeps the compass settings.
package com.mapbox.mapboxsdk.maps;

import android.view.Gravity;

public final class UiSettings {
    private boolean compassEnabled = true;
    private int compassGravity = Gravity.TOP | Gravity.END;
    private final int[] compassMargins = new int[4];

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public int getCompassGravity() {
        return compassGravity;
    }

    public void setCompassGravity(int gravity) {
        compassGravity = gravity;
    }

    /**
     * This stub only stores the margins; the SDK also applies them to the compass view.
     */
    public void setCompassMargins(int left, int top, int right, int bottom) {
        compassMargins[0] = left;
        compassMargins[1] = top;
        compassMargins[2] = right;
        compassMargins[3] = bottom;
    }
}
