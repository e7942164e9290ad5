/*
 * Holds typed references to the views of the activity_home_screen_layout_old layout, whose root is
 * an AdvanceDrawerLayout, so callers reach them without repeated lookups. Callers either use an
 * inflate method, which inflates the layout and then delegates to bind, or call bind directly on
 * an already inflated root. bind looks each required id up under the root in a fixed order, stops
 * at the first one that is absent and throws a NullPointerException naming that id. Only when
 * every lookup succeeds does it call the private constructor, which stores each reference in a
 * final field. The navigation_view child is wrapped in its own NavigationViewBinding, and the root
 * is exposed twice, through getRoot and through drawerLayout.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.navigation.NavigationView;
import com.dalrivik.places.rideme.navigation.mapstracking.R;
import com.dalrivik.places.rideme.navigation.mapstracking.view_drawer.AdvanceDrawerLayout;

public final class ActivityHomeScreenLayoutOldBinding implements ViewBinding {
  /**
   * Same object as drawerLayout, because bind passes the cast root for both. getRoot returns it,
   * and being final it cannot be swapped after construction.
   */
  @NonNull
  private final AdvanceDrawerLayout rootView;

  /**
   * Found by R.id.adContainer. This and every other public view field is only ever set from a
   * successful lookup in bind, so it is non-null once an instance exists.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final FrameLayout adHolder;

  /**
   * Typed as plain View, unlike the other ad holders, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View adHolder2;

  @NonNull
  public final ConstraintLayout addressFinderButton;

  @NonNull
  public final TextView addressHeading;

  @NonNull
  public final ImageView addressIv;

  @NonNull
  public final TextView addressSubHeading;

  @NonNull
  public final ConstraintLayout countryInfoButton;

  @NonNull
  public final TextView countryInfoHeading;

  @NonNull
  public final ImageView countryInfoIv;

  @NonNull
  public final TextView countryInfoSubHeading;

  @NonNull
  public final ConstraintLayout digitalCompassButton;

  @NonNull
  public final TextView digitalCompassHeading;

  @NonNull
  public final ImageView digitalCompassIv;

  @NonNull
  public final TextView digitalCompassSubHeading;

  /**
   * An appcompat button, looked up by R.id.drawerIcon like the other children, not derived from
   * the drawer itself.
   */
  @NonNull
  public final AppCompatButton drawerIcon;

  /**
   * Not found by id: bind casts the root view itself. So drawerLayout == getRoot() always holds
   * for an instance built by bind.
   */
  @NonNull
  public final AdvanceDrawerLayout drawerLayout;

  @NonNull
  public final ConstraintLayout famousPlacesButton;

  @NonNull
  public final TextView famousPlacesHeading;

  @NonNull
  public final ImageView famousPlacesIv;

  @NonNull
  public final TextView famousPlacesSubHeading;

  /**
   * A ConstraintLayout Flow helper rather than a visible widget, typed as Flow so its helper
   * settings can be changed from code.
   */
  @NonNull
  public final Flow flowbottom;

  @NonNull
  public final TextView fuelHeading;

  @NonNull
  public final ImageView fuelIv;

  @NonNull
  public final ConstraintLayout fuelParent;

  @NonNull
  public final TextView fuelSubHeading;

  /**
   * A LottieAnimationView, so callers drive it through Lottie's animation API rather than by
   * setting an image drawable.
   */
  @NonNull
  public final LottieAnimationView ivRemoveAds;

  @NonNull
  public final ConstraintLayout liveLocationButton;

  @NonNull
  public final TextView liveMapHeading;

  @NonNull
  public final ImageView liveMapIv;

  @NonNull
  public final TextView liveMapSubHeading;

  /**
   * Looked up by R.id.lltextLoadingNativeAd and typed as RelativeLayout, so any cast elsewhere to
   * a different layout type would fail at runtime.
   */
  @NonNull
  public final RelativeLayout lltextLoadingNativeAd;

  @NonNull
  public final TextView mainHeading;

  /**
   * Bound from R.id.nav_view, a different id from navigation_view. The two fields hold different
   * objects: this one is a view, the other is a binding.
   */
  @NonNull
  public final NavigationView navView;

  /**
   * Like flowbottom, a Flow helper, found and checked the same way as ordinary views.
   */
  @NonNull
  public final Flow navigationParent;

  /**
   * Holds the nested binding that bind builds from the R.id.navigation_view child, not the view
   * itself. The inner views of that child are reached through this object.
   */
  @NonNull
  public final NavigationViewBinding navigationView;

  @NonNull
  public final ConstraintLayout nearPlacesButton;

  @NonNull
  public final ImageView nearbyIv;

  @NonNull
  public final TextView nearbySubHeading;

  /**
   * The field name matches its resource id R.id.nearybyHeading exactly. Renaming one without the
   * other breaks the lookup in bind.
   */
  @NonNull
  public final TextView nearybyHeading;

  @NonNull
  public final TextView qrCodeHeading;

  @NonNull
  public final ConstraintLayout qrCodeParent;

  @NonNull
  public final TextView qrCodeSaveHeading;

  @NonNull
  public final TextView qrCodeSaveSubHeading;

  @NonNull
  public final ConstraintLayout qrCodeSavedParent;

  @NonNull
  public final TextView qrCodeSubHeading;

  @NonNull
  public final ImageView qrIv;

  @NonNull
  public final ImageView qrSavedIv;

  @NonNull
  public final ConstraintLayout routeFinder;

  @NonNull
  public final TextView routeHeading;

  @NonNull
  public final TextView routeSubHeading;

  @NonNull
  public final TextView sateViewHeading;

  /**
   * Another LottieAnimationView, paired with sateViewHeading and sateViewSubHeading in the field
   * order.
   */
  @NonNull
  public final LottieAnimationView sateViewIv;

  @NonNull
  public final TextView sateViewSubHeading;

  @NonNull
  public final ConstraintLayout satelliteMap;

  @NonNull
  public final TextView speedometerHeading;

  @NonNull
  public final ImageView speedometerIv;

  @NonNull
  public final ConstraintLayout speedometerParent;

  @NonNull
  public final TextView speedometerSubHeading;

  @NonNull
  public final TextView threeDMapHeading;

  /**
   * Also a LottieAnimationView. In bind, a view with this id but of another class would fail the
   * assignment with a ClassCastException, not with the missing-id error.
   */
  @NonNull
  public final LottieAnimationView threeDMapIv;

  @NonNull
  public final ConstraintLayout threeDMapParent;

  @NonNull
  public final TextView threeDMapSubHeading;

  /**
   * The androidx appcompat Toolbar, not android.widget.Toolbar, matching the import at the top of
   * the file.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topParent;

  @NonNull
  public final ConstraintLayout trafficMapButton;

  @NonNull
  public final TextView trafficMapHeading;

  @NonNull
  public final ImageView trafficMapIv;

  @NonNull
  public final TextView trafficMapSubHeading;

  /**
   * Bound from R.id.tvLoadingAd and required like every other field, so a layout without this text
   * view cannot be bound at all.
   */
  @NonNull
  public final TextView tvLoadingAd;

  @NonNull
  public final ConstraintLayout voiceNavigationButton;

  @NonNull
  public final TextView voiceNavigationHeading;

  @NonNull
  public final TextView voiceNavigationSubHeading;

  @NonNull
  public final TextView weatherHeading;

  @NonNull
  public final ImageView weatherIv;

  @NonNull
  public final ConstraintLayout weatherParent;

  @NonNull
  public final TextView weatherSubHeading;

  /**
   * Private, so the only way to get an instance is through bind, directly or via inflate.
   * Arguments are positional and many share a type (TextView, ImageView, ConstraintLayout).
   * Swapping two of the same type still compiles, but silently binds the wrong fields. The
   * parameter order must therefore match the argument order in bind's return statement exactly.
   */
  private ActivityHomeScreenLayoutOldBinding(@NonNull AdvanceDrawerLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout adFrame,
      @NonNull FrameLayout adHolder, @NonNull View adHolder2,
      @NonNull ConstraintLayout addressFinderButton, @NonNull TextView addressHeading,
      @NonNull ImageView addressIv, @NonNull TextView addressSubHeading,
      @NonNull ConstraintLayout countryInfoButton, @NonNull TextView countryInfoHeading,
      @NonNull ImageView countryInfoIv, @NonNull TextView countryInfoSubHeading,
      @NonNull ConstraintLayout digitalCompassButton, @NonNull TextView digitalCompassHeading,
      @NonNull ImageView digitalCompassIv, @NonNull TextView digitalCompassSubHeading,
      @NonNull AppCompatButton drawerIcon, @NonNull AdvanceDrawerLayout drawerLayout,
      @NonNull ConstraintLayout famousPlacesButton, @NonNull TextView famousPlacesHeading,
      @NonNull ImageView famousPlacesIv, @NonNull TextView famousPlacesSubHeading,
      @NonNull Flow flowbottom, @NonNull TextView fuelHeading, @NonNull ImageView fuelIv,
      @NonNull ConstraintLayout fuelParent, @NonNull TextView fuelSubHeading,
      @NonNull LottieAnimationView ivRemoveAds, @NonNull ConstraintLayout liveLocationButton,
      @NonNull TextView liveMapHeading, @NonNull ImageView liveMapIv,
      @NonNull TextView liveMapSubHeading, @NonNull RelativeLayout lltextLoadingNativeAd,
      @NonNull TextView mainHeading, @NonNull NavigationView navView,
      @NonNull Flow navigationParent, @NonNull NavigationViewBinding navigationView,
      @NonNull ConstraintLayout nearPlacesButton, @NonNull ImageView nearbyIv,
      @NonNull TextView nearbySubHeading, @NonNull TextView nearybyHeading,
      @NonNull TextView qrCodeHeading, @NonNull ConstraintLayout qrCodeParent,
      @NonNull TextView qrCodeSaveHeading, @NonNull TextView qrCodeSaveSubHeading,
      @NonNull ConstraintLayout qrCodeSavedParent, @NonNull TextView qrCodeSubHeading,
      @NonNull ImageView qrIv, @NonNull ImageView qrSavedIv, @NonNull ConstraintLayout routeFinder,
      @NonNull TextView routeHeading, @NonNull TextView routeSubHeading,
      @NonNull TextView sateViewHeading, @NonNull LottieAnimationView sateViewIv,
      @NonNull TextView sateViewSubHeading, @NonNull ConstraintLayout satelliteMap,
      @NonNull TextView speedometerHeading, @NonNull ImageView speedometerIv,
      @NonNull ConstraintLayout speedometerParent, @NonNull TextView speedometerSubHeading,
      @NonNull TextView threeDMapHeading, @NonNull LottieAnimationView threeDMapIv,
      @NonNull ConstraintLayout threeDMapParent, @NonNull TextView threeDMapSubHeading,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout topParent,
      @NonNull ConstraintLayout trafficMapButton, @NonNull TextView trafficMapHeading,
      @NonNull ImageView trafficMapIv, @NonNull TextView trafficMapSubHeading,
      @NonNull TextView tvLoadingAd, @NonNull ConstraintLayout voiceNavigationButton,
      @NonNull TextView voiceNavigationHeading, @NonNull TextView voiceNavigationSubHeading,
      @NonNull TextView weatherHeading, @NonNull ImageView weatherIv,
      @NonNull ConstraintLayout weatherParent, @NonNull TextView weatherSubHeading) {
    // Plain one-to-one assignments with no checks. Non-nullness comes from the null tests in bind;
    // the @NonNull annotations are not enforced at runtime.
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adFrame = adFrame;
    this.adHolder = adHolder;
    this.adHolder2 = adHolder2;
    this.addressFinderButton = addressFinderButton;
    this.addressHeading = addressHeading;
    this.addressIv = addressIv;
    this.addressSubHeading = addressSubHeading;
    this.countryInfoButton = countryInfoButton;
    this.countryInfoHeading = countryInfoHeading;
    this.countryInfoIv = countryInfoIv;
    this.countryInfoSubHeading = countryInfoSubHeading;
    this.digitalCompassButton = digitalCompassButton;
    this.digitalCompassHeading = digitalCompassHeading;
    this.digitalCompassIv = digitalCompassIv;
    this.digitalCompassSubHeading = digitalCompassSubHeading;
    this.drawerIcon = drawerIcon;
    this.drawerLayout = drawerLayout;
    this.famousPlacesButton = famousPlacesButton;
    this.famousPlacesHeading = famousPlacesHeading;
    this.famousPlacesIv = famousPlacesIv;
    this.famousPlacesSubHeading = famousPlacesSubHeading;
    this.flowbottom = flowbottom;
    this.fuelHeading = fuelHeading;
    this.fuelIv = fuelIv;
    this.fuelParent = fuelParent;
    this.fuelSubHeading = fuelSubHeading;
    this.ivRemoveAds = ivRemoveAds;
    this.liveLocationButton = liveLocationButton;
    this.liveMapHeading = liveMapHeading;
    this.liveMapIv = liveMapIv;
    this.liveMapSubHeading = liveMapSubHeading;
    this.lltextLoadingNativeAd = lltextLoadingNativeAd;
    this.mainHeading = mainHeading;
    this.navView = navView;
    this.navigationParent = navigationParent;
    // Stores the already-built nested binding handed in by bind, so the navigation_view child is
    // bound exactly once per instance.
    this.navigationView = navigationView;
    this.nearPlacesButton = nearPlacesButton;
    this.nearbyIv = nearbyIv;
    this.nearbySubHeading = nearbySubHeading;
    this.nearybyHeading = nearybyHeading;
    this.qrCodeHeading = qrCodeHeading;
    this.qrCodeParent = qrCodeParent;
    this.qrCodeSaveHeading = qrCodeSaveHeading;
    this.qrCodeSaveSubHeading = qrCodeSaveSubHeading;
    this.qrCodeSavedParent = qrCodeSavedParent;
    this.qrCodeSubHeading = qrCodeSubHeading;
    this.qrIv = qrIv;
    this.qrSavedIv = qrSavedIv;
    this.routeFinder = routeFinder;
    this.routeHeading = routeHeading;
    this.routeSubHeading = routeSubHeading;
    this.sateViewHeading = sateViewHeading;
    this.sateViewIv = sateViewIv;
    this.sateViewSubHeading = sateViewSubHeading;
    this.satelliteMap = satelliteMap;
    this.speedometerHeading = speedometerHeading;
    this.speedometerIv = speedometerIv;
    this.speedometerParent = speedometerParent;
    this.speedometerSubHeading = speedometerSubHeading;
    this.threeDMapHeading = threeDMapHeading;
    this.threeDMapIv = threeDMapIv;
    this.threeDMapParent = threeDMapParent;
    this.threeDMapSubHeading = threeDMapSubHeading;
    this.toolbar = toolbar;
    this.topParent = topParent;
    this.trafficMapButton = trafficMapButton;
    this.trafficMapHeading = trafficMapHeading;
    this.trafficMapIv = trafficMapIv;
    this.trafficMapSubHeading = trafficMapSubHeading;
    this.tvLoadingAd = tvLoadingAd;
    this.voiceNavigationButton = voiceNavigationButton;
    this.voiceNavigationHeading = voiceNavigationHeading;
    this.voiceNavigationSubHeading = voiceNavigationSubHeading;
    this.weatherHeading = weatherHeading;
    this.weatherIv = weatherIv;
    this.weatherParent = weatherParent;
    this.weatherSubHeading = weatherSubHeading;
  }

  /**
   * Narrows ViewBinding's View return type to AdvanceDrawerLayout, so callers can use drawer
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public AdvanceDrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching. With a null parent, LayoutInflater has no
   * parent to build layout params from, so the root element's layout_ attributes are not applied.
   */
  @NonNull
  public static ActivityHomeScreenLayoutOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form. attachToParent is false, so the null parent is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it. When false, parent may be null and only serves to build layout params.
   */
  @NonNull
  public static ActivityHomeScreenLayoutOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, so the call returns the inflated layout root. With
    // true it would return parent instead, and bind would then search the wrong view and its cast
    // to AdvanceDrawerLayout would fail.
    View root = inflater.inflate(R.layout.activity_home_screen_layout_old, parent, false);
    // Attaching is done by hand after inflation. The root is added as the last child of parent,
    // using the layout params produced by the inflate call above.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching. If bind throws for a missing id, the root has already been
    // added to parent by that point.
    return bind(root);
  }

  /**
   * Validates and collects every required view under rootView, then builds the binding.
   * Precondition: rootView must be an AdvanceDrawerLayout, or the cast partway through throws
   * ClassCastException. It should be the inflated activity_home_screen_layout_old root, since each
   * id is looked up beneath it. The result is a new instance on each call; nothing is cached.
   */
  @NonNull
  public static ActivityHomeScreenLayoutOldBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress. The exit path after the labeled block reads
    // it to report which view was missing.
    int id;
    // Labeled block used as a single failure exit. Any break jumps past the return to the
    // exception code below. Falling out normally cannot happen, because the block ends with a
    // return.
    missingId: {
      // The id is set before each lookup, so a failed lookup always reports its own id and never
      // the previous one.
      id = R.id.adContainer;
      // ViewBindings.findChildViewById searches beneath rootView but not rootView itself, and
      // returns null when rootView is not a ViewGroup. For a non-ViewGroup root this first check
      // fails, and the error names R.id.adContainer.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, R.id.adContainer);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, R.id.ad_frame);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.adHolder;
      FrameLayout adHolder = ViewBindings.findChildViewById(rootView, R.id.adHolder);
      if (adHolder == null) {
        break missingId;
      }

      id = R.id.adHolder2;
      // The generic lookup result is cast by assignment to the local's type. Here that is View, so
      // any view class carrying this id is accepted.
      View adHolder2 = ViewBindings.findChildViewById(rootView, R.id.adHolder2);
      if (adHolder2 == null) {
        break missingId;
      }

      id = R.id.addressFinderButton;
      // The lookups follow field order, so the first absent id in that order is the one reported.
      // For example, if both fuelIv and weatherIv are absent, the loop breaks at fuelIv, and the
      // message names fuelIv.
      ConstraintLayout addressFinderButton = ViewBindings.findChildViewById(rootView, R.id.addressFinderButton);
      if (addressFinderButton == null) {
        break missingId;
      }

      id = R.id.addressHeading;
      TextView addressHeading = ViewBindings.findChildViewById(rootView, R.id.addressHeading);
      if (addressHeading == null) {
        break missingId;
      }

      id = R.id.addressIv;
      ImageView addressIv = ViewBindings.findChildViewById(rootView, R.id.addressIv);
      if (addressIv == null) {
        break missingId;
      }

      id = R.id.addressSubHeading;
      TextView addressSubHeading = ViewBindings.findChildViewById(rootView, R.id.addressSubHeading);
      if (addressSubHeading == null) {
        break missingId;
      }

      id = R.id.countryInfoButton;
      ConstraintLayout countryInfoButton = ViewBindings.findChildViewById(rootView, R.id.countryInfoButton);
      if (countryInfoButton == null) {
        break missingId;
      }

      id = R.id.countryInfoHeading;
      TextView countryInfoHeading = ViewBindings.findChildViewById(rootView, R.id.countryInfoHeading);
      if (countryInfoHeading == null) {
        break missingId;
      }

      id = R.id.countryInfoIv;
      ImageView countryInfoIv = ViewBindings.findChildViewById(rootView, R.id.countryInfoIv);
      if (countryInfoIv == null) {
        break missingId;
      }

      id = R.id.countryInfoSubHeading;
      TextView countryInfoSubHeading = ViewBindings.findChildViewById(rootView, R.id.countryInfoSubHeading);
      if (countryInfoSubHeading == null) {
        break missingId;
      }

      id = R.id.digitalCompassButton;
      ConstraintLayout digitalCompassButton = ViewBindings.findChildViewById(rootView, R.id.digitalCompassButton);
      if (digitalCompassButton == null) {
        break missingId;
      }

      id = R.id.digitalCompassHeading;
      TextView digitalCompassHeading = ViewBindings.findChildViewById(rootView, R.id.digitalCompassHeading);
      if (digitalCompassHeading == null) {
        break missingId;
      }

      id = R.id.digitalCompassIv;
      ImageView digitalCompassIv = ViewBindings.findChildViewById(rootView, R.id.digitalCompassIv);
      if (digitalCompassIv == null) {
        break missingId;
      }

      id = R.id.digitalCompassSubHeading;
      TextView digitalCompassSubHeading = ViewBindings.findChildViewById(rootView, R.id.digitalCompassSubHeading);
      if (digitalCompassSubHeading == null) {
        break missingId;
      }

      id = R.id.drawerIcon;
      AppCompatButton drawerIcon = ViewBindings.findChildViewById(rootView, R.id.drawerIcon);
      if (drawerIcon == null) {
        break missingId;
      }

      // The root is taken as the drawer layout by casting, with no id lookup and no update of id.
      // A root of another type throws ClassCastException here, before any later id is checked.
      AdvanceDrawerLayout drawerLayout = (AdvanceDrawerLayout) rootView;

      id = R.id.famousPlacesButton;
      ConstraintLayout famousPlacesButton = ViewBindings.findChildViewById(rootView, R.id.famousPlacesButton);
      if (famousPlacesButton == null) {
        break missingId;
      }

      id = R.id.famousPlacesHeading;
      TextView famousPlacesHeading = ViewBindings.findChildViewById(rootView, R.id.famousPlacesHeading);
      if (famousPlacesHeading == null) {
        break missingId;
      }

      id = R.id.famousPlacesIv;
      ImageView famousPlacesIv = ViewBindings.findChildViewById(rootView, R.id.famousPlacesIv);
      if (famousPlacesIv == null) {
        break missingId;
      }

      id = R.id.famousPlacesSubHeading;
      TextView famousPlacesSubHeading = ViewBindings.findChildViewById(rootView, R.id.famousPlacesSubHeading);
      if (famousPlacesSubHeading == null) {
        break missingId;
      }

      // A Flow helper is found like any other child view. A view with this id that is not a Flow
      // makes the assignment throw ClassCastException rather than break.
      id = R.id.flowbottom;
      Flow flowbottom = ViewBindings.findChildViewById(rootView, R.id.flowbottom);
      if (flowbottom == null) {
        break missingId;
      }

      id = R.id.fuelHeading;
      TextView fuelHeading = ViewBindings.findChildViewById(rootView, R.id.fuelHeading);
      if (fuelHeading == null) {
        break missingId;
      }

      id = R.id.fuelIv;
      ImageView fuelIv = ViewBindings.findChildViewById(rootView, R.id.fuelIv);
      if (fuelIv == null) {
        break missingId;
      }

      id = R.id.fuelParent;
      ConstraintLayout fuelParent = ViewBindings.findChildViewById(rootView, R.id.fuelParent);
      if (fuelParent == null) {
        break missingId;
      }

      id = R.id.fuelSubHeading;
      TextView fuelSubHeading = ViewBindings.findChildViewById(rootView, R.id.fuelSubHeading);
      if (fuelSubHeading == null) {
        break missingId;
      }

      id = R.id.ivRemoveAds;
      // The assignment casts to LottieAnimationView, so the view with R.id.ivRemoveAds must be a
      // LottieAnimationView or a subclass of it.
      LottieAnimationView ivRemoveAds = ViewBindings.findChildViewById(rootView, R.id.ivRemoveAds);
      if (ivRemoveAds == null) {
        break missingId;
      }

      id = R.id.liveLocationButton;
      ConstraintLayout liveLocationButton = ViewBindings.findChildViewById(rootView, R.id.liveLocationButton);
      if (liveLocationButton == null) {
        break missingId;
      }

      id = R.id.liveMapHeading;
      TextView liveMapHeading = ViewBindings.findChildViewById(rootView, R.id.liveMapHeading);
      if (liveMapHeading == null) {
        break missingId;
      }

      id = R.id.liveMapIv;
      ImageView liveMapIv = ViewBindings.findChildViewById(rootView, R.id.liveMapIv);
      if (liveMapIv == null) {
        break missingId;
      }

      id = R.id.liveMapSubHeading;
      TextView liveMapSubHeading = ViewBindings.findChildViewById(rootView, R.id.liveMapSubHeading);
      if (liveMapSubHeading == null) {
        break missingId;
      }

      id = R.id.lltextLoadingNativeAd;
      RelativeLayout lltextLoadingNativeAd = ViewBindings.findChildViewById(rootView, R.id.lltextLoadingNativeAd);
      if (lltextLoadingNativeAd == null) {
        break missingId;
      }

      id = R.id.mainHeading;
      TextView mainHeading = ViewBindings.findChildViewById(rootView, R.id.mainHeading);
      if (mainHeading == null) {
        break missingId;
      }

      // R.id.nav_view and R.id.navigation_view below are separate ids. Each must be present on its
      // own, and each is checked separately.
      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, R.id.nav_view);
      if (navView == null) {
        break missingId;
      }

      id = R.id.navigationParent;
      Flow navigationParent = ViewBindings.findChildViewById(rootView, R.id.navigationParent);
      if (navigationParent == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      // Kept as a plain View because it is only needed as the root handed to the nested binding
      // below.
      View navigationView = ViewBindings.findChildViewById(rootView, R.id.navigation_view);
      if (navigationView == null) {
        break missingId;
      }
      // The child view is handed to NavigationViewBinding.bind, and only the returned binding is
      // kept. Any exception thrown inside that call propagates out of this method unchanged,
      // because nothing here catches it.
      NavigationViewBinding binding_navigationView = NavigationViewBinding.bind(navigationView);

      id = R.id.nearPlacesButton;
      ConstraintLayout nearPlacesButton = ViewBindings.findChildViewById(rootView, R.id.nearPlacesButton);
      if (nearPlacesButton == null) {
        break missingId;
      }

      id = R.id.nearbyIv;
      ImageView nearbyIv = ViewBindings.findChildViewById(rootView, R.id.nearbyIv);
      if (nearbyIv == null) {
        break missingId;
      }

      id = R.id.nearbySubHeading;
      TextView nearbySubHeading = ViewBindings.findChildViewById(rootView, R.id.nearbySubHeading);
      if (nearbySubHeading == null) {
        break missingId;
      }

      id = R.id.nearybyHeading;
      // Lookup uses R.id.nearybyHeading as spelled; the id in the layout must match this spelling
      // for the check to pass.
      TextView nearybyHeading = ViewBindings.findChildViewById(rootView, R.id.nearybyHeading);
      if (nearybyHeading == null) {
        break missingId;
      }

      id = R.id.qrCodeHeading;
      TextView qrCodeHeading = ViewBindings.findChildViewById(rootView, R.id.qrCodeHeading);
      if (qrCodeHeading == null) {
        break missingId;
      }

      id = R.id.qrCodeParent;
      ConstraintLayout qrCodeParent = ViewBindings.findChildViewById(rootView, R.id.qrCodeParent);
      if (qrCodeParent == null) {
        break missingId;
      }

      id = R.id.qrCodeSaveHeading;
      TextView qrCodeSaveHeading = ViewBindings.findChildViewById(rootView, R.id.qrCodeSaveHeading);
      if (qrCodeSaveHeading == null) {
        break missingId;
      }

      id = R.id.qrCodeSaveSubHeading;
      TextView qrCodeSaveSubHeading = ViewBindings.findChildViewById(rootView, R.id.qrCodeSaveSubHeading);
      if (qrCodeSaveSubHeading == null) {
        break missingId;
      }

      id = R.id.qrCodeSavedParent;
      ConstraintLayout qrCodeSavedParent = ViewBindings.findChildViewById(rootView, R.id.qrCodeSavedParent);
      if (qrCodeSavedParent == null) {
        break missingId;
      }

      id = R.id.qrCodeSubHeading;
      TextView qrCodeSubHeading = ViewBindings.findChildViewById(rootView, R.id.qrCodeSubHeading);
      if (qrCodeSubHeading == null) {
        break missingId;
      }

      id = R.id.qrIv;
      ImageView qrIv = ViewBindings.findChildViewById(rootView, R.id.qrIv);
      if (qrIv == null) {
        break missingId;
      }

      id = R.id.qrSavedIv;
      ImageView qrSavedIv = ViewBindings.findChildViewById(rootView, R.id.qrSavedIv);
      if (qrSavedIv == null) {
        break missingId;
      }

      id = R.id.routeFinder;
      // Bound from R.id.routeFinder, one of the ConstraintLayout fields passed to the constructor
      // in field order.
      ConstraintLayout routeFinder = ViewBindings.findChildViewById(rootView, R.id.routeFinder);
      if (routeFinder == null) {
        break missingId;
      }

      id = R.id.routeHeading;
      TextView routeHeading = ViewBindings.findChildViewById(rootView, R.id.routeHeading);
      if (routeHeading == null) {
        break missingId;
      }

      id = R.id.routeSubHeading;
      TextView routeSubHeading = ViewBindings.findChildViewById(rootView, R.id.routeSubHeading);
      if (routeSubHeading == null) {
        break missingId;
      }

      id = R.id.sateViewHeading;
      TextView sateViewHeading = ViewBindings.findChildViewById(rootView, R.id.sateViewHeading);
      if (sateViewHeading == null) {
        break missingId;
      }

      id = R.id.sateViewIv;
      // A second LottieAnimationView lookup, held to the same cast rule as ivRemoveAds.
      LottieAnimationView sateViewIv = ViewBindings.findChildViewById(rootView, R.id.sateViewIv);
      if (sateViewIv == null) {
        break missingId;
      }

      id = R.id.sateViewSubHeading;
      TextView sateViewSubHeading = ViewBindings.findChildViewById(rootView, R.id.sateViewSubHeading);
      if (sateViewSubHeading == null) {
        break missingId;
      }

      id = R.id.satelliteMap;
      ConstraintLayout satelliteMap = ViewBindings.findChildViewById(rootView, R.id.satelliteMap);
      if (satelliteMap == null) {
        break missingId;
      }

      id = R.id.speedometerHeading;
      TextView speedometerHeading = ViewBindings.findChildViewById(rootView, R.id.speedometerHeading);
      if (speedometerHeading == null) {
        break missingId;
      }

      id = R.id.speedometerIv;
      ImageView speedometerIv = ViewBindings.findChildViewById(rootView, R.id.speedometerIv);
      if (speedometerIv == null) {
        break missingId;
      }

      id = R.id.speedometerParent;
      ConstraintLayout speedometerParent = ViewBindings.findChildViewById(rootView, R.id.speedometerParent);
      if (speedometerParent == null) {
        break missingId;
      }

      id = R.id.speedometerSubHeading;
      TextView speedometerSubHeading = ViewBindings.findChildViewById(rootView, R.id.speedometerSubHeading);
      if (speedometerSubHeading == null) {
        break missingId;
      }

      id = R.id.threeDMapHeading;
      TextView threeDMapHeading = ViewBindings.findChildViewById(rootView, R.id.threeDMapHeading);
      if (threeDMapHeading == null) {
        break missingId;
      }

      id = R.id.threeDMapIv;
      LottieAnimationView threeDMapIv = ViewBindings.findChildViewById(rootView, R.id.threeDMapIv);
      if (threeDMapIv == null) {
        break missingId;
      }

      id = R.id.threeDMapParent;
      ConstraintLayout threeDMapParent = ViewBindings.findChildViewById(rootView, R.id.threeDMapParent);
      if (threeDMapParent == null) {
        break missingId;
      }

      id = R.id.threeDMapSubHeading;
      TextView threeDMapSubHeading = ViewBindings.findChildViewById(rootView, R.id.threeDMapSubHeading);
      if (threeDMapSubHeading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The assignment casts to androidx.appcompat.widget.Toolbar, so a framework Toolbar carrying
      // this id would throw ClassCastException instead of being reported as missing.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topParent;
      // topParent is checked after toolbar. If both are missing, the message names toolbar,
      // following the fixed order.
      RelativeLayout topParent = ViewBindings.findChildViewById(rootView, R.id.topParent);
      if (topParent == null) {
        break missingId;
      }

      id = R.id.trafficMapButton;
      ConstraintLayout trafficMapButton = ViewBindings.findChildViewById(rootView, R.id.trafficMapButton);
      if (trafficMapButton == null) {
        break missingId;
      }

      id = R.id.trafficMapHeading;
      TextView trafficMapHeading = ViewBindings.findChildViewById(rootView, R.id.trafficMapHeading);
      if (trafficMapHeading == null) {
        break missingId;
      }

      id = R.id.trafficMapIv;
      ImageView trafficMapIv = ViewBindings.findChildViewById(rootView, R.id.trafficMapIv);
      if (trafficMapIv == null) {
        break missingId;
      }

      id = R.id.trafficMapSubHeading;
      TextView trafficMapSubHeading = ViewBindings.findChildViewById(rootView, R.id.trafficMapSubHeading);
      if (trafficMapSubHeading == null) {
        break missingId;
      }

      id = R.id.tvLoadingAd;
      // tvLoadingAd is required even though it sits next to ad containers. A layout without it
      // makes bind throw rather than leave the field null.
      TextView tvLoadingAd = ViewBindings.findChildViewById(rootView, R.id.tvLoadingAd);
      if (tvLoadingAd == null) {
        break missingId;
      }

      id = R.id.voiceNavigationButton;
      ConstraintLayout voiceNavigationButton = ViewBindings.findChildViewById(rootView, R.id.voiceNavigationButton);
      if (voiceNavigationButton == null) {
        break missingId;
      }

      id = R.id.voiceNavigationHeading;
      TextView voiceNavigationHeading = ViewBindings.findChildViewById(rootView, R.id.voiceNavigationHeading);
      if (voiceNavigationHeading == null) {
        break missingId;
      }

      id = R.id.voiceNavigationSubHeading;
      TextView voiceNavigationSubHeading = ViewBindings.findChildViewById(rootView, R.id.voiceNavigationSubHeading);
      if (voiceNavigationSubHeading == null) {
        break missingId;
      }

      id = R.id.weatherHeading;
      TextView weatherHeading = ViewBindings.findChildViewById(rootView, R.id.weatherHeading);
      if (weatherHeading == null) {
        break missingId;
      }

      id = R.id.weatherIv;
      ImageView weatherIv = ViewBindings.findChildViewById(rootView, R.id.weatherIv);
      if (weatherIv == null) {
        break missingId;
      }

      id = R.id.weatherParent;
      ConstraintLayout weatherParent = ViewBindings.findChildViewById(rootView, R.id.weatherParent);
      if (weatherParent == null) {
        break missingId;
      }

      id = R.id.weatherSubHeading;
      // Final lookup. Once this check passes, every local passed to the constructor below has been
      // assigned a non-null view.
      TextView weatherSubHeading = ViewBindings.findChildViewById(rootView, R.id.weatherSubHeading);
      if (weatherSubHeading == null) {
        break missingId;
      }

      // Casts the root again for the rootView parameter; the same object also goes in as
      // drawerLayout. The argument order must track the constructor's parameter order one for one.
      return new ActivityHomeScreenLayoutOldBinding((AdvanceDrawerLayout) rootView, adContainer,
          adFrame, adHolder, adHolder2, addressFinderButton, addressHeading, addressIv,
          addressSubHeading, countryInfoButton, countryInfoHeading, countryInfoIv,
          countryInfoSubHeading, digitalCompassButton, digitalCompassHeading, digitalCompassIv,
          digitalCompassSubHeading, drawerIcon, drawerLayout, famousPlacesButton,
          famousPlacesHeading, famousPlacesIv, famousPlacesSubHeading, flowbottom, fuelHeading,
          fuelIv, fuelParent, fuelSubHeading, ivRemoveAds, liveLocationButton, liveMapHeading,
          liveMapIv, liveMapSubHeading, lltextLoadingNativeAd, mainHeading, navView,
          navigationParent, binding_navigationView, nearPlacesButton, nearbyIv, nearbySubHeading,
          nearybyHeading, qrCodeHeading, qrCodeParent, qrCodeSaveHeading, qrCodeSaveSubHeading,
          qrCodeSavedParent, qrCodeSubHeading, qrIv, qrSavedIv, routeFinder, routeHeading,
          routeSubHeading, sateViewHeading, sateViewIv, sateViewSubHeading, satelliteMap,
          speedometerHeading, speedometerIv, speedometerParent, speedometerSubHeading,
          threeDMapHeading, threeDMapIv, threeDMapParent, threeDMapSubHeading, toolbar, topParent,
          trafficMapButton, trafficMapHeading, trafficMapIv, trafficMapSubHeading, tvLoadingAd,
          voiceNavigationButton, voiceNavigationHeading, voiceNavigationSubHeading, weatherHeading,
          weatherIv, weatherParent, weatherSubHeading);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry form, so a
    // missing R.id.toolbar appears as the app package followed by ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it. An incomplete layout surfaces as a runtime failure with the missing id's name in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
