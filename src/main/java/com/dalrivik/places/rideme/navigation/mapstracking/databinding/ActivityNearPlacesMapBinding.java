/*
 * Keeps typed references to every required view of activity_near_places_map, so callers need no
 * findViewById. bind walks seven ids in a fixed order: fab, toolbar include, map, loading include,
 * list, then the two texts. It binds both includes through their own binding classes. The first
 * absent id aborts with a NullPointerException naming it. After construction the instance holds
 * nothing but these final references.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrivik.places.rideme.navigation.mapstracking.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.mapboxsdk.maps.MapView;

/**
 * Binds activity_near_places_map: the toolbar and loading includes, the map, the address line, the map-style button, the "no places" text and the places list.
 */
public final class ActivityNearPlacesMapBinding implements ViewBinding {
  /**
   * The layout's top view, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fabChangeMap;

  @NonNull
  public final AppToolbarBinding getToolBarContent;

  /**
   * Mapbox MapView held by reference only; any lifecycle calls the map needs are up to the owner
   * of this binding.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Binding of the loading include, created by LoadingCounrtyBinding.bind from the include's root
   * view.
   */
  @NonNull
  public final LoadingCounrtyBinding placesLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoPlaces;

  @NonNull
  public final TextView txtAddress;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private ActivityNearPlacesMapBinding(@NonNull LinearLayout rootView, @NonNull FloatingActionButton fabChangeMap, @NonNull AppToolbarBinding getToolBarContent, @NonNull MapView mapView, @NonNull LoadingCounrtyBinding placesLoading, @NonNull RecyclerView recyclerView, @NonNull TextView tvNoPlaces, @NonNull TextView txtAddress) {
    this.rootView = rootView;
    this.fabChangeMap = fabChangeMap;
    this.getToolBarContent = getToolBarContent;
    this.mapView = mapView;
    this.placesLoading = placesLoading;
    this.recyclerView = recyclerView;
    this.tvNoPlaces = tvNoPlaces;
    this.txtAddress = txtAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearPlacesMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearPlacesMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root's layout params come from the
    // parent's type.
    View root = inflater.inflate(R.layout.activity_near_places_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearPlacesMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fabChangeMap;
      FloatingActionButton fabChangeMap = ViewBindings.findChildViewById(rootView, id);
      if (fabChangeMap == null) {
        break missingId;
      }

      id = R.id.getToolBarContent;
      View v_getToolBarContent = ViewBindings.findChildViewById(rootView, id);
      if (v_getToolBarContent == null) {
        break missingId;
      }
      AppToolbarBinding getToolBarContent = AppToolbarBinding.bind(v_getToolBarContent);

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.placesLoading;
      // Includes are found by the id on their include tag, then passed as a plain View to the
      // nested bind.
      View v_placesLoading = ViewBindings.findChildViewById(rootView, id);
      if (v_placesLoading == null) {
        break missingId;
      }
      LoadingCounrtyBinding placesLoading = LoadingCounrtyBinding.bind(v_placesLoading);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Example: if both tvNoPlaces and txtAddress are missing, the break here fires first, so
      // only tvNoPlaces appears in the message.
      id = R.id.tvNoPlaces;
      TextView tvNoPlaces = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPlaces == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      return new ActivityNearPlacesMapBinding((LinearLayout) rootView, fabChangeMap, getToolBarContent, mapView, placesLoading, recyclerView, tvNoPlaces, txtAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
