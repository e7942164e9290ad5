/*
 * Wraps a layout whose root is a RecyclerView and which exposes no child views. bind therefore
 * performs no lookups and cannot fail for a missing id.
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
 * Binds content_wonder_fragment, whose root is the RecyclerView of the wonders.
 */
public final class ContentWonderFragmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private ContentWonderFragmentBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWonderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWonderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.content_wonder_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentWonderFragmentBinding bind(@NonNull View rootView) {
    // The explicit check gives a Java caller who passes null a NullPointerException with message
    // rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a RecyclerView fails here with ClassCastException.
    return new ContentWonderFragmentBinding((RecyclerView) rootView);
  }
}
