/*
 * Wraps the delete_qr_code_layout view tree and exposes its icon, texts and the cancel and confirm
 * buttons as final fields. The inflate overloads create the tree and pass it to bind. bind
 * resolves the five children in order and returns the holder only if every one is present.
 * Otherwise it throws NullPointerException naming the first missing ID.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrivik.places.rideme.navigation.mapstracking.R;

public final class DeleteQrCodeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView yesBtn;

  private DeleteQrCodeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView description,
      @NonNull AppCompatImageView icon, @NonNull TextView textView3, @NonNull TextView yesBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.description = description;
    this.icon = icon;
    this.textView3 = textView3;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteQrCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteQrCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately so the same method
    // serves both attach and no-attach callers.
    View root = inflater.inflate(R.layout.delete_qr_code_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteQrCodeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, so if both description and icon were absent, only
    // description would be reported.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, R.id.cancelBtn);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.textView3);
      if (textView3 == null) {
        break missingId;
      }

      // The resource ID is yes_Btn while the field is yesBtn; renaming the ID in the layout means
      // changing both references on the next line as well.
      id = R.id.yes_Btn;
      TextView yesBtn = ViewBindings.findChildViewById(rootView, R.id.yes_Btn);
      if (yesBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException, even though
      // all child lookups succeeded.
      return new DeleteQrCodeLayoutBinding((ConstraintLayout) rootView, cancelBtn, description,
          icon, textView3, yesBtn);
    }
    // Converts the remembered numeric ID into its resource name, so the exception shows an ID such
    // as id/textView3 rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
