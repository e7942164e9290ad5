/*
 * Wraps the loading_counrty layout, a RelativeLayout root with one text view, as typed fields.
 * bind exposes the root a second time as loading, finds the text view by ID, and throws with its
 * resource name if it is absent. Both inflate overloads end in bind.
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

public final class LoadingCounrtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, filled by casting the root in bind instead of by a lookup.
   */
  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final TextView txtLoadingdesp;

  private LoadingCounrtyBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout loading,
      @NonNull TextView txtLoadingdesp) {
    this.rootView = rootView;
    this.loading = loading;
    this.txtLoadingdesp = txtLoadingdesp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingCounrtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingCounrtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_counrty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingCounrtyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before the lookup, so a root that is not a RelativeLayout throws ClassCastException
      // instead of the missing-view exception.
      RelativeLayout loading = (RelativeLayout) rootView;

      id = R.id.txt_loadingdesp;
      TextView txtLoadingdesp = ViewBindings.findChildViewById(rootView, R.id.txt_loadingdesp);
      if (txtLoadingdesp == null) {
        break missingId;
      }

      return new LoadingCounrtyBinding((RelativeLayout) rootView, loading, txtLoadingdesp);
    }
    // id can only hold R.id.txt_loadingdesp when this runs, since that is the single lookup in the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
