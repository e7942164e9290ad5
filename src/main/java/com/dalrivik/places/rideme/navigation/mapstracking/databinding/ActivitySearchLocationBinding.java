/*
 * Binds the activity_search_location layout to typed fields for its search field, result list,
 * current-location text and four image views. The inflate methods inflate that layout and hand its
 * root to bind, and bind can also be called on a root inflated elsewhere. bind checks seven ids in
 * a fixed order and builds the binding only when all of them resolve. Otherwise it throws a
 * NullPointerException naming the first id it could not find. None of these views is an included
 * layout, so every field is a plain view.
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
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrivik.places.rideme.navigation.mapstracking.R;

/**
 * Binds activity_search_location, the place search screen.
 */
public final class ActivitySearchLocationBinding implements ViewBinding {
  /**
   * Layout root: getRoot returns it, and bind searches its descendants for the other seven views.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the AndroidX appcompat SearchView, not android.widget.SearchView. The generic lookup
   * in bind is assigned to this type, so a view of another class under that id fails with
   * ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView txtCurrentLocation;

  @NonNull
  public final ImageView voiceSearchButton;

  private ActivitySearchLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnSearch, @NonNull ImageView imgBack, @NonNull ImageView imgClear,
      @NonNull RecyclerView recyclerView, @NonNull SearchView searchView,
      @NonNull TextView txtCurrentLocation, @NonNull ImageView voiceSearchButton) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.imgBack = imgBack;
    this.imgClear = imgClear;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.txtCurrentLocation = txtCurrentLocation;
    this.voiceSearchButton = voiceSearchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container layout params are applied, and the caller attaches getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent. The
    // parent is still passed so layout params match it, and attaching is done below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchLocationBinding bind(@NonNull View rootView) {
    // Records the id under lookup so the code after the labeled block can name the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgClear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.txtCurrentLocation;
      TextView txtCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentLocation == null) {
        break missingId;
      }

      id = R.id.voiceSearchButton;
      ImageView voiceSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceSearchButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivitySearchLocationBinding((LinearLayout) rootView, btnSearch, imgBack, imgClear, recyclerView, searchView, txtCurrentLocation, voiceSearchButton);
    }
    // Only the first missing id in lookup order is named. For example, if imgClear and searchView
    // are both absent, the block breaks at imgClear, the third lookup, and searchView is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
