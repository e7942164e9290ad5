/*
 * Binds the activity_speedometer layout: a needle image, a progress bar, speed, unit and timer
 * texts, and two included layouts held as nested bindings. Both inflate methods end in bind. bind
 * resolves seven ids in order, binds each included layout as soon as its root view is found, and
 * throws a NullPointerException naming the first id it cannot find. Because included layouts are
 * bound during the search, an exception from SpeedometerContentBinding.bind or
 * AppToolbarBinding.bind comes out before any later id is checked.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrivik.places.rideme.navigation.mapstracking.R;

/**
 * Holds the views of the activity_speedometer layout: the dial (needle and progress), the
 * speed, unit and timer texts and the included speedometer_content.
 */
public final class ActivitySpeedometerBinding implements ViewBinding {
  /**
   * Layout root: getRoot returns it, and bind searches its descendants for every other view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a View; the included layout's views are reached through this object's
   * fields rather than through this class.
   */
  @NonNull
  public final SpeedometerContentBinding getSpeedContent;

  /**
   * Another nested binding for an included layout, resolved by AppToolbarBinding.bind during bind.
   */
  @NonNull
  public final AppToolbarBinding getToolBarContent;

  @NonNull
  public final ImageView speedometerNeedle;

  @NonNull
  public final ProgressBar speedometerProgress;

  @NonNull
  public final TextView speedometerSpeed;

  @NonNull
  public final TextView speedometerSpeedUnit;

  @NonNull
  public final TextView speedometerTimer;

  private ActivitySpeedometerBinding(@NonNull LinearLayout rootView, @NonNull SpeedometerContentBinding getSpeedContent, @NonNull AppToolbarBinding getToolBarContent, @NonNull ImageView speedometerNeedle, @NonNull ProgressBar speedometerProgress, @NonNull TextView speedometerSpeed, @NonNull TextView speedometerSpeedUnit, @NonNull TextView speedometerTimer) {
    this.rootView = rootView;
    this.getSpeedContent = getSpeedContent;
    this.getToolBarContent = getToolBarContent;
    this.speedometerNeedle = speedometerNeedle;
    this.speedometerProgress = speedometerProgress;
    this.speedometerSpeed = speedometerSpeed;
    this.speedometerSpeedUnit = speedometerSpeedUnit;
    this.speedometerTimer = speedometerTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeedometerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller is responsible for attaching getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind needs rather than
    // the parent. Attaching is done by hand below, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_speedometer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** A missing id throws NullPointerException naming it. */
  @NonNull
  public static ActivitySpeedometerBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so a break leaves the missing view's id here for the
    // message.
    int id;
    missingId: {
      id = R.id.getSpeedContent;
      // Fetched as a plain View because it is an included layout's root, and it is checked for
      // null before SpeedometerContentBinding.bind is given it.
      View getSpeedContent = ViewBindings.findChildViewById(rootView, id);
      if (getSpeedContent == null) {
        break missingId;
      }
      // Runs before the toolbar lookup, so an exception here hides whether any later id is
      // present.
      SpeedometerContentBinding binding_getSpeedContent = SpeedometerContentBinding.bind(getSpeedContent);

      id = R.id.getToolBarContent;
      View getToolBarContent = ViewBindings.findChildViewById(rootView, id);
      if (getToolBarContent == null) {
        break missingId;
      }
      AppToolbarBinding binding_getToolBarContent = AppToolbarBinding.bind(getToolBarContent);

      id = R.id.speedometerNeedle;
      ImageView speedometerNeedle = ViewBindings.findChildViewById(rootView, id);
      if (speedometerNeedle == null) {
        break missingId;
      }

      id = R.id.speedometerProgress;
      ProgressBar speedometerProgress = ViewBindings.findChildViewById(rootView, id);
      if (speedometerProgress == null) {
        break missingId;
      }

      id = R.id.speedometerSpeed;
      TextView speedometerSpeed = ViewBindings.findChildViewById(rootView, id);
      if (speedometerSpeed == null) {
        break missingId;
      }

      id = R.id.speedometerSpeedUnit;
      TextView speedometerSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (speedometerSpeedUnit == null) {
        break missingId;
      }

      id = R.id.speedometerTimer;
      TextView speedometerTimer = ViewBindings.findChildViewById(rootView, id);
      if (speedometerTimer == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivitySpeedometerBinding((LinearLayout) rootView, binding_getSpeedContent, binding_getToolBarContent, speedometerNeedle, speedometerProgress, speedometerSpeed, speedometerSpeedUnit, speedometerTimer);
    }
    // For example, if only speedometerTimer is absent, the first six lookups and both nested binds
    // succeed, id is left at R.id.speedometerTimer, and the message ends with its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
