/*
 * Wraps a view tree inflated from activity_country_info_details, whose root must be a
 * LinearLayout. inflate inflates unattached and passes the root to bind, which checks thirteen
 * required ids in declared order. bind wraps the toolbar include in AppToolbarBinding and builds
 * the binding only when every lookup succeeds. Fields are final and set once by the private
 * constructor, so each binding refers to the views of one inflation.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrivik.places.rideme.navigation.mapstracking.R;

/**
 * Holds the views of R.layout.activity_country_info_details: the flag, one text per country field and the borders list.
 */
public final class ActivityCountryInfoDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included toolbar layout; its views are reached through it.
   */
  @NonNull
  public final AppToolbarBinding getToolBarContent;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final TextView txtShrtName;

  @NonNull
  public final TextView txtCntryName;

  @NonNull
  public final TextView txtCapital;

  @NonNull
  public final TextView txtCurrency;

  @NonNull
  public final TextView txtDemonym;

  @NonNull
  public final TextView txtRegion;

  @NonNull
  public final TextView txtTimeZone;

  @NonNull
  public final TextView txtCallingCode;

  @NonNull
  public final TextView txtPopulation;

  @NonNull
  public final TextView txtBorder;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so bind, which has checked every view, is the only caller.
   */
  private ActivityCountryInfoDetailsBinding(@NonNull LinearLayout rootView, @NonNull AppToolbarBinding getToolBarContent, @NonNull ImageView imgFlag, @NonNull TextView txtShrtName, @NonNull TextView txtCntryName, @NonNull TextView txtCapital, @NonNull TextView txtCurrency, @NonNull TextView txtDemonym, @NonNull TextView txtRegion, @NonNull TextView txtTimeZone, @NonNull TextView txtCallingCode, @NonNull TextView txtPopulation, @NonNull TextView txtBorder, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.getToolBarContent = getToolBarContent;
    this.imgFlag = imgFlag;
    this.txtShrtName = txtShrtName;
    this.txtCntryName = txtCntryName;
    this.txtCapital = txtCapital;
    this.txtCurrency = txtCurrency;
    this.txtDemonym = txtDemonym;
    this.txtRegion = txtRegion;
    this.txtTimeZone = txtTimeZone;
    this.txtCallingCode = txtCallingCode;
    this.txtPopulation = txtPopulation;
    this.txtBorder = txtBorder;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryInfoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the returned root is left for the caller to
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryInfoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_country_info_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws naming the first id that is absent below rootView.
   */
  @NonNull
  public static ActivityCountryInfoDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below, leaving id set to the view
    // that was missing.
    missingId: {
      id = R.id.getToolBarContent;
      // findChildViewById looks only below rootView, not at rootView itself, and returns the first
      // descendant with the id.
      View getToolBarContentView = ViewBindings.findChildViewById(rootView, id);
      if (getToolBarContentView == null) {
        break missingId;
      }
      // The include's root is found by id first, then wrapped by AppToolbarBinding.bind.
      AppToolbarBinding getToolBarContent = AppToolbarBinding.bind(getToolBarContentView);

      id = R.id.imgFlag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      // Ids are checked in this order, so when several are missing the message names the first;
      // txtShrtName, for example, is reported before txtCapital.
      id = R.id.txtShrtName;
      TextView txtShrtName = ViewBindings.findChildViewById(rootView, id);
      if (txtShrtName == null) {
        break missingId;
      }

      id = R.id.txtCntryName;
      TextView txtCntryName = ViewBindings.findChildViewById(rootView, id);
      if (txtCntryName == null) {
        break missingId;
      }

      id = R.id.txtCapital;
      TextView txtCapital = ViewBindings.findChildViewById(rootView, id);
      if (txtCapital == null) {
        break missingId;
      }

      id = R.id.txtCurrency;
      TextView txtCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrency == null) {
        break missingId;
      }

      id = R.id.txtDemonym;
      TextView txtDemonym = ViewBindings.findChildViewById(rootView, id);
      if (txtDemonym == null) {
        break missingId;
      }

      id = R.id.txtRegion;
      TextView txtRegion = ViewBindings.findChildViewById(rootView, id);
      if (txtRegion == null) {
        break missingId;
      }

      id = R.id.txtTimeZone;
      TextView txtTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeZone == null) {
        break missingId;
      }

      id = R.id.txtCallingCode;
      TextView txtCallingCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCallingCode == null) {
        break missingId;
      }

      id = R.id.txtPopulation;
      TextView txtPopulation = ViewBindings.findChildViewById(rootView, id);
      if (txtPopulation == null) {
        break missingId;
      }

      id = R.id.txtBorder;
      TextView txtBorder = ViewBindings.findChildViewById(rootView, id);
      if (txtBorder == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Ten TextView arguments share one type, so a swap would compile and bind the wrong text;
      // the order must follow the constructor. The cast throws ClassCastException when the layout
      // root is not a LinearLayout.
      return new ActivityCountryInfoDetailsBinding((LinearLayout) rootView, getToolBarContent, imgFlag, txtShrtName, txtCntryName, txtCapital, txtCurrency, txtDemonym, txtRegion, txtTimeZone, txtCallingCode, txtPopulation, txtBorder, recyclerView);
    }
    // getResourceName gives a name of the form package:id/txtBorder for a missing txtBorder,
    // appended to "Missing required view with ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
