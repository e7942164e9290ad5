/*
 * Wraps the loading_ads_dialog layout, a ConstraintLayout root with one heading text view, as
 * typed fields. bind finds the heading by ID, casts the root, and throws with the heading's
 * resource name if it is absent.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrivik.places.rideme.navigation.mapstracking.R;

public final class LoadingAdsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loadingHeading;

  private LoadingAdsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loadingHeading) {
    this.rootView = rootView;
    this.loadingHeading = loadingHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingAdsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingAdsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; adding to it happens below when attachToParent is true,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.loading_ads_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingAdsDialogBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only come from a missing loadingHeading, so the message
    // after the block always names it.
    missingId: {
      id = R.id.loadingHeading;
      TextView loadingHeading = ViewBindings.findChildViewById(rootView, R.id.loadingHeading);
      if (loadingHeading == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes after the lookup, so a root of another type fails
      // only once the heading has been found.
      return new LoadingAdsDialogBinding((ConstraintLayout) rootView, loadingHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
