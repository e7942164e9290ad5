/*
 * Holds direct references to the views of the day_weather_items layout, so a caller can fill in a
 * day's date, name, temperature and weather icon without repeated lookups. Either inflate overload
 * builds the view tree and passes it to bind. bind finds each required child by ID in a fixed
 * order and stops at the first one that is absent. It then throws a NullPointerException that
 * names that ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrivik.places.rideme.navigation.mapstracking.R;

public final class DayWeatherItemsBinding implements ViewBinding {
  /**
   * The top of the tree; bind casts the given view to ConstraintLayout, so a root of any other
   * type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayOneDate;

  @NonNull
  public final TextView dayOneName;

  @NonNull
  public final LinearLayout dayOnePar;

  @NonNull
  public final ConstraintLayout dayOneParent;

  @NonNull
  public final TextView dayOneTemp;

  @NonNull
  public final ImageView dayOneWeather;

  private DayWeatherItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dayOneDate, @NonNull TextView dayOneName, @NonNull LinearLayout dayOnePar,
      @NonNull ConstraintLayout dayOneParent, @NonNull TextView dayOneTemp,
      @NonNull ImageView dayOneWeather) {
    this.rootView = rootView;
    this.dayOneDate = dayOneDate;
    this.dayOneName = dayOneName;
    this.dayOnePar = dayOnePar;
    this.dayOneParent = dayOneParent;
    this.dayOneTemp = dayOneTemp;
    this.dayOneWeather = dayOneWeather;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayWeatherItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container; use the
    // three-argument form when the result will sit inside a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayWeatherItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params that suit
    // that parent, while the attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.day_weather_items, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws
    // NullPointerException after inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayWeatherItemsBinding bind(@NonNull View rootView) {
    // Inside the block, id is set just before each lookup, so a break leaves it holding exactly
    // the ID whose view was not found.
    int id;
    missingId: {
      id = R.id.dayOneDate;
      TextView dayOneDate = ViewBindings.findChildViewById(rootView, R.id.dayOneDate);
      if (dayOneDate == null) {
        break missingId;
      }

      id = R.id.dayOneName;
      TextView dayOneName = ViewBindings.findChildViewById(rootView, R.id.dayOneName);
      if (dayOneName == null) {
        break missingId;
      }

      id = R.id.dayOnePar;
      LinearLayout dayOnePar = ViewBindings.findChildViewById(rootView, R.id.dayOnePar);
      if (dayOnePar == null) {
        break missingId;
      }

      id = R.id.dayOneParent;
      ConstraintLayout dayOneParent = ViewBindings.findChildViewById(rootView, R.id.dayOneParent);
      if (dayOneParent == null) {
        break missingId;
      }

      id = R.id.dayOneTemp;
      TextView dayOneTemp = ViewBindings.findChildViewById(rootView, R.id.dayOneTemp);
      if (dayOneTemp == null) {
        break missingId;
      }

      id = R.id.dayOneWeather;
      ImageView dayOneWeather = ViewBindings.findChildViewById(rootView, R.id.dayOneWeather);
      if (dayOneWeather == null) {
        break missingId;
      }

      return new DayWeatherItemsBinding((ConstraintLayout) rootView, dayOneDate, dayOneName,
          dayOnePar, dayOneParent, dayOneTemp, dayOneWeather);
    }
    // getResourceName turns the numeric ID into a readable package:id/name string; for example, a
    // missing dayOneTemp gives a message ending in id/dayOneTemp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
