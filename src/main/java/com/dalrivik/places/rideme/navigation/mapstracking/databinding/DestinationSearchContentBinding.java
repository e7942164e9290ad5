/*
 * Gives typed access to the views of destination_search_content: two nested ConstraintLayouts, a
 * location text and a search button. inflate creates the tree from that layout and, if asked, adds
 * it to the given parent before delegating to bind. bind checks each required child by ID and
 * builds the holder only when all four exist. A missing view ends the method with a
 * NullPointerException that carries that view's resource name.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrivik.places.rideme.navigation.mapstracking.R;

public final class DestinationSearchContentBinding implements ViewBinding {
  /**
   * Returned by getRoot; the caller places this view into a window or container, while the public
   * fields point at views inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout currencyConstraint;

  @NonNull
  public final ConstraintLayout currencyParent;

  @NonNull
  public final TextView getCurrentLocationText;

  @NonNull
  public final AppCompatButton toSearchPlaceButton;

  private DestinationSearchContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout currencyConstraint, @NonNull ConstraintLayout currencyParent,
      @NonNull TextView getCurrentLocationText, @NonNull AppCompatButton toSearchPlaceButton) {
    this.rootView = rootView;
    this.currencyConstraint = currencyConstraint;
    this.currencyParent = currencyParent;
    this.getCurrentLocationText = getCurrentLocationText;
    this.toSearchPlaceButton = toSearchPlaceButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DestinationSearchContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DestinationSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to inflate, so the returned root
    // is always the inflated layout itself and never the parent.
    View root = inflater.inflate(R.layout.destination_search_content, parent, false);
    // A true flag with a null parent throws NullPointerException here; callers without a container
    // should use the one-argument inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DestinationSearchContentBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the shared error path after the labelled block can say
    // which view was absent.
    int id;
    missingId: {
      id = R.id.currencyConstraint;
      // findChildViewById searches below rootView; a null result means no descendant carries this
      // ID.
      ConstraintLayout currencyConstraint = ViewBindings.findChildViewById(rootView, R.id.currencyConstraint);
      if (currencyConstraint == null) {
        break missingId;
      }

      id = R.id.currencyParent;
      ConstraintLayout currencyParent = ViewBindings.findChildViewById(rootView, R.id.currencyParent);
      if (currencyParent == null) {
        break missingId;
      }

      id = R.id.getCurrentLocationText;
      TextView getCurrentLocationText = ViewBindings.findChildViewById(rootView, R.id.getCurrentLocationText);
      if (getCurrentLocationText == null) {
        break missingId;
      }

      id = R.id.toSearchPlaceButton;
      // Typed as AppCompatButton, so the layout element with this ID must be that class or a
      // subclass.
      AppCompatButton toSearchPlaceButton = ViewBindings.findChildViewById(rootView, R.id.toSearchPlaceButton);
      if (toSearchPlaceButton == null) {
        break missingId;
      }

      // Control reaches this line only after all four lookups have returned non-null views.
      return new DestinationSearchContentBinding((ConstraintLayout) rootView, currencyConstraint,
          currencyParent, getCurrentLocationText, toSearchPlaceButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
