/*
 * Holds seven entry views of a scrollable tools screen, all typed as plain View, under a
 * ScrollView root. The inflate overloads inflate the layout and pass the root to bind. bind
 * searches below the root for each id in field order and builds the binding only when all seven
 * are present. Otherwise it throws, naming the first id it could not find.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivik.places.rideme.navigation.mapstracking.R;

/** Binding for R.layout.content_more_tool_fragment. */
public final class ContentMoreToolFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed View, so setOnClickListener works directly but widget-specific calls need a cast.
   */
  @NonNull
  public final View btnCompass;

  @NonNull
  public final View btnStdCode;

  @NonNull
  public final View btnQrCode;

  @NonNull
  public final View btnPrivacyPolicy;

  @NonNull
  public final View btnShareApp;

  @NonNull
  public final View btnMoreApps;

  @NonNull
  public final View btnRateUs;

  private ContentMoreToolFragmentBinding(@NonNull ScrollView rootView, @NonNull View btnCompass, @NonNull View btnStdCode, @NonNull View btnQrCode, @NonNull View btnPrivacyPolicy, @NonNull View btnShareApp, @NonNull View btnMoreApps, @NonNull View btnRateUs) {
    this.rootView = rootView;
    this.btnCompass = btnCompass;
    this.btnStdCode = btnStdCode;
    this.btnQrCode = btnQrCode;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnShareApp = btnShareApp;
    this.btnMoreApps = btnMoreApps;
    this.btnRateUs = btnRateUs;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMoreToolFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMoreToolFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching is done by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_more_tool_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMoreToolFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the throw with id still set to the id
    // being sought. For example, if only btnShareApp is missing, the four lookups before it
    // succeed and the message names btnShareApp.
    missingId: {
      id = R.id.btnCompass;
      View btnCompass = ViewBindings.findChildViewById(rootView, id);
      if (btnCompass == null) {
        break missingId;
      }

      id = R.id.btnStdCode;
      View btnStdCode = ViewBindings.findChildViewById(rootView, id);
      if (btnStdCode == null) {
        break missingId;
      }

      id = R.id.btnQrCode;
      View btnQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnQrCode == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      View btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btnShareApp;
      View btnShareApp = ViewBindings.findChildViewById(rootView, id);
      if (btnShareApp == null) {
        break missingId;
      }

      id = R.id.btnMoreApps;
      View btnMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreApps == null) {
        break missingId;
      }

      id = R.id.btnRateUs;
      View btnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUs == null) {
        break missingId;
      }

      // The root itself is never searched, which is why it is cast rather than looked up. A root
      // that is not a ScrollView fails here.
      return new ContentMoreToolFragmentBinding((ScrollView) rootView, btnCompass, btnStdCode, btnQrCode, btnPrivacyPolicy, btnShareApp, btnMoreApps, btnRateUs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
