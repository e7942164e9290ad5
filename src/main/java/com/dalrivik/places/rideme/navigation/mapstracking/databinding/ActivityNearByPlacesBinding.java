/*
 * Wraps an inflated activity_near_by_places tree and exposes the toolbar include's binding and the
 * RecyclerView by name. Inflation always ends in bind, which checks the toolbar first and the list
 * second, so only the first missing view is reported.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrivik.places.rideme.navigation.mapstracking.R;

/**
 * Binds activity_near_by_places: the toolbar and the list of place categories.
 */
public final class ActivityNearByPlacesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included toolbar, built from the include's root view rather than from this
   * class's root.
   */
  @NonNull
  public final AppToolbarBinding getToolBarContent;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityNearByPlacesBinding(@NonNull LinearLayout rootView, @NonNull AppToolbarBinding getToolBarContent, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.getToolBarContent = getToolBarContent;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearByPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearByPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand, so bind sees the same root whether or not it was added to
    // parent.
    View root = inflater.inflate(R.layout.activity_near_by_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearByPlacesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.getToolBarContent;
      View v_getToolBarContent = ViewBindings.findChildViewById(rootView, id);
      if (v_getToolBarContent == null) {
        break missingId;
      }
      // The include is bound before recyclerView is looked up, so any failure inside
      // AppToolbarBinding.bind surfaces first.
      AppToolbarBinding getToolBarContent = AppToolbarBinding.bind(v_getToolBarContent);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityNearByPlacesBinding((LinearLayout) rootView, getToolBarContent, recyclerView);
    }
    // Example: if R.id.recyclerView is absent, id still holds it, and getResourceName yields a
    // name ending in ":id/recyclerView" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
