/*
 * Wraps a view tree inflated from activity_blank, whose root must be a FrameLayout holding a
 * descendant with id getAdLoading. Both inflate overloads inflate the layout and hand the root to
 * bind. bind either builds the binding or throws NullPointerException with the missing id's
 * resource name.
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
import com.dalrivik.places.rideme.navigation.mapstracking.R;

/** Binding for R.layout.activity_blank. */
public final class ActivityBlankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout getAdLoading;

  private ActivityBlankBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout getAdLoading) {
    this.rootView = rootView;
    this.getAdLoading = getAdLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the layout root and not the parent; with
    // attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.activity_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlankBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id still set to the missing view's id, skipping the return.
    missingId: {
      id = R.id.getAdLoading;
      FrameLayout getAdLoading = ViewBindings.findChildViewById(rootView, id);
      if (getAdLoading == null) {
        break missingId;
      }

      return new ActivityBlankBinding((FrameLayout) rootView, getAdLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
