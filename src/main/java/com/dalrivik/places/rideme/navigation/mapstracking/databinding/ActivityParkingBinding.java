/*
 * Holds typed references to activity_parking's two buttons, toolbar include, map and two texts.
 * Inflation ends in bind, which resolves six ids in declaration order and builds the instance only
 * when all are present. Nothing here sets text, listeners or map state.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.dalrivik.places.rideme.navigation.mapstracking.R;

/**
 * Holds the views of the activity_parking layout: the map, the saved spot's time and address
 * and the save and clear buttons.
 */
public final class ActivityParkingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClearParking;

  @NonNull
  public final Button btnSaveParking;

  @NonNull
  public final AppToolbarBinding getToolBarContent;

  /**
   * Filled from the id map_view rather than mapView, so renaming that id in the layout requires
   * changing bind as well.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView txtParkingAddress;

  @NonNull
  public final TextView txtParkingTime;

  private ActivityParkingBinding(@NonNull LinearLayout rootView, @NonNull Button btnClearParking, @NonNull Button btnSaveParking, @NonNull AppToolbarBinding getToolBarContent, @NonNull MapView mapView, @NonNull TextView txtParkingAddress, @NonNull TextView txtParkingTime) {
    this.rootView = rootView;
    this.btnClearParking = btnClearParking;
    this.btnSaveParking = btnSaveParking;
    this.getToolBarContent = getToolBarContent;
    this.mapView = mapView;
    this.txtParkingAddress = txtParkingAddress;
    this.txtParkingTime = txtParkingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form returns a detached root, suited to setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_parking, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** A missing id throws NullPointerException naming it. */
  @NonNull
  public static ActivityParkingBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, and every break follows an assignment, so id is
    // definitely assigned after the block.
    int id;
    missingId: {
      id = R.id.btnClearParking;
      Button btnClearParking = ViewBindings.findChildViewById(rootView, id);
      if (btnClearParking == null) {
        break missingId;
      }

      id = R.id.btnSaveParking;
      Button btnSaveParking = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveParking == null) {
        break missingId;
      }

      id = R.id.getToolBarContent;
      // Here the raw include view keeps the field's name and the binding takes a binding_ prefix;
      // only the binding reaches the constructor.
      View getToolBarContent = ViewBindings.findChildViewById(rootView, id);
      if (getToolBarContent == null) {
        break missingId;
      }
      AppToolbarBinding binding_getToolBarContent = AppToolbarBinding.bind(getToolBarContent);

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.txtParkingAddress;
      TextView txtParkingAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtParkingAddress == null) {
        break missingId;
      }

      id = R.id.txtParkingTime;
      TextView txtParkingTime = ViewBindings.findChildViewById(rootView, id);
      if (txtParkingTime == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Two Buttons and two TextViews
      // share types, so a swap would still compile and store the wrong views.
      return new ActivityParkingBinding((LinearLayout) rootView, btnClearParking, btnSaveParking, binding_getToolBarContent, mapView, txtParkingAddress, txtParkingTime);
    }
    // getResourceName turns the int id into package:type/entry form, for example a name ending in
    // ":id/txtParkingTime" if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
