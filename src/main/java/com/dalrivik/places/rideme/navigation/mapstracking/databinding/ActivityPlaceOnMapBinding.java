/*
 * Gives typed access to activity_place_on_map: the direction and navigation buttons, the history
 * fab, the toolbar and loading includes, the map and the progress bar. Both inflate overloads
 * funnel into bind. bind looks up seven ids in order and wraps the two includes in their own
 * bindings before constructing the instance.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrivik.places.rideme.navigation.mapstracking.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.mapboxsdk.maps.MapView;

/**
 * Binds activity_place_on_map. The banner views (banner_lay, txt_banner_ad_view, ad_view_container) are looked up by BannerAdActivity.
 */
public final class ActivityPlaceOnMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDirection;

  @NonNull
  public final Button btnNavigation;

  @NonNull
  public final FloatingActionButton fabHistory;

  @NonNull
  public final AppToolbarBinding getToolBarContent;

  /**
   * Binding of the loading include; it and progressBar are separate views, and both are required.
   */
  @NonNull
  public final LoadingCounrtyBinding loadingLay;

  /**
   * Mapbox MapView held by reference only; creating, resuming and destroying it stay with the
   * owner.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Called only from bind, once every view has been found.
   */
  private ActivityPlaceOnMapBinding(@NonNull LinearLayout rootView, @NonNull Button btnDirection, @NonNull Button btnNavigation, @NonNull FloatingActionButton fabHistory, @NonNull AppToolbarBinding getToolBarContent, @NonNull LoadingCounrtyBinding loadingLay, @NonNull MapView mapView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnDirection = btnDirection;
    this.btnNavigation = btnNavigation;
    this.fabHistory = fabHistory;
    this.getToolBarContent = getToolBarContent;
    this.loadingLay = loadingLay;
    this.mapView = mapView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaceOnMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed; the parent affects only the root's layout params unless
    // attachToParent adds the root to it.
    View root = inflater.inflate(R.layout.activity_place_on_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceOnMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDirection;
      Button btnDirection = ViewBindings.findChildViewById(rootView, id);
      if (btnDirection == null) {
        break missingId;
      }

      id = R.id.btnNavigation;
      Button btnNavigation = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigation == null) {
        break missingId;
      }

      // The generic lookup is cast on assignment, so a view of another class under this id fails
      // with ClassCastException rather than the missing-id message.
      id = R.id.fabHistory;
      FloatingActionButton fabHistory = ViewBindings.findChildViewById(rootView, id);
      if (fabHistory == null) {
        break missingId;
      }

      id = R.id.getToolBarContent;
      View v_getToolBarContent = ViewBindings.findChildViewById(rootView, id);
      if (v_getToolBarContent == null) {
        break missingId;
      }
      AppToolbarBinding getToolBarContent = AppToolbarBinding.bind(v_getToolBarContent);

      id = R.id.loadingLay;
      // The include is found by its own id, so the include tag must carry that android:id for this
      // lookup to succeed.
      View v_loadingLay = ViewBindings.findChildViewById(rootView, id);
      if (v_loadingLay == null) {
        break missingId;
      }
      LoadingCounrtyBinding loadingLay = LoadingCounrtyBinding.bind(v_loadingLay);

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityPlaceOnMapBinding((LinearLayout) rootView, btnDirection, btnNavigation, fabHistory, getToolBarContent, loadingLay, mapView, progressBar);
    }
    // Reached only through a break, so id names exactly the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
