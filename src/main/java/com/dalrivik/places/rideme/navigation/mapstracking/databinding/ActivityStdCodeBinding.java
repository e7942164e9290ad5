/*
 * Binds the activity_std_code layout, whose root view is itself the RecyclerView, so no child
 * lookup is needed. The inflate methods inflate that layout and pass its root to bind, which only
 * casts it.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalrivik.places.rideme.navigation.mapstracking.R;

/**
 * Holds R.layout.activity_std_code, whose root is the list itself (root also field recyclerView).
 */
public final class ActivityStdCodeBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same object as rootView, kept as a named field so callers can write recyclerView instead
   * of getRoot.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ActivityStdCodeBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStdCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStdCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the RecyclerView root, not the parent.
    // Attaching is done below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_std_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if the root is not a RecyclerView.
   */
  @NonNull
  public static ActivityStdCodeBinding bind(@NonNull View rootView) {
    RecyclerView recyclerView = (RecyclerView) rootView;
    // Because no id is looked up, this bind never throws the missing-view NullPointerException the
    // other bindings can throw. The one cast object fills both fields.
    return new ActivityStdCodeBinding(recyclerView, recyclerView);
  }
}
