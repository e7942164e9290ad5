/*
 * Wraps the route_sign layout so callers reach its seven child views through typed final fields
 * instead of separate view lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind can also be called directly on a tree inflated elsewhere. It looks up each
 * child by id in a fixed order and passes them all to the private constructor. The root must be a
 * ConstraintLayout and every listed child must exist, or bind throws before any binding object is
 * created.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrivik.places.rideme.navigation.mapstracking.R;

public final class RouteSignBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type matches the ConstraintLayout that
   * bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clearParent;

  @NonNull
  public final TextView fast;

  @NonNull
  public final Flow flow;

  @NonNull
  public final LinearLayout heavyParent;

  @NonNull
  public final LinearLayout moderateParent;

  @NonNull
  public final LinearLayout serverParent;

  @NonNull
  public final TextView slow;

  private RouteSignBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout clearParent,
      @NonNull TextView fast, @NonNull Flow flow, @NonNull LinearLayout heavyParent,
      @NonNull LinearLayout moderateParent, @NonNull LinearLayout serverParent,
      @NonNull TextView slow) {
    this.rootView = rootView;
    this.clearParent = clearParent;
    this.fast = fast;
    this.flow = flow;
    this.heavyParent = heavyParent;
    this.moderateParent = moderateParent;
    this.serverParent = serverParent;
    this.slow = slow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteSignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached, so the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // bind needs; parent still supplies layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.route_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteSignBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // Lookups run in field order: if flow were absent, id would still hold R.id.flow after
    // clearParent and fast were found, so the message below names flow.
    missingId: {
      id = R.id.clearParent;
      LinearLayout clearParent = ViewBindings.findChildViewById(rootView, id);
      if (clearParent == null) {
        break missingId;
      }

      id = R.id.fast;
      TextView fast = ViewBindings.findChildViewById(rootView, id);
      if (fast == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.heavyParent;
      LinearLayout heavyParent = ViewBindings.findChildViewById(rootView, id);
      if (heavyParent == null) {
        break missingId;
      }

      id = R.id.moderateParent;
      LinearLayout moderateParent = ViewBindings.findChildViewById(rootView, id);
      if (moderateParent == null) {
        break missingId;
      }

      id = R.id.serverParent;
      LinearLayout serverParent = ViewBindings.findChildViewById(rootView, id);
      if (serverParent == null) {
        break missingId;
      }

      id = R.id.slow;
      TextView slow = ViewBindings.findChildViewById(rootView, id);
      if (slow == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even if every
      // child was found.
      return new RouteSignBinding((ConstraintLayout) rootView, clearParent, fast, flow, heavyParent,
          moderateParent, serverParent, slow);
    }
    // Reached only through a break; id holds the first id that was not found, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
