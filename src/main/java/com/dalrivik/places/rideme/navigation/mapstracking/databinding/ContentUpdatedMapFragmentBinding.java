/*
 * Gives the map screen's button layout one object whose public final fields hold thirteen required
 * child views: six image buttons, six cards and a text view. bind looks them up under the given
 * root in a fixed order and builds the object through the private constructor only if all are
 * found. Otherwise it throws a NullPointerException naming the first missing ID. The inflate
 * overloads load the layout resource and then hand the result to bind.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.dalrivik.places.rideme.navigation.mapstracking.R;

public final class ContentUpdatedMapFragmentBinding {
	public final AppCompatImageView btnAddressFinder;

	public final AppCompatImageView btnCurrenlocation;

	public final AppCompatImageView btnSatelliteMap;

	public final AppCompatImageView btnTrafficMap;

	public final AppCompatImageView btnVoiceNavigation;

	public final AppCompatImageView btnnearplaces;

	public final CardView cardAddressFinder;

	public final CardView cardCurrentlocation;

	public final CardView cardNearbyplaces;

	public final CardView cardTraffic;

	public final CardView cardView4;

	public final CardView cardVoiceNav;

	public final TextView textView;

	/**
	 * The root passed to bind, cast to FrameLayout; getRoot and getRootView both return this same
	 * object.
	 */
	private final FrameLayout rootView;

	public static ContentUpdatedMapFragmentBinding inflate(LayoutInflater layoutInflater) {
		// Uses no parent and no attach, so the returned view has no layout params from a container
		// until the caller adds it somewhere.
		return inflate(layoutInflater, null, false);
	}

	public View getRoot() {
		return getRootView();
	}

	public static ContentUpdatedMapFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
			boolean z) {
		// attachToRoot is false here even when z is true, so the parent only supplies layout
		// params and attaching is done explicitly below.
		View inflate = layoutInflater.inflate(R.layout.content_updated_map_fragment, viewGroup, false);
		// Attaching happens before bind, so if bind throws, the view has already been added to
		// viewGroup.
		if (z) {
			viewGroup.addView(inflate);
		}
		return bind(inflate);
	}

	public FrameLayout getRootView() {
		return rootView;
	}

	/**
	 * Arguments follow the lookup order in bind, and the six CardViews are assigned in that order
	 * too.
	 */
	private ContentUpdatedMapFragmentBinding(FrameLayout frameLayout, AppCompatImageView appCompatImageView,
			AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3,
			AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5,
			AppCompatImageView appCompatImageView6, CardView cardView, CardView cardView2, CardView cardView3,
			CardView cardView4, CardView cardView5, CardView cardView6, TextView textView) {
		this.rootView = frameLayout;
		this.btnAddressFinder = appCompatImageView;
		this.btnCurrenlocation = appCompatImageView2;
		this.btnSatelliteMap = appCompatImageView3;
		this.btnTrafficMap = appCompatImageView4;
		this.btnVoiceNavigation = appCompatImageView5;
		this.btnnearplaces = appCompatImageView6;
		this.cardAddressFinder = cardView;
		this.cardCurrentlocation = cardView2;
		this.cardNearbyplaces = cardView3;
		this.cardTraffic = cardView4;
		this.cardView4 = cardView5;
		this.cardVoiceNav = cardView6;
		this.textView = textView;
	}

	public static ContentUpdatedMapFragmentBinding bind(View view) {
		// i is reassigned just before each lookup, so on failure it names the view that was not
		// found rather than the last one that was.
		int i = R.id.btnAddressFinder;
		AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, R.id.btnAddressFinder);
		if (appCompatImageView != null) {
			i = R.id.btn_currenlocation;
			AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(view, R.id.btn_currenlocation);
			if (appCompatImageView2 != null) {
				i = R.id.btnSatelliteMap;
				AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(view, R.id.btnSatelliteMap);
				if (appCompatImageView3 != null) {
					i = R.id.btnTrafficMap;
					AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(view, R.id.btnTrafficMap);
					if (appCompatImageView4 != null) {
						i = R.id.btn_VoiceNavigation;
						AppCompatImageView appCompatImageView5 = ViewBindings.findChildViewById(view, R.id.btn_VoiceNavigation);
						if (appCompatImageView5 != null) {
							i = R.id.btnnearplaces;
							AppCompatImageView appCompatImageView6 = ViewBindings.findChildViewById(view, R.id.btnnearplaces);
							if (appCompatImageView6 != null) {
								i = R.id.card_address_finder;
								CardView cardView = ViewBindings.findChildViewById(view, R.id.card_address_finder);
								if (cardView != null) {
									i = R.id.card_currentlocation;
									CardView cardView2 = ViewBindings.findChildViewById(view, R.id.card_currentlocation);
									if (cardView2 != null) {
										i = R.id.card_nearbyplaces;
										CardView cardView3 = ViewBindings.findChildViewById(view, R.id.card_nearbyplaces);
										if (cardView3 != null) {
											i = R.id.card_traffic;
											CardView cardView4 = ViewBindings.findChildViewById(view, R.id.card_traffic);
											if (cardView4 != null) {
												i = R.id.cardView4;
												CardView cardView5 = ViewBindings.findChildViewById(view, R.id.cardView4);
												if (cardView5 != null) {
													i = R.id.card_voice_nav;
													CardView cardView6 = ViewBindings.findChildViewById(view, R.id.card_voice_nav);
													if (cardView6 != null) {
														i = R.id.textView;
														TextView textView = ViewBindings.findChildViewById(view, R.id.textView);
														if (textView != null) {
															// Reached only if all thirteen lookups return
															// non-null. The cast throws ClassCastException if
															// the layout root is not a FrameLayout.
															return new ContentUpdatedMapFragmentBinding((FrameLayout) view, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, appCompatImageView6, cardView, cardView2, cardView3, cardView4, cardView5, cardView6, textView);
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// For example, if every button is found but card_traffic is missing, i holds
		// R.id.card_traffic, and the message ends with that resource's package:id/name.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
	}
}
