/*
 * Gives the address finder screen's code typed handles on its views: a Mapbox MapView, two
 * buttons, two image views, two text views, two ConstraintLayouts and the included toolbar.
 * inflate inflates the layout and passes the root to bind. bind searches below the root for ten
 * ids in a fixed order and wraps the toolbar's root in an AppToolbarBinding. It constructs the
 * binding only once every lookup has succeeded, and the first failed lookup ends the search and
 * throws, so no partly filled binding is returned.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrivik.places.rideme.navigation.mapstracking.R;
import com.mapbox.mapboxsdk.maps.MapView;

/**
 * Binds content_address_finder_screen, the address finder screen.
 */
public final class ContentAddressFinderScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button copyAddressButton;

  @NonNull
  public final ImageView getCurrentLocationButton;

  /**
   * Not a view but the toolbar's own binding, so its back button and title are reached as
   * getToolBarContent.getBackButton and getToolBarContent.setTitleName.
   */
  @NonNull
  public final AppToolbarBinding getToolBarContent;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ConstraintLayout layoutLocationResult;

  @NonNull
  public final ConstraintLayout layoutlocation;

  /**
   * Found under id map_view; the binding only stores the view and makes no Mapbox calls of its
   * own.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final Button shareLocationButton;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtSearch;

  private ContentAddressFinderScreenBinding(@NonNull LinearLayout rootView,
      @NonNull Button copyAddressButton, @NonNull ImageView getCurrentLocationButton,
      @NonNull AppToolbarBinding getToolBarContent, @NonNull ImageView imgSearch,
      @NonNull ConstraintLayout layoutLocationResult, @NonNull ConstraintLayout layoutlocation,
      @NonNull MapView mapView, @NonNull Button shareLocationButton, @NonNull TextView txtAddress,
      @NonNull TextView txtSearch) {
    this.rootView = rootView;
    this.copyAddressButton = copyAddressButton;
    this.getCurrentLocationButton = getCurrentLocationButton;
    this.getToolBarContent = getToolBarContent;
    this.imgSearch = imgSearch;
    this.layoutLocationResult = layoutLocationResult;
    this.layoutlocation = layoutlocation;
    this.mapView = mapView;
    this.shareLocationButton = shareLocationButton;
    this.txtAddress = txtAddress;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAddressFinderScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddressFinderScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the parent only shapes layout params. A true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.content_address_finder_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAddressFinderScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.copyAddressButton;
      Button copyAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (copyAddressButton == null) {
        break missingId;
      }

      id = R.id.getCurrentLocationButton;
      ImageView getCurrentLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (getCurrentLocationButton == null) {
        break missingId;
      }

      id = R.id.getToolBarContent;
      // Kept as a plain View because only the included layout's root is needed here. If one of the
      // toolbar's own children is missing, AppToolbarBinding.bind throws its own exception instead
      // of breaking out of this block.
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

      // Ids and field names differ here: layout_location_result is stored as layoutLocationResult,
      // as map_view is stored as mapView below.
      id = R.id.layout_location_result;
      ConstraintLayout layoutLocationResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocationResult == null) {
        break missingId;
      }

      id = R.id.layoutlocation;
      ConstraintLayout layoutlocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutlocation == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.shareLocationButton;
      Button shareLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (shareLocationButton == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      TextView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten views are found. A root of another
      // type therefore fails with ClassCastException despite complete children.
      return new ContentAddressFinderScreenBinding((LinearLayout) rootView, copyAddressButton, getCurrentLocationButton, binding_getToolBarContent, imgSearch, layoutLocationResult, layoutlocation, mapView, shareLocationButton, txtAddress, txtSearch);
    }
    // Reached only through a break. getResourceName turns the int id into a readable name, e.g.
    // one ending in id/txtSearch when only txtSearch was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
