/*
 * Gives typed access to the views of the activity_route_tracker layout. Callers either use one of
 * the two inflate methods, both of which end in bind, or call bind on a view already inflated from
 * that layout. bind looks up twelve ids in a fixed order and builds the binding only when every
 * one is found. The first id that is not found stops the search, and bind reports it by resource
 * name in a NullPointerException. The toolbar is an included layout, so it is held as its own
 * AppToolbarBinding rather than as a plain view.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.mapboxsdk.maps.MapView;
import com.dalrivik.places.rideme.navigation.mapstracking.R;

/**
 * Holds the views of the activity_route_tracker layout: the map, the live speed, distance and
 * time row, the start/stop buttons and the map-type and saved-list buttons.
 */
public final class ActivityRouteTrackerBinding implements ViewBinding {
  /**
   * Root of the inflated layout: getRoot returns it, and bind searches its descendants for every
   * other view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fabPause;

  @NonNull
  public final FloatingActionButton fabStart;

  @NonNull
  public final ImageView getMapTypesButton;

  @NonNull
  public final ImageView getSavedListButton;

  /**
   * A nested binding for an included layout, not a View; reach the toolbar's views through this
   * object's own fields.
   */
  @NonNull
  public final AppToolbarBinding getToolBarContent;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Looked up under the id map_view, so a missing-view error for this field names map_view, not
   * mapView.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final LinearLayout topLay;

  @NonNull
  public final TextView trackDateTime;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtSpeed;

  @NonNull
  public final TextView txtTime;

  private ActivityRouteTrackerBinding(@NonNull LinearLayout rootView, @NonNull FloatingActionButton fabPause, @NonNull FloatingActionButton fabStart, @NonNull ImageView getMapTypesButton, @NonNull ImageView getSavedListButton, @NonNull AppToolbarBinding getToolBarContent, @NonNull LinearLayout llBottom, @NonNull MapView mapView, @NonNull LinearLayout topLay, @NonNull TextView trackDateTime, @NonNull TextView txtDistance, @NonNull TextView txtSpeed, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.fabPause = fabPause;
    this.fabStart = fabStart;
    this.getMapTypesButton = getMapTypesButton;
    this.getSavedListButton = getSavedListButton;
    this.getToolBarContent = getToolBarContent;
    this.llBottom = llBottom;
    this.mapView = mapView;
    this.topLay = topLay;
    this.trackDateTime = trackDateTime;
    this.txtDistance = txtDistance;
    this.txtSpeed = txtSpeed;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and the caller must
    // attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are generated for it, but attach is always
    // false here. With true, LayoutInflater would return the parent instead of the layout root,
    // and bind needs the root. Attaching happens on the next line, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_route_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** A missing id throws NullPointerException naming it. */
  @NonNull
  public static ActivityRouteTrackerBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it still names the view that
    // was not found.
    int id;
    // Each break leaves this block and skips the constructor call; leaving the block is the only
    // way to reach the throw below.
    missingId: {
      id = R.id.fabPause;
      FloatingActionButton fabPause = ViewBindings.findChildViewById(rootView, id);
      if (fabPause == null) {
        break missingId;
      }

      id = R.id.fabStart;
      FloatingActionButton fabStart = ViewBindings.findChildViewById(rootView, id);
      if (fabStart == null) {
        break missingId;
      }

      id = R.id.getMapTypesButton;
      ImageView getMapTypesButton = ViewBindings.findChildViewById(rootView, id);
      if (getMapTypesButton == null) {
        break missingId;
      }

      id = R.id.getSavedListButton;
      ImageView getSavedListButton = ViewBindings.findChildViewById(rootView, id);
      if (getSavedListButton == null) {
        break missingId;
      }

      id = R.id.getToolBarContent;
      // Fetched as a plain View because it is the root of an included layout.
      // AppToolbarBinding.bind then resolves that layout's own views, and any exception it throws
      // propagates from here before later ids are checked.
      View getToolBarContent = ViewBindings.findChildViewById(rootView, id);
      if (getToolBarContent == null) {
        break missingId;
      }
      AppToolbarBinding binding_getToolBarContent = AppToolbarBinding.bind(getToolBarContent);

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.topLay;
      LinearLayout topLay = ViewBindings.findChildViewById(rootView, id);
      if (topLay == null) {
        break missingId;
      }

      id = R.id.trackDateTime;
      TextView trackDateTime = ViewBindings.findChildViewById(rootView, id);
      if (trackDateTime == null) {
        break missingId;
      }

      id = R.id.txtDistance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txtSpeed;
      TextView txtSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeed == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of another type throws
      // ClassCastException here even after every lookup succeeded.
      return new ActivityRouteTrackerBinding((LinearLayout) rootView, fabPause, fabStart, getMapTypesButton, getSavedListButton, binding_getToolBarContent, llBottom, mapView, topLay, trackDateTime, txtDistance, txtSpeed, txtTime);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, if
    // only txtTime is absent, the eleven earlier lookups succeed, id is left at R.id.txtTime, and
    // the message ends with that name. Only the first missing id in lookup order is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
