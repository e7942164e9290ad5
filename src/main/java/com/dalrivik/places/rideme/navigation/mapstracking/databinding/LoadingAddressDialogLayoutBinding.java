/*
 * Wraps the loading_address_dialog_layout layout, a RelativeLayout root with two text views, as
 * typed fields. The root is also exposed as loading. bind checks txt_ad_loading before
 * txt_loadingdesp and throws naming the first one it cannot find. Both inflate overloads inflate
 * the layout and pass its root to bind.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrivik.places.rideme.navigation.mapstracking.R;

public final class LoadingAddressDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same RelativeLayout as rootView, assigned by casting the root in bind.
   */
  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final TextView txtAdLoading;

  @NonNull
  public final TextView txtLoadingdesp;

  private LoadingAddressDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loading, @NonNull TextView txtAdLoading,
      @NonNull TextView txtLoadingdesp) {
    this.rootView = rootView;
    this.loading = loading;
    this.txtAdLoading = txtAdLoading;
    this.txtLoadingdesp = txtLoadingdesp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingAddressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingAddressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflation only borrows the parent's layout params; attaching is
    // done below when asked.
    View root = inflater.inflate(R.layout.loading_address_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingAddressDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first and outside the missingId checks, so a root of another type fails
      // with ClassCastException before any child lookup.
      RelativeLayout loading = (RelativeLayout) rootView;

      id = R.id.txt_ad_loading;
      TextView txtAdLoading = ViewBindings.findChildViewById(rootView, R.id.txt_ad_loading);
      if (txtAdLoading == null) {
        break missingId;
      }

      id = R.id.txt_loadingdesp;
      TextView txtLoadingdesp = ViewBindings.findChildViewById(rootView, R.id.txt_loadingdesp);
      if (txtLoadingdesp == null) {
        break missingId;
      }

      // Reached only with both text views found; rootView is cast again, giving the same object as
      // loading.
      return new LoadingAddressDialogLayoutBinding((RelativeLayout) rootView, loading, txtAdLoading,
          txtLoadingdesp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
