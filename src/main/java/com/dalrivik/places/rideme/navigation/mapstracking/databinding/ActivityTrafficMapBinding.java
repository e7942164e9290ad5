/*
 * Binds the activity_traffic_map layout to typed fields: a map view, a search text, two image
 * views and two included layouts held as nested bindings. Both inflate methods end in bind. bind
 * resolves six ids in a fixed order and binds each included layout as soon as its root is found.
 * It builds the binding only when every lookup succeeds, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrivik.places.rideme.navigation.mapstracking.R;
import com.mapbox.mapboxsdk.maps.MapView;

/**
 * Binds activity_traffic_map, the traffic map screen.
 */
public final class ActivityTrafficMapBinding implements ViewBinding {
  /**
   * Layout root: getRoot returns it, and bind searches its descendants for the other views.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView getCurrentLocationButton;

  @NonNull
  public final AppToolbarBinding getToolBarContent;

  @NonNull
  public final ImageView legendButton;

  /**
   * Looked up under the id map_view, so an error for this field names map_view rather than
   * mapView.
   */
  @NonNull
  public final MapView mapView;

  /**
   * A nested binding built by RouteSignBinding.bind from the included layout's root; its own
   * fields give that layout's views.
   */
  @NonNull
  public final RouteSignBinding routeSign;

  @NonNull
  public final TextView txtSearch;

  private ActivityTrafficMapBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView getCurrentLocationButton, @NonNull AppToolbarBinding getToolBarContent,
      @NonNull ImageView legendButton, @NonNull MapView mapView,
      @NonNull RouteSignBinding routeSign, @NonNull TextView txtSearch) {
    this.rootView = rootView;
    this.getCurrentLocationButton = getCurrentLocationButton;
    this.getToolBarContent = getToolBarContent;
    this.legendButton = legendButton;
    this.mapView = mapView;
    this.routeSign = routeSign;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrafficMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrafficMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent. Attaching is
    // done below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_traffic_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrafficMapBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the throw after the block can name the missing view.
    int id;
    missingId: {
      id = R.id.getCurrentLocationButton;
      ImageView getCurrentLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (getCurrentLocationButton == null) {
        break missingId;
      }

      id = R.id.getToolBarContent;
      View getToolBarContent = ViewBindings.findChildViewById(rootView, id);
      if (getToolBarContent == null) {
        break missingId;
      }
      AppToolbarBinding binding_getToolBarContent = AppToolbarBinding.bind(getToolBarContent);

      id = R.id.legendButton;
      ImageView legendButton = ViewBindings.findChildViewById(rootView, id);
      if (legendButton == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.routeSign;
      // Fetched as a plain View because it roots an included layout, and it is checked for null
      // before RouteSignBinding.bind receives it. An exception from that call stops the search
      // before txtSearch is checked.
      View routeSign = ViewBindings.findChildViewById(rootView, id);
      if (routeSign == null) {
        break missingId;
      }
      RouteSignBinding binding_routeSign = RouteSignBinding.bind(routeSign);

      id = R.id.txtSearch;
      TextView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityTrafficMapBinding((LinearLayout) rootView, getCurrentLocationButton, binding_getToolBarContent, legendButton, mapView, binding_routeSign, txtSearch);
    }
    // For example, if only txtSearch is absent, the five earlier lookups and both nested binds
    // succeed, id is left at R.id.txtSearch, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
