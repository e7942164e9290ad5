/*
 * Wraps a view tree inflated from activity_countries_info, whose root must be a LinearLayout.
 * inflate inflates unattached and passes the root to bind, which finds nine required ids in turn.
 * bind wraps the toolbar and loading includes in AppToolbarBinding and LoadingCounrtyBinding, and
 * constructs the binding only when all ids are present. adContainer, adFrame and tvLoadingAd have
 * the types AdmobNativeAd.load takes for container, frame and loadingText.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrivik.places.rideme.navigation.mapstracking.R;

/**
 * Holds the views of R.layout.activity_countries_info: the search fields, the native ad slot, the loading and retry views and the list.
 */
public final class ActivityCountriesInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolbarBinding getToolBarContent;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final EditText txtSearch;

  @NonNull
  public final CardView adContainer;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final TextView tvLoadingAd;

  /**
   * A nested binding of the included loading layout, not a plain view.
   */
  @NonNull
  public final LoadingCounrtyBinding layoutLoading;

  @NonNull
  public final TextView tvNoCountries;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so bind, which has found every view, is the only caller.
   */
  private ActivityCountriesInfoBinding(@NonNull LinearLayout rootView, @NonNull AppToolbarBinding getToolBarContent, @NonNull SearchView searchView, @NonNull EditText txtSearch, @NonNull CardView adContainer, @NonNull FrameLayout adFrame, @NonNull TextView tvLoadingAd, @NonNull LoadingCounrtyBinding layoutLoading, @NonNull TextView tvNoCountries, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.getToolBarContent = getToolBarContent;
    this.searchView = searchView;
    this.txtSearch = txtSearch;
    this.adContainer = adContainer;
    this.adFrame = adFrame;
    this.tvLoadingAd = tvLoadingAd;
    this.layoutLoading = layoutLoading;
    this.tvNoCountries = tvNoCountries;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountriesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountriesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; with attachToParent true, the parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_countries_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws naming the first id that is absent below rootView.
   */
  @NonNull
  public static ActivityCountriesInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw below, leaving id set to the view that was missing.
    missingId: {
      id = R.id.getToolBarContent;
      // findChildViewById searches below rootView, not rootView itself, and returns the first
      // match in child order.
      View getToolBarContentView = ViewBindings.findChildViewById(rootView, id);
      if (getToolBarContentView == null) {
        break missingId;
      }
      AppToolbarBinding getToolBarContent = AppToolbarBinding.bind(getToolBarContentView);

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      EditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.adContainer;
      CardView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The id is ad_frame while the field is adFrame, so a change to the id must be made in this
      // lookup too.
      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.tvLoadingAd;
      TextView tvLoadingAd = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingAd == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      View layoutLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingView == null) {
        break missingId;
      }
      // The include is found by id, and its root is then wrapped by LoadingCounrtyBinding.bind.
      LoadingCounrtyBinding layoutLoading = LoadingCounrtyBinding.bind(layoutLoadingView);

      id = R.id.tvNoCountries;
      TextView tvNoCountries = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCountries == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // tvLoadingAd and tvNoCountries share a type, so swapping them would still compile; the
      // arguments must follow the constructor order. The root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityCountriesInfoBinding((LinearLayout) rootView, getToolBarContent, searchView, txtSearch, adContainer, adFrame, tvLoadingAd, layoutLoading, tvNoCountries, recyclerView);
    }
    // id holds the id that failed; a missing recyclerView yields a message ending in a name like
    // package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
