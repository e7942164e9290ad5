// Stand-in for the Mapbox Navigation UI SDK 0.x (not served). NavigationLauncher: there is no turn-by-turn screen
// to open here, so a start only records the options it was given.
package com.mapbox.services.android.navigation.ui.v5;

import android.app.Activity;

public final class NavigationLauncher {
    private static NavigationLauncherOptions lastStarted;

    private NavigationLauncher() {}

    public static void startNavigation(Activity activity, NavigationLauncherOptions options) {
        if (options.directionsRoute() == null) throw new IllegalArgumentException("A DirectionsRoute is required");
        lastStarted = options;
    }

    /** Stand-in only: the options of the last navigation started, or null. */
    public static NavigationLauncherOptions lastStarted() {
        return lastStarted;
    }
}
