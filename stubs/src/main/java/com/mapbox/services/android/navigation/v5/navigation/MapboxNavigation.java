// Stand-in for the Mapbox Navigation SDK 0.x (not served). MapboxNavigation: only the type that NavigationMapRoute's
// constructor names; no turn-by-turn session is run.
package com.mapbox.services.android.navigation.v5.navigation;

public class MapboxNavigation {
}
