/*
 * Binds activity_qrcode_scanning to fields for the toolbar include, the text held in
 * recentSearchName, and three image actions for save, share and delete. Inflation builds the tree,
 * then bind finds each view by id in a fixed order. Fields are set once, and the class keeps no
 * other state.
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
 * Holds the views of R.layout.activity_qrcode_scanning: the scanned text and its save, share and delete buttons.
 */
public final class ActivityQrcodeScanningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolbarBinding getToolBarContent;

  /**
   * Filled from recent_search_name. Field names are camel-cased from the snake_case ids, so when
   * renaming, search for the layout id, not the field name.
   */
  @NonNull
  public final TextView recentSearchName;

  /**
   * saveResult, shareQrCode and deleteQrCode are plain ImageViews; any click handling is attached
   * by the code holding this binding.
   */
  @NonNull
  public final ImageView saveResult;

  @NonNull
  public final ImageView shareQrCode;

  @NonNull
  public final ImageView deleteQrCode;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private ActivityQrcodeScanningBinding(@NonNull LinearLayout rootView, @NonNull AppToolbarBinding getToolBarContent, @NonNull TextView recentSearchName, @NonNull ImageView saveResult, @NonNull ImageView shareQrCode, @NonNull ImageView deleteQrCode) {
    this.rootView = rootView;
    this.getToolBarContent = getToolBarContent;
    this.recentSearchName = recentSearchName;
    this.saveResult = saveResult;
    this.shareQrCode = shareQrCode;
    this.deleteQrCode = deleteQrCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeScanningBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent, ready to be set as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qrcode_scanning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws naming the first id that is absent below rootView.
   */
  @NonNull
  public static ActivityQrcodeScanningBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below assigns id before it runs, so the name reported after a break matches the
    // failing view.
    missingId: {
      id = R.id.getToolBarContent;
      View getToolBarContentView = ViewBindings.findChildViewById(rootView, id);
      if (getToolBarContentView == null) {
        break missingId;
      }
      AppToolbarBinding getToolBarContent = AppToolbarBinding.bind(getToolBarContentView);

      id = R.id.recent_search_name;
      TextView recentSearchName = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchName == null) {
        break missingId;
      }

      id = R.id.save_result;
      ImageView saveResult = ViewBindings.findChildViewById(rootView, id);
      if (saveResult == null) {
        break missingId;
      }

      id = R.id.share_qr_code;
      ImageView shareQrCode = ViewBindings.findChildViewById(rootView, id);
      if (shareQrCode == null) {
        break missingId;
      }

      // Delete is checked last; for a layout missing both share_qr_code and delete_qr_code, the
      // message names share_qr_code.
      id = R.id.delete_qr_code;
      ImageView deleteQrCode = ViewBindings.findChildViewById(rootView, id);
      if (deleteQrCode == null) {
        break missingId;
      }

      return new ActivityQrcodeScanningBinding((LinearLayout) rootView, getToolBarContent, recentSearchName, saveResult, shareQrCode, deleteQrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
