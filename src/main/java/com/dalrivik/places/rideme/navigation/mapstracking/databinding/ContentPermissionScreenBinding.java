/*
 * Wraps a ConstraintLayout root holding one required Button. inflate inflates the layout and
 * passes its root to bind. bind looks the button up below the root and builds the binding, or
 * throws when the button is absent.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrivik.places.rideme.navigation.mapstracking.R;

/**
 * Binding for R.layout.content_permission_screen: the first-run screen with its Allow button.
 */
public final class ContentPermissionScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAllowPermission;

  private ContentPermissionScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAllowPermission) {
    this.rootView = rootView;
    this.btnAllowPermission = btnAllowPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPermissionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPermissionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.content_permission_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPermissionScreenBinding bind(@NonNull View rootView) {
    // With a single lookup no labelled block is needed: the same id serves for the search and, if
    // it fails, for the resource name in the message.
    Button btnAllowPermission = ViewBindings.findChildViewById(rootView, R.id.btnAllowPermission);
    if (btnAllowPermission == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btnAllowPermission);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root of a type other than ConstraintLayout fails here with ClassCastException.
    return new ContentPermissionScreenBinding((ConstraintLayout) rootView, btnAllowPermission);
  }
}
