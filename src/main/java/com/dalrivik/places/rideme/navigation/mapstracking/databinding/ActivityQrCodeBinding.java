/*
 * Binds activity_qr_code, whose root is a FrameLayout rather than a LinearLayout. It exposes
 * fields for the toolbar include, the empty-list text, the list and the scan image. bind resolves
 * these four ids in that order and casts the root to FrameLayout once all are present.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrivik.places.rideme.navigation.mapstracking.R;

/**
 * Holds the views of R.layout.activity_qr_code: the saved list, its empty text and the scan button.
 */
public final class ActivityQrCodeBinding implements ViewBinding {
  /**
   * The FrameLayout root, so getRoot below returns that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppToolbarBinding getToolBarContent;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as ImageView, so the view under fabScan must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView fabScan;

  private ActivityQrCodeBinding(@NonNull FrameLayout rootView, @NonNull AppToolbarBinding getToolBarContent, @NonNull TextView tvNoData, @NonNull RecyclerView recyclerView, @NonNull ImageView fabScan) {
    this.rootView = rootView;
    this.getToolBarContent = getToolBarContent;
    this.tvNoData = tvNoData;
    this.recyclerView = recyclerView;
    this.fabScan = fabScan;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qr_code, parent, false);
    // parent is annotated nullable, yet this branch dereferences it, so callers passing true must
    // supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws naming the first id that is absent below rootView.
   */
  @NonNull
  public static ActivityQrCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.getToolBarContent;
      // The raw include view is kept in its own local; only the binding built from it is stored.
      View getToolBarContentView = ViewBindings.findChildViewById(rootView, id);
      if (getToolBarContentView == null) {
        break missingId;
      }
      AppToolbarBinding getToolBarContent = AppToolbarBinding.bind(getToolBarContentView);

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.fabScan;
      ImageView fabScan = ViewBindings.findChildViewById(rootView, id);
      if (fabScan == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout throws ClassCastException here, even though all
      // four views were found.
      return new ActivityQrCodeBinding((FrameLayout) rootView, getToolBarContent, tvNoData, recyclerView, fabScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
