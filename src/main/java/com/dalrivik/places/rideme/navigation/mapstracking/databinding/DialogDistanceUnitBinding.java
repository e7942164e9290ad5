/*
 * Exposes the views of dialog_distance_unit: a title, a radio group with kilometre and mile
 * buttons, a checkbox and a confirm text. The inflate overloads build the LinearLayout root and
 * pass it to bind. bind resolves six children in a fixed order and fails on the first missing one
 * with a NullPointerException carrying its resource name.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrivik.places.rideme.navigation.mapstracking.R;

public final class DialogDistanceUnitBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the layout; bind's cast means a different root element type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGotIt;

  @NonNull
  public final CheckBox checkboxDontShowAgain;

  @NonNull
  public final TextView dialogTitle;

  /**
   * The group and its two buttons are held separately, so a caller can read the checked ID from
   * the group or set a button directly.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioKm;

  @NonNull
  public final RadioButton radioMile;

  private DialogDistanceUnitBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGotIt,
      @NonNull CheckBox checkboxDontShowAgain, @NonNull TextView dialogTitle,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioKm,
      @NonNull RadioButton radioMile) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.checkboxDontShowAgain = checkboxDontShowAgain;
    this.dialogTitle = dialogTitle;
    this.radioGroup = radioGroup;
    this.radioKm = radioKm;
    this.radioMile = radioMile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDistanceUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDistanceUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root proper layout params for that
    // parent type while still returning the root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_distance_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDistanceUnitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Layout IDs here are snake_case, such as btn_got_it, while the fields are camelCase; each
      // lookup uses the ID, so the two must be kept in step by hand.
      id = R.id.btn_got_it;
      TextView btnGotIt = ViewBindings.findChildViewById(rootView, R.id.btn_got_it);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.checkbox_dont_show_again;
      CheckBox checkboxDontShowAgain = ViewBindings.findChildViewById(rootView, R.id.checkbox_dont_show_again);
      if (checkboxDontShowAgain == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, R.id.dialog_title);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, R.id.radio_group);
      if (radioGroup == null) {
        break missingId;
      }

      // radioKm and radioMile are found by their own IDs anywhere under the root, so this lookup
      // does not by itself prove they sit inside radioGroup.
      id = R.id.radio_km;
      RadioButton radioKm = ViewBindings.findChildViewById(rootView, R.id.radio_km);
      if (radioKm == null) {
        break missingId;
      }

      id = R.id.radio_mile;
      RadioButton radioMile = ViewBindings.findChildViewById(rootView, R.id.radio_mile);
      if (radioMile == null) {
        break missingId;
      }

      // Built only when all six lookups succeeded; the fields are final, so a holder never points
      // at a partly bound tree.
      return new DialogDistanceUnitBinding((LinearLayout) rootView, btnGotIt, checkboxDontShowAgain,
          dialogTitle, radioGroup, radioKm, radioMile);
    }
    // Turns the recorded ID into a resource name; a missing radio_mile, for example, produces a
    // message ending in id/radio_mile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
