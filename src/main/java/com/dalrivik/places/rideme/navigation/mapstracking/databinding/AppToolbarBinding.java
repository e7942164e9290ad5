/*
 * Gives typed access to one inflated toolbar view tree: its back button, title text and root. Both
 * inflate overloads inflate the layout and hand its root to bind. bind finds each child by id
 * below that root and throws on the first one absent. Screens that include the toolbar call bind
 * directly on the included root.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrivik.places.rideme.navigation.mapstracking.R;

/**
 * Binds app_toolbar, the toolbar every screen includes as getToolBarContent. toolbarParent is the
 * root ConstraintLayout itself.
 */
public final class AppToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView getBackButton;

  @NonNull
  public final TextView setTitleName;

  @NonNull
  public final ConstraintLayout toolbarParent;

  private AppToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView getBackButton, @NonNull TextView setTitleName,
      @NonNull ConstraintLayout toolbarParent) {
    this.rootView = rootView;
    this.getBackButton = getBackButton;
    this.setTitleName = setTitleName;
    this.toolbarParent = toolbarParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching happens
    // by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.app_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id on the view not found. For example,
    // a missing title makes the message end in id/setTitleName.
    missingId: {
      id = R.id.getBackButton;
      AppCompatImageView getBackButton = ViewBindings.findChildViewById(rootView, id);
      if (getBackButton == null) {
        break missingId;
      }

      id = R.id.setTitleName;
      TextView setTitleName = ViewBindings.findChildViewById(rootView, id);
      if (setTitleName == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken by cast. A root of
      // another type fails here with ClassCastException.
      ConstraintLayout toolbarParent = (ConstraintLayout) rootView;

      return new AppToolbarBinding((ConstraintLayout) rootView, getBackButton, setTitleName,
          toolbarParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
