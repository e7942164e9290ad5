/*
 * Wraps activity_route_finder in eighteen public fields: three include bindings (toolbar, search
 * content, route loading), eleven buttons, three texts and the map. bind resolves them in
 * declaration order and binds each include with its own binding class. It then passes everything
 * to the constructor in the same order, so checks, locals and parameters all line up. The class
 * holds only references, leaves listeners and map setup to its owner, and throws on the first
 * missing id.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrivik.places.rideme.navigation.mapstracking.R;
import com.mapbox.mapboxsdk.maps.MapView;

/**
 * Binds activity_route_finder, the layout of RouteFinderActivity and VoiceNavigationActivity. The
 * toolbar, the origin/destination fields and the loading overlay are includes bound through their
 * own bindings.
 */
public final class ActivityRouteFinderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolbarBinding getToolBarContent;

  /**
   * Built by DestinationSearchContentBinding.bind from the searchContent include's root; that
   * include's views are reached through it, not through fields here.
   */
  @NonNull
  public final DestinationSearchContentBinding searchContent;

  /**
   * The four travel-mode buttons are separate fields; nothing here groups them or tracks which one
   * is selected.
   */
  @NonNull
  public final AppCompatButton carButton;

  @NonNull
  public final AppCompatButton bikeButton;

  @NonNull
  public final AppCompatButton bicycleButton;

  @NonNull
  public final AppCompatButton walkButton;

  @NonNull
  public final AppCompatButton swapButton;

  @NonNull
  public final AppCompatButton routeButton;

  /**
   * startNavigationButton and stopNavigationButton are independent fields; this class sets no
   * visibility on either.
   */
  @NonNull
  public final AppCompatButton startNavigationButton;

  @NonNull
  public final AppCompatButton stopNavigationButton;

  @NonNull
  public final AppCompatButton voiceButton;

  @NonNull
  public final AppCompatButton mapTypeButton;

  @NonNull
  public final AppCompatButton currentLocationButton;

  /**
   * Three plain TextViews; this class writes no text to them.
   */
  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtInstruction;

  @NonNull
  public final MapView mapView;

  /**
   * The loading include is bound through LoadingAddressDialogLayoutBinding, a different class from
   * the LoadingCounrtyBinding used for loading includes in other layouts here.
   */
  @NonNull
  public final LoadingAddressDialogLayoutBinding routeLoading;

  /**
   * Nineteen parameters of few types, with eleven AppCompatButtons in a row. A swapped argument
   * still compiles, so bind's call must keep this exact order.
   */
  private ActivityRouteFinderBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolbarBinding getToolBarContent,
      @NonNull DestinationSearchContentBinding searchContent,
      @NonNull AppCompatButton carButton,
      @NonNull AppCompatButton bikeButton,
      @NonNull AppCompatButton bicycleButton,
      @NonNull AppCompatButton walkButton,
      @NonNull AppCompatButton swapButton,
      @NonNull AppCompatButton routeButton,
      @NonNull AppCompatButton startNavigationButton,
      @NonNull AppCompatButton stopNavigationButton,
      @NonNull AppCompatButton voiceButton,
      @NonNull AppCompatButton mapTypeButton,
      @NonNull AppCompatButton currentLocationButton,
      @NonNull TextView txtDistance,
      @NonNull TextView txtDuration,
      @NonNull TextView txtInstruction,
      @NonNull MapView mapView,
      @NonNull LoadingAddressDialogLayoutBinding routeLoading) {
    this.rootView = rootView;
    this.getToolBarContent = getToolBarContent;
    this.searchContent = searchContent;
    this.carButton = carButton;
    this.bikeButton = bikeButton;
    this.bicycleButton = bicycleButton;
    this.walkButton = walkButton;
    this.swapButton = swapButton;
    this.routeButton = routeButton;
    this.startNavigationButton = startNavigationButton;
    this.stopNavigationButton = stopNavigationButton;
    this.voiceButton = voiceButton;
    this.mapTypeButton = mapTypeButton;
    this.currentLocationButton = currentLocationButton;
    this.txtDistance = txtDistance;
    this.txtDuration = txtDuration;
    this.txtInstruction = txtInstruction;
    this.mapView = mapView;
    this.routeLoading = routeLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteFinderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false yields an unattached root for setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root rather than the parent;
    // addView below attaches it when asked.
    View root = inflater.inflate(R.layout.activity_route_finder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteFinderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned and the same constant is also passed directly to the lookup. The two must
      // name the same view, or the message would report an id other than the one that failed.
      id = R.id.getToolBarContent;
      View getToolBarContentView = ViewBindings.findChildViewById(rootView, R.id.getToolBarContent);
      if (getToolBarContentView == null) {
        break missingId;
      }
      AppToolbarBinding getToolBarContent = AppToolbarBinding.bind(getToolBarContentView);

      id = R.id.searchContent;
      View searchContentView = ViewBindings.findChildViewById(rootView, R.id.searchContent);
      if (searchContentView == null) {
        break missingId;
      }
      DestinationSearchContentBinding searchContent = DestinationSearchContentBinding.bind(searchContentView);

      // Example: if carButton and walkButton are both absent, the first break leaves id equal to
      // R.id.carButton, and only carButton is named.
      id = R.id.carButton;
      AppCompatButton carButton = ViewBindings.findChildViewById(rootView, R.id.carButton);
      if (carButton == null) {
        break missingId;
      }

      id = R.id.bikeButton;
      AppCompatButton bikeButton = ViewBindings.findChildViewById(rootView, R.id.bikeButton);
      if (bikeButton == null) {
        break missingId;
      }

      id = R.id.bicycleButton;
      AppCompatButton bicycleButton = ViewBindings.findChildViewById(rootView, R.id.bicycleButton);
      if (bicycleButton == null) {
        break missingId;
      }

      id = R.id.walkButton;
      AppCompatButton walkButton = ViewBindings.findChildViewById(rootView, R.id.walkButton);
      if (walkButton == null) {
        break missingId;
      }

      id = R.id.swapButton;
      AppCompatButton swapButton = ViewBindings.findChildViewById(rootView, R.id.swapButton);
      if (swapButton == null) {
        break missingId;
      }

      id = R.id.routeButton;
      AppCompatButton routeButton = ViewBindings.findChildViewById(rootView, R.id.routeButton);
      if (routeButton == null) {
        break missingId;
      }

      id = R.id.startNavigationButton;
      AppCompatButton startNavigationButton = ViewBindings.findChildViewById(rootView, R.id.startNavigationButton);
      if (startNavigationButton == null) {
        break missingId;
      }

      id = R.id.stopNavigationButton;
      AppCompatButton stopNavigationButton = ViewBindings.findChildViewById(rootView, R.id.stopNavigationButton);
      if (stopNavigationButton == null) {
        break missingId;
      }

      id = R.id.voiceButton;
      AppCompatButton voiceButton = ViewBindings.findChildViewById(rootView, R.id.voiceButton);
      if (voiceButton == null) {
        break missingId;
      }

      id = R.id.mapTypeButton;
      AppCompatButton mapTypeButton = ViewBindings.findChildViewById(rootView, R.id.mapTypeButton);
      if (mapTypeButton == null) {
        break missingId;
      }

      id = R.id.currentLocationButton;
      AppCompatButton currentLocationButton = ViewBindings.findChildViewById(rootView, R.id.currentLocationButton);
      if (currentLocationButton == null) {
        break missingId;
      }

      id = R.id.txtDistance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, R.id.txtDistance);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, R.id.txtDuration);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtInstruction;
      TextView txtInstruction = ViewBindings.findChildViewById(rootView, R.id.txtInstruction);
      if (txtInstruction == null) {
        break missingId;
      }

      // The Mapbox MapView is only held here; forwarding lifecycle calls to it is left to the
      // owner.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, R.id.mapView);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.routeLoading;
      View routeLoadingView = ViewBindings.findChildViewById(rootView, R.id.routeLoading);
      if (routeLoadingView == null) {
        break missingId;
      }
      // routeLoading is the last include bound, so a failure inside it can only occur after every
      // plain view has been found.
      LoadingAddressDialogLayoutBinding routeLoading = LoadingAddressDialogLayoutBinding.bind(routeLoadingView);

      // The argument list mirrors the constructor's parameter order one to one. Adding a view
      // means adding a field, a parameter, an assignment, a lookup here and an argument in the
      // same position.
      return new ActivityRouteFinderBinding((LinearLayout) rootView, getToolBarContent, searchContent, carButton, bikeButton, bicycleButton, walkButton, swapButton, routeButton, startNavigationButton, stopNavigationButton, voiceButton, mapTypeButton, currentLocationButton, txtDistance, txtDuration, txtInstruction, mapView, routeLoading);
    }
    // getResourceName gives the full package:id/entry name, for example one ending in
    // ":id/routeLoading", which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
