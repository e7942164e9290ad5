/*
 * Binds the save_route_track_dialog layout, a LinearLayout root with three AppCompatEditText
 * inputs and five TextViews, two of them named cancel and save. Callers either use an inflate
 * overload or pass an existing tree to bind, and both paths end in bind. bind checks eight ids in
 * order and creates the binding only when all are present. The fields are final and set once by
 * the private constructor, so a binding always refers to the tree it was built from.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrivik.places.rideme.navigation.mapstracking.R;

public final class SaveRouteTrackDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final AppCompatEditText inputEndPoint;

  @NonNull
  public final AppCompatEditText inputStartingPoint;

  @NonNull
  public final AppCompatEditText inputTrackTitle;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtSpeed;

  private SaveRouteTrackDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull AppCompatEditText inputEndPoint, @NonNull AppCompatEditText inputStartingPoint,
      @NonNull AppCompatEditText inputTrackTitle, @NonNull TextView save, @NonNull TextView txtDate,
      @NonNull TextView txtDistance, @NonNull TextView txtSpeed) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.inputEndPoint = inputEndPoint;
    this.inputStartingPoint = inputStartingPoint;
    this.inputTrackTitle = inputTrackTitle;
    this.save = save;
    this.txtDate = txtDate;
    this.txtDistance = txtDistance;
    this.txtSpeed = txtSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveRouteTrackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root gets no parent-derived layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveRouteTrackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the dialog's root rather than the
    // parent, so bind receives the LinearLayout it casts.
    View root = inflater.inflate(R.layout.save_route_track_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveRouteTrackDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // The lookups stop at the first miss and later views are never searched, so one call reports
    // only one missing id even when several are absent.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.input_end_point;
      // The element type is taken from the assignment, so a view with this id that is not an
      // AppCompatEditText fails with ClassCastException instead of reaching the null check.
      AppCompatEditText inputEndPoint = ViewBindings.findChildViewById(rootView, id);
      if (inputEndPoint == null) {
        break missingId;
      }

      id = R.id.input_starting_point;
      AppCompatEditText inputStartingPoint = ViewBindings.findChildViewById(rootView, id);
      if (inputStartingPoint == null) {
        break missingId;
      }

      id = R.id.input_track_title;
      AppCompatEditText inputTrackTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTrackTitle == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_distance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txt_speed;
      TextView txtSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeed == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type fails this cast after all eight children
      // were found.
      return new SaveRouteTrackDialogBinding((LinearLayout) rootView, cancel, inputEndPoint,
          inputStartingPoint, inputTrackTitle, save, txtDate, txtDistance, txtSpeed);
    }
    // id is the one whose lookup failed, converted to its resource name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
