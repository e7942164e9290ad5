/*
 * Binds one row layout holding an ImageView and a TextView under a LinearLayout root. inflate
 * creates a row and passes its root to bind. Passing a parent with attachToParent false gives the
 * row the parent's layout params while leaving it unattached, as list adapters need.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrivik.places.rideme.navigation.mapstracking.R;

/**
 * Holds the flag and name of one item_country_info row.
 */
public final class ItemCountryInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final TextView txtCntryName;

  private ItemCountryInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFlag, @NonNull TextView txtCntryName) {
    this.rootView = rootView;
    this.imgFlag = imgFlag;
    this.txtCntryName = txtCntryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the row to the parent by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_country_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws naming the first id that is absent below rootView.
   */
  @NonNull
  public static ItemCountryInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so when both views are absent the message names imgFlag, not
    // txtCntryName.
    missingId: {
      id = R.id.imgFlag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.txtCntryName;
      TextView txtCntryName = ViewBindings.findChildViewById(rootView, id);
      if (txtCntryName == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root other than LinearLayout fails with
      // ClassCastException.
      return new ItemCountryInfoBinding((LinearLayout) rootView, imgFlag, txtCntryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
