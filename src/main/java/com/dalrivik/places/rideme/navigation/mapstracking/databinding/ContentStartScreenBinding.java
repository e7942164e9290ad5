/*
 * Wraps the inflated start-screen layout in one object whose public final fields hold its fifteen
 * required child views, plus a nested binding for the included loading section. Both inflate
 * overloads end in bind, which looks each ID up in turn under the given root. bind builds the
 * object only when every lookup succeeds, through the private constructor. Otherwise it throws a
 * NullPointerException naming the first ID it could not find. Callers use getRoot or getRootView,
 * which return the same ConstraintLayout, to place the screen.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalrivik.places.rideme.navigation.mapstracking.R;

public final class ContentStartScreenBinding {
	public final FrameLayout adViewContainer;

	public final ConstraintLayout bannerLay;

	public final View blankScreen;

	public final LinearLayout btnStartApp;

	public final LinearLayout linearLayout3;

	/**
	 * Wraps the loadingAd child in its own LoadingAdLayBinding, so that section's views are
	 * reached through this nested object.
	 */
	public final LoadingAdLayBinding loadingAd;

	public final LottieAnimationView lottieAnimationView;

	public final RelativeLayout relativeLayout3;

	public final LinearLayout rlLoadingParent;

	public final ProgressBar simpleProgressBar;

	public final LottieAnimationView splashMarker;

	public final TextView textLoading;

	public final TextView tvActionMsg;

	public final TextView txtBannerAdView;

	public final View view;

	/**
	 * Holds the root view passed to bind, cast to ConstraintLayout; it is the inflated view
	 * itself, not one of its children.
	 */
	private final ConstraintLayout rootView;

	public static ContentStartScreenBinding inflate(LayoutInflater layoutInflater) {
		// Passes a null parent and false, so the view is inflated detached and the caller must
		// attach getRoot itself.
		return inflate(layoutInflater, null, false);
	}

	public View getRoot() {
		return getRootView();
	}

	public static ContentStartScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
			boolean z) {
		// Inflating with the parent but attachToRoot false lets the parent supply layout params
		// while the view stays unattached until the check below.
		View inflate = layoutInflater.inflate(R.layout.content_start_screen, viewGroup, false);
		// When z is true the new view is added to viewGroup here, before bind runs, so a failing
		// bind still leaves it attached.
		if (z) {
			viewGroup.addView(inflate);
		}
		return bind(inflate);
	}

	public ConstraintLayout getRootView() {
		return rootView;
	}

	/**
	 * Private, so bind is the only way to build an instance and every field is non-null once it
	 * exists.
	 */
	private ContentStartScreenBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout,
			ConstraintLayout constraintLayout2, View view, LinearLayout linearLayout, LinearLayout linearLayout2,
			LoadingAdLayBinding loadingLayBinding, LottieAnimationView lottieAnimationView,
			RelativeLayout relativeLayout, LinearLayout linearLayout3, ProgressBar progressBar,
			LottieAnimationView lottieAnimationView2, TextView textView, TextView textView2, TextView textView3,
			View view2) {
		this.rootView = constraintLayout;
		this.adViewContainer = frameLayout;
		this.bannerLay = constraintLayout2;
		this.blankScreen = view;
		this.btnStartApp = linearLayout;
		this.linearLayout3 = linearLayout2;
		this.loadingAd = loadingLayBinding;
		this.lottieAnimationView = lottieAnimationView;
		this.relativeLayout3 = relativeLayout;
		this.rlLoadingParent = linearLayout3;
		this.simpleProgressBar = progressBar;
		this.splashMarker = lottieAnimationView2;
		this.textLoading = textView;
		this.tvActionMsg = textView2;
		this.txtBannerAdView = textView3;
		this.view = view2;
	}

	public static ContentStartScreenBinding bind(View view) {
		// i always holds the ID being looked up, so the throw at the end can name the exact view
		// that was missing.
		int i = R.id.ad_view_container;
		FrameLayout frameLayout = ViewBindings.findChildViewById(view, R.id.ad_view_container);
		if (frameLayout != null) {
			i = R.id.banner_lay;
			ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, R.id.banner_lay);
			if (constraintLayout != null) {
				i = R.id.blankScreen;
				View blankScreenView = ViewBindings.findChildViewById(view, R.id.blankScreen);
				if (blankScreenView != null) {
					i = R.id.btnStartApp;
					LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.btnStartApp);
					if (linearLayout != null) {
						i = R.id.linearLayout3;
						LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, R.id.linearLayout3);
						if (linearLayout2 != null) {
							i = R.id.loadingAd;
							View loadingAdView = ViewBindings.findChildViewById(view, R.id.loadingAd);
							if (loadingAdView != null) {
								// The included view is bound right after it is found, before the
								// lookups that follow; its own bind may fail on its own children.
								LoadingAdLayBinding bind = LoadingAdLayBinding.bind(loadingAdView);
								i = R.id.lottie_animation_view;
								LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(view, R.id.lottie_animation_view);
								if (lottieAnimationView != null) {
									i = R.id.relativeLayout3;
									RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, R.id.relativeLayout3);
									if (relativeLayout != null) {
										i = R.id.rl_loading_parent;
										LinearLayout linearLayout3 = ViewBindings.findChildViewById(view, R.id.rl_loading_parent);
										if (linearLayout3 != null) {
											i = R.id.simpleProgressBar;
											ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.simpleProgressBar);
											if (progressBar != null) {
												i = R.id.splash_marker;
												LottieAnimationView lottieAnimationView2 = ViewBindings.findChildViewById(view, R.id.splash_marker);
												if (lottieAnimationView2 != null) {
													i = R.id.text_loading;
													TextView textView = ViewBindings.findChildViewById(view, R.id.text_loading);
													if (textView != null) {
														i = R.id.tv_action_msg;
														TextView textView2 = ViewBindings.findChildViewById(view, R.id.tv_action_msg);
														if (textView2 != null) {
															i = R.id.txt_banner_ad_view;
															TextView textView3 = ViewBindings.findChildViewById(view, R.id.txt_banner_ad_view);
															if (textView3 != null) {
																i = R.id.view;
																View childView = ViewBindings.findChildViewById(view, R.id.view);
																if (childView != null) {
																	// Reached only when all fifteen lookups succeed. A
																	// root that is not a ConstraintLayout throws
																	// ClassCastException here.
																	return new ContentStartScreenBinding((ConstraintLayout) view, frameLayout, constraintLayout, blankScreenView, linearLayout, linearLayout2, bind, lottieAnimationView, relativeLayout, linearLayout3, progressBar, lottieAnimationView2, textView, textView2, textView3, childView);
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
			}
		}
		// For example, if the first four IDs are found but linearLayout3 is not, i still holds
		// R.id.linearLayout3 and getResourceName puts that view's full package:id/name into the
		// message.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
	}
}
