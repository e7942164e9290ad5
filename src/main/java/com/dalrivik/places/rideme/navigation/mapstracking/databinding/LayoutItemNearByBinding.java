/*
 * Wraps the layout_item_near_by layout, a LinearLayout root with an image, a CardView, a
 * ConstraintLayout and a text view, exposed as typed fields. Either inflate overload inflates the
 * layout and passes the root to bind. bind finds the four children in a fixed order, casts the
 * root and builds the holder. The first child that cannot be found stops bind with an exception
 * naming its resource.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrivik.places.rideme.navigation.mapstracking.R;

public final class LayoutItemNearByBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNearBy;

  /**
   * Declared as CardView, so the view with ID materialCardView must be a CardView or a subclass of
   * it, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CardView materialCardView;

  @NonNull
  public final ConstraintLayout satelliteMap;

  @NonNull
  public final TextView txtNearBy;

  private LayoutItemNearByBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgNearBy,
      @NonNull CardView materialCardView, @NonNull ConstraintLayout satelliteMap,
      @NonNull TextView txtNearBy) {
    this.rootView = rootView;
    this.imgNearBy = imgNearBy;
    this.materialCardView = materialCardView;
    this.satelliteMap = satelliteMap;
    this.txtNearBy = txtNearBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemNearByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemNearByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_near_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemNearByBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order imgNearBy, materialCardView, satelliteMap, txtNearBy decides which ID is
    // reported; with the card and the text both absent, the message names materialCardView.
    missingId: {
      id = R.id.imgNearBy;
      ImageView imgNearBy = ViewBindings.findChildViewById(rootView, R.id.imgNearBy);
      if (imgNearBy == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      CardView materialCardView = ViewBindings.findChildViewById(rootView, R.id.materialCardView);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.satelliteMap;
      ConstraintLayout satelliteMap = ViewBindings.findChildViewById(rootView, R.id.satelliteMap);
      if (satelliteMap == null) {
        break missingId;
      }

      id = R.id.txtNearBy;
      TextView txtNearBy = ViewBindings.findChildViewById(rootView, R.id.txtNearBy);
      if (txtNearBy == null) {
        break missingId;
      }

      return new LayoutItemNearByBinding((LinearLayout) rootView, imgNearBy, materialCardView,
          satelliteMap, txtNearBy);
    }
    // getResourceName turns the recorded int ID back into its package:type/entry name, so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
