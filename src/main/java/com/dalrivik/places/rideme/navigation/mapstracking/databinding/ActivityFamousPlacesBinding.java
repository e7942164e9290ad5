/*
 * Wraps an inflated activity_famous_places tree and keeps typed references to its container frame
 * and its toolbar include. Both inflate overloads build the tree and hand its root to bind. bind
 * finds each required child by id and wraps the include through AppToolbarBinding. It then either
 * returns a filled instance or throws, naming the first absent id.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrivik.places.rideme.navigation.mapstracking.R;

/**
 * Binds activity_famous_places: the toolbar and the container of the places list.
 */
public final class ActivityFamousPlacesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout famousPlacesContainer;

  @NonNull
  public final AppToolbarBinding getToolBarContent;

  private ActivityFamousPlacesBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout famousPlacesContainer, @NonNull AppToolbarBinding getToolBarContent) {
    this.rootView = rootView;
    this.famousPlacesContainer = famousPlacesContainer;
    this.getToolBarContent = getToolBarContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamousPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent-based layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamousPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params. Attachment happens
    // below, before bind runs.
    View root = inflater.inflate(R.layout.activity_famous_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamousPlacesBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the view that failed, so the code after the block can report it.
    missingId: {
      id = R.id.famousPlacesContainer;
      FrameLayout famousPlacesContainer = ViewBindings.findChildViewById(rootView, id);
      if (famousPlacesContainer == null) {
        break missingId;
      }

      id = R.id.getToolBarContent;
      View v_getToolBarContent = ViewBindings.findChildViewById(rootView, id);
      if (v_getToolBarContent == null) {
        break missingId;
      }
      AppToolbarBinding getToolBarContent = AppToolbarBinding.bind(v_getToolBarContent);

      // The cast assumes the layout's top view is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ActivityFamousPlacesBinding((LinearLayout) rootView, famousPlacesContainer, getToolBarContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
