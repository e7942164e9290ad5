/*
 * Binds one row layout of two TextViews under a LinearLayout root. inflate creates the row and
 * passes its root to bind. bind searches below the root for both ids in field order and builds the
 * binding only if both are found. Otherwise it throws with the first missing id's resource name.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrivik.places.rideme.navigation.mapstracking.R;

/**
 * Binds item_nearby_info: a nearby place row with its name and distance.
 */
public final class ItemNearbyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtLocationName;

  private ItemNearbyInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView txtDistance, @NonNull TextView txtLocationName) {
    this.rootView = rootView;
    this.txtDistance = txtDistance;
    this.txtLocationName = txtLocationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNearbyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearbyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true the row is added by hand,
    // and the parent must not be null.
    View root = inflater.inflate(R.layout.item_nearby_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearbyInfoBinding bind(@NonNull View rootView) {
    int id;
    // txtDistance is sought first, so with both views absent the message names txtDistance.
    missingId: {
      id = R.id.txtDistance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txtLocationName;
      TextView txtLocationName = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationName == null) {
        break missingId;
      }

      // A root other than LinearLayout fails here with ClassCastException.
      return new ItemNearbyInfoBinding((LinearLayout) rootView, txtDistance, txtLocationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
