/*
 * Wraps the loading_ad_lay layout, a FrameLayout root with a Lottie animation view inside, as
 * typed fields. bind casts the root, finds the animation view by ID and throws if it is absent,
 * and both inflate overloads end in bind.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalrivik.places.rideme.navigation.mapstracking.R;

public final class LoadingAdLayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, so it needs no lookup and cannot
   * be missing.
   */
  @NonNull
  public final FrameLayout interstitialLoadingAdLay;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  private LoadingAdLayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout interstitialLoadingAdLay,
      @NonNull LottieAnimationView lottieAnimationView) {
    this.rootView = rootView;
    this.interstitialLoadingAdLay = interstitialLoadingAdLay;
    this.lottieAnimationView = lottieAnimationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingAdLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingAdLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_ad_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingAdLayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup and outside the null checks, so a root that is not a
      // FrameLayout fails here with ClassCastException instead of the missing-view message.
      FrameLayout interstitialLoadingAdLay = (FrameLayout) rootView;
      id = R.id.lottie_animation_view;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, R.id.lottie_animation_view);
      if (lottieAnimationView == null) {
        break missingId;
      }

      return new LoadingAdLayBinding((FrameLayout) rootView, interstitialLoadingAdLay,
          lottieAnimationView);
    }
    // Only R.id.lottie_animation_view can be recorded in id, so this message always names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
