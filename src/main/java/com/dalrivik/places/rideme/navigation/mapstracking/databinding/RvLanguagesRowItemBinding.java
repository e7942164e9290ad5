/*
 * Binds the rv_languages_row_item layout, whose RelativeLayout root holds a check box, an image
 * view and a text view. inflate builds the tree and forwards its root to bind. bind resolves the
 * three children by id and reuses the root itself as languageItem. It creates the binding only
 * when every lookup succeeds.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrivik.places.rideme.navigation.mapstracking.R;

public final class RvLanguagesRowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox ivApply;

  @NonNull
  public final AppCompatImageView ivFlag;

  @NonNull
  public final RelativeLayout languageItem;

  @NonNull
  public final TextView tvLanguage;

  private RvLanguagesRowItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox ivApply, @NonNull AppCompatImageView ivFlag,
      @NonNull RelativeLayout languageItem, @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.ivApply = ivApply;
    this.ivFlag = ivFlag;
    this.languageItem = languageItem;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvLanguagesRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvLanguagesRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view equal to the row's own root, which bind casts; parent only
    // supplies layout params, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.rv_languages_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvLanguagesRowItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      id = R.id.iv_apply;
      AppCompatCheckBox ivApply = ViewBindings.findChildViewById(rootView, id);
      if (ivApply == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      AppCompatImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      // languageItem is the root itself: ViewBindings.findChildViewById searches only the root's
      // descendants and would not match it, so the root is cast instead, and getRoot() and
      // languageItem return the same object.
      RelativeLayout languageItem = (RelativeLayout) rootView;

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      return new RvLanguagesRowItemBinding((RelativeLayout) rootView, ivApply, ivFlag,
          languageItem, tvLanguage);
    }
    // id still holds the failed lookup; for example R.id.tv_language when the check box and flag
    // were found but the text view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
