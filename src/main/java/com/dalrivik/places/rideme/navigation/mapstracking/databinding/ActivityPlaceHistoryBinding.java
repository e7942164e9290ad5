/*
 * Binds activity_place_history to typed fields: the toolbar include, the image, and the title and
 * history texts. bind checks the toolbar first, then the image, the history and the title. It
 * either returns a complete binding or throws with the first missing id's name.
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
 * Binds activity_place_history: the toolbar, the place's picture, title and history.
 */
public final class ActivityPlaceHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolbarBinding getToolBarContent;

  /**
   * ImageView for the place picture; nothing here loads an image into it.
   */
  @NonNull
  public final ImageView imgPlace;

  @NonNull
  public final TextView txtPlaceHistory;

  @NonNull
  public final TextView txtPlaceTitle;

  /**
   * Assigns each reference once; the fields are final and public, so callers read them directly.
   */
  private ActivityPlaceHistoryBinding(@NonNull LinearLayout rootView, @NonNull AppToolbarBinding getToolBarContent, @NonNull ImageView imgPlace, @NonNull TextView txtPlaceHistory, @NonNull TextView txtPlaceTitle) {
    this.rootView = rootView;
    this.getToolBarContent = getToolBarContent;
    this.imgPlace = imgPlace;
    this.txtPlaceHistory = txtPlaceHistory;
    this.txtPlaceTitle = txtPlaceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_place_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.getToolBarContent;
      View v_getToolBarContent = ViewBindings.findChildViewById(rootView, id);
      if (v_getToolBarContent == null) {
        break missingId;
      }
      // The toolbar include is bound as soon as its root is found, before the remaining ids are
      // checked.
      AppToolbarBinding getToolBarContent = AppToolbarBinding.bind(v_getToolBarContent);

      id = R.id.imgPlace;
      ImageView imgPlace = ViewBindings.findChildViewById(rootView, id);
      if (imgPlace == null) {
        break missingId;
      }

      id = R.id.txtPlaceHistory;
      TextView txtPlaceHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaceHistory == null) {
        break missingId;
      }

      // The title is checked last even though it follows history in no field order; if both are
      // missing, the message names txtPlaceHistory.
      id = R.id.txtPlaceTitle;
      TextView txtPlaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaceTitle == null) {
        break missingId;
      }

      // The cast is valid only if the root of activity_place_history is a LinearLayout.
      return new ActivityPlaceHistoryBinding((LinearLayout) rootView, getToolBarContent, imgPlace, txtPlaceHistory, txtPlaceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
