/*
 * Wraps the live_location_activity screen layout and exposes its views as typed fields. It is a
 * ConstraintLayout root holding a Mapbox MapView, an ad container and banner area, address text,
 * several action buttons and an included toolbar. Callers inflate it through either inflate
 * overload or hand an existing view to bind. bind looks up thirteen plain views plus the toolbar
 * include in a fixed order and wraps the include in its own AppToolbarBinding. It constructs the
 * holder only after every lookup has succeeded; a failed lookup throws with that view's resource
 * name, so bind never returns a partly filled binding.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrivik.places.rideme.navigation.mapstracking.R;
import com.mapbox.mapboxsdk.maps.MapView;

public final class LiveLocationActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ConstraintLayout bannerLay;

  @NonNull
  public final AppCompatButton copyAddressButton;

  @NonNull
  public final LinearLayout findRouteParent;

  @NonNull
  public final AppCompatButton getCurrentLocationButton;

  /**
   * Holds a nested binding built in bind from the view with ID getToolBarContent, not that view
   * itself.
   */
  @NonNull
  public final AppToolbarBinding getToolBarContent;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final ConstraintLayout layoutLocationResult;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final AppCompatButton shareLocationButton;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtBannerAdView;

  /**
   * bind assigns the view with ID txt_dest_address here as a LinearLayout; a view of another type
   * under that ID fails the assignment with ClassCastException.
   */
  @NonNull
  public final LinearLayout txtDestAddress;

  @NonNull
  public final TextView yourLocation;

  private LiveLocationActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ConstraintLayout bannerLay,
      @NonNull AppCompatButton copyAddressButton, @NonNull LinearLayout findRouteParent,
      @NonNull AppCompatButton getCurrentLocationButton,
      @NonNull AppToolbarBinding getToolBarContent, @NonNull AppCompatImageView imgIcon,
      @NonNull ConstraintLayout layoutLocationResult, @NonNull MapView mapView,
      @NonNull AppCompatButton shareLocationButton, @NonNull TextView txtAddress,
      @NonNull TextView txtBannerAdView, @NonNull LinearLayout txtDestAddress,
      @NonNull TextView yourLocation) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.bannerLay = bannerLay;
    this.copyAddressButton = copyAddressButton;
    this.findRouteParent = findRouteParent;
    this.getCurrentLocationButton = getCurrentLocationButton;
    this.getToolBarContent = getToolBarContent;
    this.imgIcon = imgIcon;
    this.layoutLocationResult = layoutLocationResult;
    this.mapView = mapView;
    this.shareLocationButton = shareLocationButton;
    this.txtAddress = txtAddress;
    this.txtBannerAdView = txtBannerAdView;
    this.txtDestAddress = txtDestAddress;
    this.yourLocation = yourLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLocationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveLocationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params on the root; the
    // attach step below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_location_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveLocationActivityBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups follow, each setting id first so the exception after this block can name
    // whichever view was missing; the order matters only for which ID is reported when several are
    // absent.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, R.id.ad_view_container);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.banner_lay;
      ConstraintLayout bannerLay = ViewBindings.findChildViewById(rootView, R.id.banner_lay);
      if (bannerLay == null) {
        break missingId;
      }

      id = R.id.copyAddressButton;
      AppCompatButton copyAddressButton = ViewBindings.findChildViewById(rootView, R.id.copyAddressButton);
      if (copyAddressButton == null) {
        break missingId;
      }

      id = R.id.findRouteParent;
      LinearLayout findRouteParent = ViewBindings.findChildViewById(rootView, R.id.findRouteParent);
      if (findRouteParent == null) {
        break missingId;
      }

      id = R.id.getCurrentLocationButton;
      AppCompatButton getCurrentLocationButton = ViewBindings.findChildViewById(rootView, R.id.getCurrentLocationButton);
      if (getCurrentLocationButton == null) {
        break missingId;
      }

      id = R.id.getToolBarContent;
      // The include is fetched as a plain View under its root ID and then handed to
      // AppToolbarBinding.bind below.
      View getToolBarContent = ViewBindings.findChildViewById(rootView, R.id.getToolBarContent);
      if (getToolBarContent == null) {
        break missingId;
      }
      // Exceptions from AppToolbarBinding.bind are not caught here, so they propagate from this
      // line instead of through the missingId path, and the id set above goes unused in that case.
      AppToolbarBinding binding_getToolBarContent = AppToolbarBinding.bind(getToolBarContent);

      id = R.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, R.id.imgIcon);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.layout_location_result;
      ConstraintLayout layoutLocationResult = ViewBindings.findChildViewById(rootView, R.id.layout_location_result);
      if (layoutLocationResult == null) {
        break missingId;
      }

      id = R.id.map_view;
      // Only the MapView object is located here; nothing in bind starts or configures the map.
      MapView mapView = ViewBindings.findChildViewById(rootView, R.id.map_view);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.shareLocationButton;
      AppCompatButton shareLocationButton = ViewBindings.findChildViewById(rootView, R.id.shareLocationButton);
      if (shareLocationButton == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, R.id.txtAddress);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_banner_ad_view;
      TextView txtBannerAdView = ViewBindings.findChildViewById(rootView, R.id.txt_banner_ad_view);
      if (txtBannerAdView == null) {
        break missingId;
      }

      id = R.id.txt_dest_address;
      LinearLayout txtDestAddress = ViewBindings.findChildViewById(rootView, R.id.txt_dest_address);
      if (txtDestAddress == null) {
        break missingId;
      }

      id = R.id.yourLocation;
      TextView yourLocation = ViewBindings.findChildViewById(rootView, R.id.yourLocation);
      if (yourLocation == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root cast to ConstraintLayout happens
      // here and throws ClassCastException if the layout's root is another type.
      return new LiveLocationActivityBinding((ConstraintLayout) rootView, adViewContainer,
          bannerLay, copyAddressButton, findRouteParent, getCurrentLocationButton,
          binding_getToolBarContent, imgIcon, layoutLocationResult, mapView, shareLocationButton,
          txtAddress, txtBannerAdView, txtDestAddress, yourLocation);
    }
    // getResourceName turns the last recorded id into a readable name, for example the entry for
    // map_view when the MapView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
