/*
 * Wraps the loading_ad_place layout, a CardView root holding a FrameLayout and a loading text
 * view, as typed fields. bind takes the root itself as adContainer, finds the two children by ID,
 * and throws naming the first one it cannot find. Both inflate overloads end in bind.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrivik.places.rideme.navigation.mapstracking.R;

public final class LoadingAdPlaceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The outer CardView container
   */
  @NonNull
  public final CardView adContainer;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final TextView tvLoadingAd;

  private LoadingAdPlaceBinding(@NonNull CardView rootView, @NonNull CardView adContainer,
      @NonNull FrameLayout adFrame, @NonNull TextView tvLoadingAd) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adFrame = adFrame;
    this.tvLoadingAd = tvLoadingAd;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingAdPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingAdPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params to the inflated card without adding it; the card is added below
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.loading_ad_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingAdPlaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as adContainer, so adContainer and rootView are the same CardView and
      // only the two children below can be missing.
      CardView adContainer = (CardView) rootView;

      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, R.id.ad_frame);
      if (adFrame == null) {
        break missingId;
      }

      // Checked after ad_frame, so if both are absent the exception names ad_frame.
      id = R.id.tvLoadingAd;
      TextView tvLoadingAd = ViewBindings.findChildViewById(rootView, R.id.tvLoadingAd);
      if (tvLoadingAd == null) {
        break missingId;
      }

      return new LoadingAdPlaceBinding((CardView) rootView, adContainer, adFrame, tvLoadingAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
