/*
 * Binds the dummylayout layout, whose root is the ads library's NativeAdView, to fields for an
 * advertiser name, app icon, body, call-to-action button, headline, star rating and an attribution
 * label. The inflate overloads build that tree and hand it to bind. bind looks up all seven
 * children in order and throws NullPointerException naming the first one it cannot find. It
 * returns the holder only when every view is present.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.dalrivik.places.rideme.navigation.mapstracking.R;

public final class DummylayoutBinding implements ViewBinding {
  /**
   * Typed as NativeAdView, so bind's cast fails with ClassCastException if the layout root is any
   * other class.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  /**
   * Declared as Button, so the view with ID ad_call_to_action must be a Button or subclass for the
   * lookup's typed result to fit.
   */
  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  /**
   * A RatingBar, so ad_stars must refer to that widget type in the layout.
   */
  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final TextView tvListTileNativeAdAttributionSmall;

  private DummylayoutBinding(@NonNull NativeAdView rootView, @NonNull TextView adAdvertiser,
      @NonNull ImageView adAppIcon, @NonNull TextView adBody, @NonNull Button adCallToAction,
      @NonNull TextView adHeadline, @NonNull RatingBar adStars,
      @NonNull TextView tvListTileNativeAdAttributionSmall) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adStars = adStars;
    this.tvListTileNativeAdAttributionSmall = tvListTileNativeAdAttributionSmall;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static DummylayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DummylayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false gives the ad root layout params that match
    // the container it will go into.
    View root = inflater.inflate(R.layout.dummylayout, parent, false);
    // A true flag with a null parent throws NullPointerException, so callers who have no container
    // should use the one-argument inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DummylayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being checked, so the exception after the block names the first ad view the
    // layout lacks.
    int id;
    missingId: {
      id = R.id.ad_advertiser;
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, R.id.ad_advertiser);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, R.id.ad_app_icon);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, R.id.ad_body);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, R.id.ad_call_to_action);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, R.id.ad_headline);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = ViewBindings.findChildViewById(rootView, R.id.ad_stars);
      if (adStars == null) {
        break missingId;
      }

      // The attribution label is required just like the ad content views; a layout without it
      // fails binding here.
      id = R.id.tv_list_tile_native_ad_attribution_small;
      TextView tvListTileNativeAdAttributionSmall = ViewBindings.findChildViewById(rootView, R.id.tv_list_tile_native_ad_attribution_small);
      if (tvListTileNativeAdAttributionSmall == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned views; the constructor then only stores
      // references.
      return new DummylayoutBinding((NativeAdView) rootView, adAdvertiser, adAppIcon, adBody,
          adCallToAction, adHeadline, adStars, tvListTileNativeAdAttributionSmall);
    }
    // The numeric ID is converted to its resource name, so a missing ad_body, for example, is
    // reported as id/ad_body.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
