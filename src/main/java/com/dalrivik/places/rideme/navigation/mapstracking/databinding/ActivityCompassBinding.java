/*
 * Wraps a view tree inflated from activity_compass, whose root must be a LinearLayout. Both
 * inflate overloads inflate unattached and pass the root to bind. bind looks up each required id
 * in turn, binds the included toolbar through AppToolbarBinding.bind, and builds the binding only
 * when all nine are found. Fields are final and set once by the private constructor, so a binding
 * always refers to the views of one inflation.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrivik.places.rideme.navigation.mapstracking.R;

/**
 * Holds the views of R.layout.activity_compass: the dial, the heading texts and the fix's position and address.
 */
public final class ActivityCompassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included toolbar's own binding, not a view; its children are reached through it.
   */
  @NonNull
  public final AppToolbarBinding getToolBarContent;

  @NonNull
  public final ScrollView scrollParent;

  @NonNull
  public final ImageView imgCompass;

  @NonNull
  public final TextView getDegreeTv;

  @NonNull
  public final TextView compassSidesTv;

  @NonNull
  public final TextView dateTimeTv;

  @NonNull
  public final TextView latitudeCalculation;

  @NonNull
  public final TextView longitudeCalculation;

  @NonNull
  public final TextView txtAddress;

  /**
   * Private, so bind is the only way in, after every view is found.
   */
  private ActivityCompassBinding(@NonNull LinearLayout rootView, @NonNull AppToolbarBinding getToolBarContent, @NonNull ScrollView scrollParent, @NonNull ImageView imgCompass, @NonNull TextView getDegreeTv, @NonNull TextView compassSidesTv, @NonNull TextView dateTimeTv, @NonNull TextView latitudeCalculation, @NonNull TextView longitudeCalculation, @NonNull TextView txtAddress) {
    this.rootView = rootView;
    this.getToolBarContent = getToolBarContent;
    this.scrollParent = scrollParent;
    this.imgCompass = imgCompass;
    this.getDegreeTv = getDegreeTv;
    this.compassSidesTv = compassSidesTv;
    this.dateTimeTv = dateTimeTv;
    this.latitudeCalculation = latitudeCalculation;
    this.longitudeCalculation = longitudeCalculation;
    this.txtAddress = txtAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back even when a parent is given; the parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws naming the first id that is absent below rootView.
   */
  @NonNull
  public static ActivityCompassBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id naming the view that
    // was missing.
    missingId: {
      id = R.id.getToolBarContent;
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself, and takes the first match.
      View getToolBarContentView = ViewBindings.findChildViewById(rootView, id);
      if (getToolBarContentView == null) {
        break missingId;
      }
      AppToolbarBinding getToolBarContent = AppToolbarBinding.bind(getToolBarContentView);

      id = R.id.scrollParent;
      ScrollView scrollParent = ViewBindings.findChildViewById(rootView, id);
      if (scrollParent == null) {
        break missingId;
      }

      id = R.id.imgCompass;
      ImageView imgCompass = ViewBindings.findChildViewById(rootView, id);
      if (imgCompass == null) {
        break missingId;
      }

      id = R.id.getDegreeTv;
      TextView getDegreeTv = ViewBindings.findChildViewById(rootView, id);
      if (getDegreeTv == null) {
        break missingId;
      }

      id = R.id.compassSidesTv;
      TextView compassSidesTv = ViewBindings.findChildViewById(rootView, id);
      if (compassSidesTv == null) {
        break missingId;
      }

      id = R.id.dateTimeTv;
      TextView dateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTv == null) {
        break missingId;
      }

      id = R.id.latitudeCalculation;
      TextView latitudeCalculation = ViewBindings.findChildViewById(rootView, id);
      if (latitudeCalculation == null) {
        break missingId;
      }

      id = R.id.longitudeCalculation;
      TextView longitudeCalculation = ViewBindings.findChildViewById(rootView, id);
      if (longitudeCalculation == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      // The six TextViews share one type, so swapping two arguments would still compile and bind
      // the wrong views; the order must match the constructor. The cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new ActivityCompassBinding((LinearLayout) rootView, getToolBarContent, scrollParent, imgCompass, getDegreeTv, compassSidesTv, dateTimeTv, latitudeCalculation, longitudeCalculation, txtAddress);
    }
    // id holds the first missing id; a missing txtAddress, for example, gives "Missing required
    // view with ID: " followed by a name of the form package:id/txtAddress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
