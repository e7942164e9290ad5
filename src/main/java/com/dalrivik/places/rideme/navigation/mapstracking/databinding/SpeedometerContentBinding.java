/*
 * Binds the speedometer_content layout, a ConstraintLayout root holding four ConstraintLayout
 * groups, a Flow, an ImageView and ten TextViews. Three of the TextViews each belong to the
 * avgSpeed, distance and maxSpeed prefixes. inflate creates the tree and forwards its root, and
 * bind resolves sixteen children by id in a fixed order, then passes them with the root to the
 * private constructor. No binding is returned unless every child is found and the root is a
 * ConstraintLayout. Otherwise bind throws, and nothing partial is handed back.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrivik.places.rideme.navigation.mapstracking.R;

public final class SpeedometerContentBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, typed as the ConstraintLayout that bind casts the root
   * to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout averageParent;

  @NonNull
  public final TextView avgSpeed;

  @NonNull
  public final TextView avgSpeedCalculation;

  @NonNull
  public final TextView avgSpeedUnit;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView distanceCalculation;

  @NonNull
  public final ConstraintLayout distanceParent;

  @NonNull
  public final TextView distanceUnit;

  /**
   * Unlike the average, distance and max-speed groups, no text views with a duration prefix are
   * bound here; only the container is exposed.
   */
  @NonNull
  public final ConstraintLayout durationParent;

  /**
   * The binding only holds this Flow helper; nothing in this class arranges views through it.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final TextView maxSpeed;

  @NonNull
  public final TextView maxSpeedCalculation;

  @NonNull
  public final ConstraintLayout maxSpeedParent;

  @NonNull
  public final TextView maxSpeedUnit;

  @NonNull
  public final ImageView speedoStartStopButton;

  @NonNull
  public final TextView speedometerStartStopDec;

  /**
   * Private, so bind is the only way to get an instance. Ten parameters share the TextView type,
   * so the argument order in bind must match this list exactly or views land in the wrong fields
   * without a compile error.
   */
  private SpeedometerContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout averageParent, @NonNull TextView avgSpeed,
      @NonNull TextView avgSpeedCalculation, @NonNull TextView avgSpeedUnit,
      @NonNull TextView distance, @NonNull TextView distanceCalculation,
      @NonNull ConstraintLayout distanceParent, @NonNull TextView distanceUnit,
      @NonNull ConstraintLayout durationParent, @NonNull Flow flow, @NonNull TextView maxSpeed,
      @NonNull TextView maxSpeedCalculation, @NonNull ConstraintLayout maxSpeedParent,
      @NonNull TextView maxSpeedUnit, @NonNull ImageView speedoStartStopButton,
      @NonNull TextView speedometerStartStopDec) {
    this.rootView = rootView;
    this.averageParent = averageParent;
    this.avgSpeed = avgSpeed;
    this.avgSpeedCalculation = avgSpeedCalculation;
    this.avgSpeedUnit = avgSpeedUnit;
    this.distance = distance;
    this.distanceCalculation = distanceCalculation;
    this.distanceParent = distanceParent;
    this.distanceUnit = distanceUnit;
    this.durationParent = durationParent;
    this.flow = flow;
    this.maxSpeed = maxSpeed;
    this.maxSpeedCalculation = maxSpeedCalculation;
    this.maxSpeedParent = maxSpeedParent;
    this.maxSpeedUnit = maxSpeedUnit;
    this.speedoStartStopButton = speedoStartStopButton;
    this.speedometerStartStopDec = speedometerStartStopDec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedometerContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedometerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the speedometer root itself rather than the parent, which
    // bind needs for its cast; attaching happens through addView below.
    View root = inflater.inflate(R.layout.speedometer_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedometerContentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // Sixteen lookups run in field order and stop at the first miss; for example, with maxSpeed
    // absent, the ten lookups up to flow succeed and id is left at R.id.maxSpeed.
    missingId: {
      id = R.id.averageParent;
      ConstraintLayout averageParent = ViewBindings.findChildViewById(rootView, id);
      if (averageParent == null) {
        break missingId;
      }

      id = R.id.avgSpeed;
      TextView avgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (avgSpeed == null) {
        break missingId;
      }

      id = R.id.avgSpeedCalculation;
      TextView avgSpeedCalculation = ViewBindings.findChildViewById(rootView, id);
      if (avgSpeedCalculation == null) {
        break missingId;
      }

      id = R.id.avgSpeedUnit;
      TextView avgSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (avgSpeedUnit == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distanceCalculation;
      TextView distanceCalculation = ViewBindings.findChildViewById(rootView, id);
      if (distanceCalculation == null) {
        break missingId;
      }

      id = R.id.distanceParent;
      ConstraintLayout distanceParent = ViewBindings.findChildViewById(rootView, id);
      if (distanceParent == null) {
        break missingId;
      }

      id = R.id.distanceUnit;
      TextView distanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (distanceUnit == null) {
        break missingId;
      }

      id = R.id.durationParent;
      ConstraintLayout durationParent = ViewBindings.findChildViewById(rootView, id);
      if (durationParent == null) {
        break missingId;
      }

      id = R.id.flow;
      // Flow is found like any other child; a view with this id of another class fails the
      // implicit cast with ClassCastException rather than returning null.
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.maxSpeed;
      TextView maxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (maxSpeed == null) {
        break missingId;
      }

      id = R.id.maxSpeedCalculation;
      TextView maxSpeedCalculation = ViewBindings.findChildViewById(rootView, id);
      if (maxSpeedCalculation == null) {
        break missingId;
      }

      id = R.id.maxSpeedParent;
      ConstraintLayout maxSpeedParent = ViewBindings.findChildViewById(rootView, id);
      if (maxSpeedParent == null) {
        break missingId;
      }

      id = R.id.maxSpeedUnit;
      TextView maxSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (maxSpeedUnit == null) {
        break missingId;
      }

      id = R.id.speedoStartStopButton;
      ImageView speedoStartStopButton = ViewBindings.findChildViewById(rootView, id);
      if (speedoStartStopButton == null) {
        break missingId;
      }

      id = R.id.speedometerStartStopDec;
      TextView speedometerStartStopDec = ViewBindings.findChildViewById(rootView, id);
      if (speedometerStartStopDec == null) {
        break missingId;
      }

      // The arguments follow the constructor's order; swapping two TextViews here would still
      // compile and bind the wrong views.
      return new SpeedometerContentBinding((ConstraintLayout) rootView, averageParent, avgSpeed,
          avgSpeedCalculation, avgSpeedUnit, distance, distanceCalculation, distanceParent,
          distanceUnit, durationParent, flow, maxSpeed, maxSpeedCalculation, maxSpeedParent,
          maxSpeedUnit, speedoStartStopButton, speedometerStartStopDec);
    }
    // Reached only via a break, with id set to the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
