/*
 * Binds famous_place_row_item, a card with an icon and a title, to typed fields. Its root card is
 * also exposed as wonderLayout, so rootView and wonderLayout point at the same CardView. inflate
 * creates the card and passes it to bind, which casts the root and then looks up the icon and
 * title by ID. If either is absent, bind throws NullPointerException naming that ID.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrivik.places.rideme.navigation.mapstracking.R;

public final class FamousPlaceRowItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView wonderLayout;

  @NonNull
  public final ImageView wonderPlaceIcon;

  @NonNull
  public final TextView wonderPlaceTitle;

  private FamousPlaceRowItemBinding(@NonNull CardView rootView, @NonNull CardView wonderLayout,
      @NonNull ImageView wonderPlaceIcon, @NonNull TextView wonderPlaceTitle) {
    this.rootView = rootView;
    this.wonderLayout = wonderLayout;
    this.wonderPlaceIcon = wonderPlaceIcon;
    this.wonderPlaceTitle = wonderPlaceTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FamousPlaceRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamousPlaceRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the card; adding it to the parent is handled
    // separately below.
    View root = inflater.inflate(R.layout.famous_place_row_item, parent, false);
    // With attachToParent true, a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to CardView comes before any lookup, so a root of another type throws
   * ClassCastException before any ID is checked.
   */
  @NonNull
  public static FamousPlaceRowItemBinding bind(@NonNull View rootView) {
    // The root card doubles as the wonderLayout view.
    CardView wonderLayout = (CardView) rootView;

    // Only the icon and title are searched for; findChildViewById looks below the root, so it is
    // not used for the root card itself.
    int id;
    missingId: {
      id = R.id.wonderPlaceIcon;
      ImageView wonderPlaceIcon = ViewBindings.findChildViewById(rootView, R.id.wonderPlaceIcon);
      if (wonderPlaceIcon == null) {
        break missingId;
      }

      id = R.id.wonderPlaceTitle;
      TextView wonderPlaceTitle = ViewBindings.findChildViewById(rootView, R.id.wonderPlaceTitle);
      if (wonderPlaceTitle == null) {
        break missingId;
      }

      // Both CardView arguments are the same object, passed once as the root and once as
      // wonderLayout.
      return new FamousPlaceRowItemBinding((CardView) rootView, wonderLayout, wonderPlaceIcon,
          wonderPlaceTitle);
    }
    // Reports whichever of wonderPlaceIcon or wonderPlaceTitle was checked last before the break,
    // by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
