/*
 * Gives typed handles on the satellite map layout: a Mapbox MapView, three image views, a search
 * text view and the included toolbar, all under a LinearLayout root. inflate inflates the layout
 * and hands the root to bind. bind searches below the root for six ids in field order and wraps
 * the toolbar root in an AppToolbarBinding. It throws on the first id not found.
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
 * Binds content_satelite_map, the satellite view screen.
 */
public final class ContentSateliteMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fabCurrentLocation;

  /**
   * The toolbar's own binding rather than a view; its back button and title are reached through
   * it.
   */
  @NonNull
  public final AppToolbarBinding getToolBarContent;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView mapTilt;

  @NonNull
  public final TextView txtSearch;

  private ContentSateliteMapBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fabCurrentLocation, @NonNull AppToolbarBinding getToolBarContent,
      @NonNull ImageView imgSearch, @NonNull MapView mapView, @NonNull ImageView mapTilt,
      @NonNull TextView txtSearch) {
    this.rootView = rootView;
    this.fabCurrentLocation = fabCurrentLocation;
    this.getToolBarContent = getToolBarContent;
    this.imgSearch = imgSearch;
    this.mapView = mapView;
    this.mapTilt = mapTilt;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSateliteMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSateliteMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.content_satelite_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSateliteMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fabCurrentLocation;
      ImageView fabCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabCurrentLocation == null) {
        break missingId;
      }

      id = R.id.getToolBarContent;
      View getToolBarContent = ViewBindings.findChildViewById(rootView, id);
      if (getToolBarContent == null) {
        break missingId;
      }
      // Runs before the later lookups, so a missing toolbar child throws from
      // AppToolbarBinding.bind even when imgSearch, map_view, mapTilt or txtSearch are also
      // missing.
      AppToolbarBinding binding_getToolBarContent = AppToolbarBinding.bind(getToolBarContent);

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      // The id is map_view while the field is mapView.
      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.mapTilt;
      ImageView mapTilt = ViewBindings.findChildViewById(rootView, id);
      if (mapTilt == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      TextView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // Cast of the root to LinearLayout, done only after all six lookups succeed.
      return new ContentSateliteMapBinding((LinearLayout) rootView, fabCurrentLocation,
          binding_getToolBarContent, imgSearch, mapView, mapTilt, txtSearch);
    }
    // For example, if mapTilt alone is missing, the four lookups before it succeed and the message
    // ends in id/mapTilt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
