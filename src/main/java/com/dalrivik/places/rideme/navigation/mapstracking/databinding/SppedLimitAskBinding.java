/*
 * Binds the spped_limit_ask layout: a ConstraintLayout root containing two AppCompatButtons, two
 * LinearLayouts, a CardView, an EditText and a TextView. inflate creates the tree and passes its
 * root to bind. bind resolves seven ids in order and stops at the first one missing, throwing with
 * its resource name. Otherwise it returns a binding whose fields are all non-null.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrivik.places.rideme.navigation.mapstracking.R;

public final class SppedLimitAskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelSpeedometerSpeed;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final AppCompatButton saveSpeedometerSpeed;

  @NonNull
  public final LinearLayout settingParent;

  @NonNull
  public final CardView speedCard;

  /**
   * The only editable view in this binding; nothing in this class reads, parses or checks what is
   * typed into it.
   */
  @NonNull
  public final EditText textSpeed;

  @NonNull
  public final TextView textView4;

  private SppedLimitAskBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelSpeedometerSpeed, @NonNull LinearLayout linearLayout5,
      @NonNull AppCompatButton saveSpeedometerSpeed, @NonNull LinearLayout settingParent,
      @NonNull CardView speedCard, @NonNull EditText textSpeed, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.cancelSpeedometerSpeed = cancelSpeedometerSpeed;
    this.linearLayout5 = linearLayout5;
    this.saveSpeedometerSpeed = saveSpeedometerSpeed;
    this.settingParent = settingParent;
    this.speedCard = speedCard;
    this.textSpeed = textSpeed;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SppedLimitAskBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root keeps no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SppedLimitAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the layout's own ConstraintLayout root rather than the parent;
    // attaching is handled by addView below.
    View root = inflater.inflate(R.layout.spped_limit_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SppedLimitAskBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // Order only affects which id is reported: with both buttons absent, the cancel lookup runs
    // first, so the message names cancelSpeedometerSpeed.
    missingId: {
      id = R.id.cancelSpeedometerSpeed;
      AppCompatButton cancelSpeedometerSpeed = ViewBindings.findChildViewById(rootView, id);
      if (cancelSpeedometerSpeed == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.saveSpeedometerSpeed;
      AppCompatButton saveSpeedometerSpeed = ViewBindings.findChildViewById(rootView, id);
      if (saveSpeedometerSpeed == null) {
        break missingId;
      }

      id = R.id.settingParent;
      LinearLayout settingParent = ViewBindings.findChildViewById(rootView, id);
      if (settingParent == null) {
        break missingId;
      }

      id = R.id.speedCard;
      CardView speedCard = ViewBindings.findChildViewById(rootView, id);
      if (speedCard == null) {
        break missingId;
      }

      // This id is written with an underscore while most others here are camel case; the field
      // name does not need to match the id.
      id = R.id.text_speed;
      EditText textSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textSpeed == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, after all seven children
      // were found.
      return new SppedLimitAskBinding((ConstraintLayout) rootView, cancelSpeedometerSpeed,
          linearLayout5, saveSpeedometerSpeed, settingParent, speedCard, textSpeed, textView4);
    }
    // id is the lookup that failed; its resource name makes the message name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
