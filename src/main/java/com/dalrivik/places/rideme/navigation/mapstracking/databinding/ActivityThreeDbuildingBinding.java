/*
 * Binds the activity_three_dbuilding layout to typed fields: a map view, a search text and image,
 * three other image views and an included toolbar. Both inflate methods end in bind. bind can also
 * be called on a root inflated elsewhere. It resolves seven ids in a fixed order, wraps the
 * toolbar's root in an AppToolbarBinding, and builds the binding only if every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first missing id.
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
 * Binds activity_three_dbuilding, the 3D buildings screen.
 */
public final class ActivityThreeDbuildingBinding implements ViewBinding {
  /**
   * Layout root: getRoot returns it, and bind searches its descendants for the other views.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView getCurrentLocationButton;

  @NonNull
  public final ImageView getMapTypesButton;

  /**
   * A nested binding for an included layout rather than a View; its own fields give the toolbar's
   * views.
   */
  @NonNull
  public final AppToolbarBinding getToolBarContent;

  @NonNull
  public final ImageView imgSearch;

  /**
   * Looked up under the id map_view, so a missing-view error for this field names map_view.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView txtSearch;

  @NonNull
  public final ImageView voiceLocationButton;

  private ActivityThreeDbuildingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView getCurrentLocationButton, @NonNull ImageView getMapTypesButton,
      @NonNull AppToolbarBinding getToolBarContent, @NonNull ImageView imgSearch,
      @NonNull MapView mapView, @NonNull TextView txtSearch,
      @NonNull ImageView voiceLocationButton) {
    this.rootView = rootView;
    this.getCurrentLocationButton = getCurrentLocationButton;
    this.getMapTypesButton = getMapTypesButton;
    this.getToolBarContent = getToolBarContent;
    this.imgSearch = imgSearch;
    this.mapView = mapView;
    this.txtSearch = txtSearch;
    this.voiceLocationButton = voiceLocationButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThreeDbuildingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThreeDbuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent. The
    // parent still supplies layout params, and attaching is done below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_three_dbuilding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThreeDbuildingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.getCurrentLocationButton;
      ImageView getCurrentLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (getCurrentLocationButton == null) {
        break missingId;
      }

      id = R.id.getMapTypesButton;
      ImageView getMapTypesButton = ViewBindings.findChildViewById(rootView, id);
      if (getMapTypesButton == null) {
        break missingId;
      }

      id = R.id.getToolBarContent;
      // Fetched as a plain View because it is an included layout's root. AppToolbarBinding.bind
      // then resolves its views, and any exception it throws propagates before imgSearch and later
      // ids are checked.
      View getToolBarContent = ViewBindings.findChildViewById(rootView, id);
      if (getToolBarContent == null) {
        break missingId;
      }
      AppToolbarBinding binding_getToolBarContent = AppToolbarBinding.bind(getToolBarContent);

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      TextView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.voiceLocationButton;
      ImageView voiceLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceLocationButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires a LinearLayout root and
      // otherwise throws ClassCastException.
      return new ActivityThreeDbuildingBinding((LinearLayout) rootView, getCurrentLocationButton, getMapTypesButton, binding_getToolBarContent, imgSearch, mapView, txtSearch, voiceLocationButton);
    }
    // For example, if getMapTypesButton is absent, the first lookup succeeds, the block breaks at
    // the second, id stays R.id.getMapTypesButton, and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
