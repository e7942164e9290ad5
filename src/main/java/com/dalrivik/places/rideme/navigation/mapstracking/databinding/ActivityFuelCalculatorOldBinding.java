/*
 * Holds typed references to the views of the activity_fuel_calculator_old layout, so callers can
 * reach its inputs, spinners, result texts and ad area without their own findViewById calls.
 * Control enters through either inflate overload, which inflates the layout and hands its root to
 * bind, or goes straight to bind when a view tree already exists. bind looks up each required id
 * in a fixed order and builds the nested toolbar binding from the included view. Only when every
 * lookup succeeds does it call the private constructor, which stores each view in a final field.
 * If any view is absent, a NullPointerException names the first missing id, so an instance never
 * holds a partial set of views.
 */
package com.dalrivik.places.rideme.navigation.mapstracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.dalrivik.places.rideme.navigation.mapstracking.R;
import com.dalrivik.places.rideme.navigation.mapstracking.utils.MaterialSeekArc;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from; if the layout is inflated again, a fresh instance has to be bound to
 * reach the new views.
 */
public final class ActivityFuelCalculatorOldBinding {
    /**
     * Root of the bound tree, kept private and exposed only through getRoot; it is typed
     * ConstraintLayout because bind casts the view it is given to that type before constructing.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adViewContainer;

    /**
     * The banner container, along with adViewContainer and txtBannerAdView, is required like every
     * other view, so a layout variant that drops the ad area would make bind throw instead of
     * leaving these fields null.
     */
    @NonNull
    public final ConstraintLayout bannerLay;

    @NonNull
    public final AppCompatButton calculationButton;

    @NonNull
    public final LinearLayout calculationResult;

    @NonNull
    public final ConstraintLayout calculationViews;

    @NonNull
    public final ConstraintLayout currencyConstraint;

    @NonNull
    public final ConstraintLayout currencyParent;

    /**
     * One of four AppCompatSpinner fields (currency, distance, fuelCast, fuelMileage). Each is
     * found by its own id, and a view with that id but of an unrelated class would fail the typed
     * assignment in bind with a ClassCastException.
     */
    @NonNull
    public final AppCompatSpinner currencySpinner;

    @NonNull
    public final ConstraintLayout distanceConstraint;

    @NonNull
    public final ConstraintLayout distanceParent;

    @NonNull
    public final AppCompatSpinner distanceSpinner;

    /**
     * Flow is a ConstraintLayout helper view; it is found and stored like the others, and since it
     * only arranges the views it references, holding it here does not give access to those views.
     */
    @NonNull
    public final Flow flow;

    @NonNull
    public final ConstraintLayout fuelCastConstraint;

    @NonNull
    public final ConstraintLayout fuelCastParent;

    @NonNull
    public final AppCompatSpinner fuelCastSpinner;

    /**
     * One of three EditText fields (fuelCostData, fuelMileageDistance, travellingDistance). The
     * binding only holds the references, so reading, parsing or validating their text is up to the
     * code that uses this class.
     */
    @NonNull
    public final EditText fuelCostData;

    @NonNull
    public final TextView fuelCostHk;

    @NonNull
    public final TextView fuelCostPerHk;

    @NonNull
    public final TextView fuelCurrencyUnit;

    /**
     * Typed as the app's own MaterialSeekArc class, so the layout must declare that class, or a
     * subclass of it, at this id for the typed lookup in bind to succeed.
     */
    @NonNull
    public final MaterialSeekArc fuelCustomGauge;

    @NonNull
    public final ConstraintLayout fuelMileageConstraint;

    @NonNull
    public final EditText fuelMileageDistance;

    @NonNull
    public final ConstraintLayout fuelMileageParent;

    @NonNull
    public final AppCompatSpinner fuelMileageSpinner;

    @NonNull
    public final TextView fuelNeededHeading;

    @NonNull
    public final ConstraintLayout fuelNeededParent;

    @NonNull
    public final TextView fuelPrice;

    @NonNull
    public final TextView fuelPriceHeading;

    @NonNull
    public final ConstraintLayout fuelPriceParent;

    @NonNull
    public final TextView fuelRequired;

    @NonNull
    public final AppCompatImageView fuelStation;

    @NonNull
    public final TextView fuelUnit;

    /**
     * Unlike the other fields, this is a nested binding rather than a View: bind finds the
     * included view under the getToolBarContent id and wraps it with AppToolbarBinding.bind, so
     * the toolbar's own children are reached through this object.
     */
    @NonNull
    public final AppToolbarBinding getToolBarContent;

    @NonNull
    public final ConstraintLayout resultViews;

    @NonNull
    public final ScrollView scrollviewControls;

    @NonNull
    public final EditText travellingDistance;

    /**
     * This is the last view checked in bind, so reaching its lookup at all means every earlier id
     * was present.
     */
    @NonNull
    public final TextView txtBannerAdView;

    /**
     * Private, so instances come only from bind, which guarantees non-null arguments. The
     * constructor does no checks of its own and copies each reference into the field of the same
     * name; the toolbar argument arrives already wrapped as a binding.
     */
    private ActivityFuelCalculatorOldBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adViewContainer, @NonNull ConstraintLayout bannerLay, @NonNull AppCompatButton calculationButton, @NonNull LinearLayout calculationResult, @NonNull ConstraintLayout calculationViews, @NonNull ConstraintLayout currencyConstraint, @NonNull ConstraintLayout currencyParent, @NonNull AppCompatSpinner currencySpinner, @NonNull ConstraintLayout distanceConstraint, @NonNull ConstraintLayout distanceParent, @NonNull AppCompatSpinner distanceSpinner, @NonNull Flow flow, @NonNull ConstraintLayout fuelCastConstraint, @NonNull ConstraintLayout fuelCastParent, @NonNull AppCompatSpinner fuelCastSpinner, @NonNull EditText fuelCostData, @NonNull TextView fuelCostHk, @NonNull TextView fuelCostPerHk, @NonNull TextView fuelCurrencyUnit, @NonNull MaterialSeekArc fuelCustomGauge, @NonNull ConstraintLayout fuelMileageConstraint, @NonNull EditText fuelMileageDistance, @NonNull ConstraintLayout fuelMileageParent, @NonNull AppCompatSpinner fuelMileageSpinner, @NonNull TextView fuelNeededHeading, @NonNull ConstraintLayout fuelNeededParent, @NonNull TextView fuelPrice, @NonNull TextView fuelPriceHeading, @NonNull ConstraintLayout fuelPriceParent, @NonNull TextView fuelRequired, @NonNull AppCompatImageView fuelStation, @NonNull TextView fuelUnit, @NonNull AppToolbarBinding getToolBarContent, @NonNull ConstraintLayout resultViews, @NonNull ScrollView scrollviewControls, @NonNull EditText travellingDistance, @NonNull TextView txtBannerAdView) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.bannerLay = bannerLay;
        this.calculationButton = calculationButton;
        this.calculationResult = calculationResult;
        this.calculationViews = calculationViews;
        this.currencyConstraint = currencyConstraint;
        this.currencyParent = currencyParent;
        this.currencySpinner = currencySpinner;
        this.distanceConstraint = distanceConstraint;
        this.distanceParent = distanceParent;
        this.distanceSpinner = distanceSpinner;
        this.flow = flow;
        this.fuelCastConstraint = fuelCastConstraint;
        this.fuelCastParent = fuelCastParent;
        this.fuelCastSpinner = fuelCastSpinner;
        this.fuelCostData = fuelCostData;
        this.fuelCostHk = fuelCostHk;
        this.fuelCostPerHk = fuelCostPerHk;
        this.fuelCurrencyUnit = fuelCurrencyUnit;
        this.fuelCustomGauge = fuelCustomGauge;
        this.fuelMileageConstraint = fuelMileageConstraint;
        this.fuelMileageDistance = fuelMileageDistance;
        this.fuelMileageParent = fuelMileageParent;
        this.fuelMileageSpinner = fuelMileageSpinner;
        this.fuelNeededHeading = fuelNeededHeading;
        this.fuelNeededParent = fuelNeededParent;
        this.fuelPrice = fuelPrice;
        this.fuelPriceHeading = fuelPriceHeading;
        this.fuelPriceParent = fuelPriceParent;
        this.fuelRequired = fuelRequired;
        this.fuelStation = fuelStation;
        this.fuelUnit = fuelUnit;
        this.getToolBarContent = getToolBarContent;
        this.resultViews = resultViews;
        this.scrollviewControls = scrollviewControls;
        this.travellingDistance = travellingDistance;
        this.txtBannerAdView = txtBannerAdView;
    }

    /**
     * Returns the same root view that bind received. After inflate(inflater) with no parent, this
     * is a detached view the caller must attach or pass to setContentView itself.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching. Because LayoutInflater gets a null
     * root, the layout root's own layout_ attributes are not turned into layout params here.
     */
    @NonNull
    public static ActivityFuelCalculatorOldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater only so it can build layout params, always with
     * attachToRoot false, and attaching is done by hand afterwards. That way the returned binding
     * always wraps the layout's own root and never parent, which inflater.inflate would return if
     * it attached itself. Precondition: parent must be non-null whenever attachToParent is true,
     * or parent.addView throws a NullPointerException.
     */
    @NonNull
    public static ActivityFuelCalculatorOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_fuel_calculator_old, parent, false);
        if (attachToParent) {
            // addView with one argument places the root as the parent's last child and keeps the
            // layout params that were generated from parent during inflation.
            parent.addView(root);
        }
        // bind runs on the root whether or not it was attached, so a missing id raises the same
        // exception from both inflate overloads; when it fails after attaching, the root has
        // already been added to parent and stays there.
        return bind(root);
    }

    /**
     * Builds a binding over an existing hierarchy, for instance one already set as the activity
     * content. rootView must be a ConstraintLayout, or the cast at construction throws
     * ClassCastException; that cast runs only after every lookup has passed, so a missing view is
     * reported first.
     */
    @NonNull
    public static ActivityFuelCalculatorOldBinding bind(@NonNull View rootView) {
        // Holds the id currently being searched. It is assigned just before each lookup, so when a
        // lookup fails and control falls out of the block, it still names the view that was not
        // found.
        int id;
        // The labeled block serves only as a scope: nothing breaks to it, and a failed null check
        // just skips the rest of the nesting, reaching the end of the block and then the throw
        // below. The single return inside is the only way to leave with a result.
        missingId: {
            // Lookups run top to bottom in this fixed order, so when several views are missing
            // only the first in this order is reported; for example, if both banner_lay and flow
            // are absent, the message names banner_lay.
            id = R.id.ad_view_container;
            // ViewBindings.findChildViewById searches below rootView, not rootView itself, and
            // returns null when nothing matches. Its generic result is assigned to a typed local,
            // so the declared type here must match the class the layout uses at that id.
            FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, R.id.ad_view_container);
            if (adViewContainer != null) {
                id = R.id.banner_lay;
                ConstraintLayout bannerLay = ViewBindings.findChildViewById(rootView, R.id.banner_lay);
                if (bannerLay != null) {
                    id = R.id.calculationButton;
                    AppCompatButton calculationButton = ViewBindings.findChildViewById(rootView, R.id.calculationButton);
                    if (calculationButton != null) {
                        id = R.id.calculationResult;
                        LinearLayout calculationResult = ViewBindings.findChildViewById(rootView, R.id.calculationResult);
                        if (calculationResult != null) {
                            id = R.id.calculationViews;
                            ConstraintLayout calculationViews = ViewBindings.findChildViewById(rootView, R.id.calculationViews);
                            if (calculationViews != null) {
                                id = R.id.currencyConstraint;
                                ConstraintLayout currencyConstraint = ViewBindings.findChildViewById(rootView, R.id.currencyConstraint);
                                if (currencyConstraint != null) {
                                    id = R.id.currencyParent;
                                    ConstraintLayout currencyParent = ViewBindings.findChildViewById(rootView, R.id.currencyParent);
                                    if (currencyParent != null) {
                                        id = R.id.currencySpinner;
                                        AppCompatSpinner currencySpinner = ViewBindings.findChildViewById(rootView, R.id.currencySpinner);
                                        if (currencySpinner != null) {
                                            id = R.id.distanceConstraint;
                                            ConstraintLayout distanceConstraint = ViewBindings.findChildViewById(rootView, R.id.distanceConstraint);
                                            if (distanceConstraint != null) {
                                                id = R.id.distanceParent;
                                                ConstraintLayout distanceParent = ViewBindings.findChildViewById(rootView, R.id.distanceParent);
                                                if (distanceParent != null) {
                                                    id = R.id.distanceSpinner;
                                                    AppCompatSpinner distanceSpinner = ViewBindings.findChildViewById(rootView, R.id.distanceSpinner);
                                                    if (distanceSpinner != null) {
                                                        // Flow is checked like any other view; a layout that
                                                        // uses plain chains or guidelines instead of this
                                                        // helper at the flow id would fail binding here.
                                                        id = R.id.flow;
                                                        Flow flow = ViewBindings.findChildViewById(rootView, R.id.flow);
                                                        if (flow != null) {
                                                            id = R.id.fuelCastConstraint;
                                                            ConstraintLayout fuelCastConstraint = ViewBindings.findChildViewById(rootView, R.id.fuelCastConstraint);
                                                            if (fuelCastConstraint != null) {
                                                                id = R.id.fuelCastParent;
                                                                ConstraintLayout fuelCastParent = ViewBindings.findChildViewById(rootView, R.id.fuelCastParent);
                                                                if (fuelCastParent != null) {
                                                                    id = R.id.fuelCastSpinner;
                                                                    AppCompatSpinner fuelCastSpinner = ViewBindings.findChildViewById(rootView, R.id.fuelCastSpinner);
                                                                    if (fuelCastSpinner != null) {
                                                                        id = R.id.fuelCostData;
                                                                        EditText fuelCostData = ViewBindings.findChildViewById(rootView, R.id.fuelCostData);
                                                                        if (fuelCostData != null) {
                                                                            id = R.id.fuelCostHk;
                                                                            TextView fuelCostHk = ViewBindings.findChildViewById(rootView, R.id.fuelCostHk);
                                                                            if (fuelCostHk != null) {
                                                                                id = R.id.fuelCostPerHk;
                                                                                TextView fuelCostPerHk = ViewBindings.findChildViewById(rootView, R.id.fuelCostPerHk);
                                                                                if (fuelCostPerHk != null) {
                                                                                    id = R.id.fuelCurrencyUnit;
                                                                                    TextView fuelCurrencyUnit = ViewBindings.findChildViewById(rootView, R.id.fuelCurrencyUnit);
                                                                                    if (fuelCurrencyUnit != null) {
                                                                                        // If the gauge view is missing, id is
                                                                                        // R.id.fuelCustomGauge at the point of failure, so
                                                                                        // the exception names fuelCustomGauge and none of
                                                                                        // the views after it are searched.
                                                                                        id = R.id.fuelCustomGauge;
                                                                                        MaterialSeekArc fuelCustomGauge = ViewBindings.findChildViewById(rootView, R.id.fuelCustomGauge);
                                                                                        if (fuelCustomGauge != null) {
                                                                                            id = R.id.fuelMileageConstraint;
                                                                                            ConstraintLayout fuelMileageConstraint = ViewBindings.findChildViewById(rootView, R.id.fuelMileageConstraint);
                                                                                            if (fuelMileageConstraint != null) {
                                                                                                id = R.id.fuelMileageDistance;
                                                                                                EditText fuelMileageDistance = ViewBindings.findChildViewById(rootView, R.id.fuelMileageDistance);
                                                                                                if (fuelMileageDistance != null) {
                                                                                                    id = R.id.fuelMileageParent;
                                                                                                    ConstraintLayout fuelMileageParent = ViewBindings.findChildViewById(rootView, R.id.fuelMileageParent);
                                                                                                    if (fuelMileageParent != null) {
                                                                                                        id = R.id.fuelMileageSpinner;
                                                                                                        AppCompatSpinner fuelMileageSpinner = ViewBindings.findChildViewById(rootView, R.id.fuelMileageSpinner);
                                                                                                        if (fuelMileageSpinner != null) {
                                                                                                            id = R.id.fuelNeededHeading;
                                                                                                            TextView fuelNeededHeading = ViewBindings.findChildViewById(rootView, R.id.fuelNeededHeading);
                                                                                                            if (fuelNeededHeading != null) {
                                                                                                                id = R.id.fuelNeededParent;
                                                                                                                ConstraintLayout fuelNeededParent = ViewBindings.findChildViewById(rootView, R.id.fuelNeededParent);
                                                                                                                if (fuelNeededParent != null) {
                                                                                                                    id = R.id.fuelPrice;
                                                                                                                    TextView fuelPrice = ViewBindings.findChildViewById(rootView, R.id.fuelPrice);
                                                                                                                    if (fuelPrice != null) {
                                                                                                                        id = R.id.fuelPriceHeading;
                                                                                                                        TextView fuelPriceHeading = ViewBindings.findChildViewById(rootView, R.id.fuelPriceHeading);
                                                                                                                        if (fuelPriceHeading != null) {
                                                                                                                            id = R.id.fuelPriceParent;
                                                                                                                            ConstraintLayout fuelPriceParent = ViewBindings.findChildViewById(rootView, R.id.fuelPriceParent);
                                                                                                                            if (fuelPriceParent != null) {
                                                                                                                                id = R.id.fuelRequired;
                                                                                                                                TextView fuelRequired = ViewBindings.findChildViewById(rootView, R.id.fuelRequired);
                                                                                                                                if (fuelRequired != null) {
                                                                                                                                    id = R.id.fuelStation;
                                                                                                                                    AppCompatImageView fuelStation = ViewBindings.findChildViewById(rootView, R.id.fuelStation);
                                                                                                                                    if (fuelStation != null) {
                                                                                                                                        id = R.id.fuelUnit;
                                                                                                                                        TextView fuelUnit = ViewBindings.findChildViewById(rootView, R.id.fuelUnit);
                                                                                                                                        if (fuelUnit != null) {
                                                                                                                                            id = R.id.getToolBarContent;
                                                                                                                                            // The include's root is found as a plain View
                                                                                                                                            // because only the view itself is needed here; its
                                                                                                                                            // children are resolved by the nested bind rather
                                                                                                                                            // than by this method.
                                                                                                                                            View getToolBarContent = ViewBindings.findChildViewById(rootView, R.id.getToolBarContent);
                                                                                                                                            if (getToolBarContent != null) {
                                                                                                                                                // The nested binding is built before the remaining
                                                                                                                                                // lookups. If AppToolbarBinding.bind fails, the
                                                                                                                                                // exception comes from that call and the id-based
                                                                                                                                                // message below is not produced for it.
                                                                                                                                                AppToolbarBinding binding_getToolBarContent = AppToolbarBinding.bind(getToolBarContent);
                                                                                                                                                id = R.id.resultViews;
                                                                                                                                                ConstraintLayout resultViews = ViewBindings.findChildViewById(rootView, R.id.resultViews);
                                                                                                                                                if (resultViews != null) {
                                                                                                                                                    // The id constant is scrollview_controls while the
                                                                                                                                                    // field is scrollviewControls; when renaming in the
                                                                                                                                                    // layout, the R.id constant here and the field name
                                                                                                                                                    // are separate names to keep in step.
                                                                                                                                                    id = R.id.scrollview_controls;
                                                                                                                                                    ScrollView scrollviewControls = ViewBindings.findChildViewById(rootView, R.id.scrollview_controls);
                                                                                                                                                    if (scrollviewControls != null) {
                                                                                                                                                        id = R.id.travellingDistance;
                                                                                                                                                        EditText travellingDistance = ViewBindings.findChildViewById(rootView, R.id.travellingDistance);
                                                                                                                                                        if (travellingDistance != null) {
                                                                                                                                                            id = R.id.txt_banner_ad_view;
                                                                                                                                                            TextView txtBannerAdView = ViewBindings.findChildViewById(rootView, R.id.txt_banner_ad_view);
                                                                                                                                                            if (txtBannerAdView != null) {
                                                                                                                                                                // Reached only when all 37 lookups returned
                                                                                                                                                                // non-null. Arguments must follow the constructor's
                                                                                                                                                                // parameter order exactly, because many share a
                                                                                                                                                                // type: swapping two ConstraintLayout arguments
                                                                                                                                                                // would still compile but store the wrong views in
                                                                                                                                                                // those fields.
                                                                                                                                                                return new ActivityFuelCalculatorOldBinding((ConstraintLayout) rootView, adViewContainer, bannerLay, calculationButton, calculationResult, calculationViews, currencyConstraint, currencyParent, currencySpinner, distanceConstraint, distanceParent, distanceSpinner, flow, fuelCastConstraint, fuelCastParent, fuelCastSpinner, fuelCostData, fuelCostHk, fuelCostPerHk, fuelCurrencyUnit, fuelCustomGauge, fuelMileageConstraint, fuelMileageDistance, fuelMileageParent, fuelMileageSpinner, fuelNeededHeading, fuelNeededParent, fuelPrice, fuelPriceHeading, fuelPriceParent, fuelRequired, fuelStation, fuelUnit, binding_getToolBarContent, resultViews, scrollviewControls, travellingDistance, txtBannerAdView);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName turns the int id into its
        // full resource name, so a missing flow view, for example, gives a message of the form
        // package:id/flow rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
