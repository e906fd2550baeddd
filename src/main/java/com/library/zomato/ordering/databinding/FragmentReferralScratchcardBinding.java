/*
 * Gives typed access to the thirteen views of the referral scratch card layout: a coordinator, an
 * app bar, a collapsing layout, a toolbar, a header frame, an image, a title, subtitle and name
 * text, a button, a back arrow, a content recycler view and an overlay. No variables are bound, so
 * code using it inflates or binds the layout and then sets the views itself. Every factory
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_referral_scratchcard, and the result is cast to this type.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.library.zomato.ordering.R;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentReferralScratchcardBinding extends ViewDataBinding {

    public final ZButton button;

    public final ZTextView cardTitle;

    public final CollapsingToolbarLayout collapsingLayout;

    public final ZTouchInterceptRecyclerView contentRecyclerView;

    /**
     * Not the layout root: the subclass keeps a separate ConstraintLayout in slot 0 and fills this
     * field from slot 1.
     */
    public final CoordinatorLayout coordinatorLayout;

    public final FrameLayout headerParent;

    public final ZRoundedImageView image;

    public final NitroOverlay referralFragmentNitroOverlay;

    public final AppBarLayout restaurantAppBarLayout;

    public final ZTextView restaurantName;

    public final ZTextView subtitle;

    public final ZIconFontTextView toolbarArrowBack;

    public final Toolbar toolbarRestaurant;

    /**
     * Arguments arrive in alphabetical field order, not slot order; the subclass picks its
     * bindings slots to match this order.
     */
    public FragmentReferralScratchcardBinding(Object obj, View view, int i, ZButton button, ZTextView cardTitle, CollapsingToolbarLayout collapsingLayout, ZTouchInterceptRecyclerView contentRecyclerView, CoordinatorLayout coordinatorLayout, FrameLayout headerParent, ZRoundedImageView image, NitroOverlay referralFragmentNitroOverlay, AppBarLayout restaurantAppBarLayout, ZTextView restaurantName, ZTextView subtitle, ZIconFontTextView toolbarArrowBack, Toolbar toolbarRestaurant) {
        super(obj, view, i);
        this.button = button;
        this.cardTitle = cardTitle;
        this.collapsingLayout = collapsingLayout;
        this.contentRecyclerView = contentRecyclerView;
        this.coordinatorLayout = coordinatorLayout;
        this.headerParent = headerParent;
        this.image = image;
        this.referralFragmentNitroOverlay = referralFragmentNitroOverlay;
        this.restaurantAppBarLayout = restaurantAppBarLayout;
        this.restaurantName = restaurantName;
        this.subtitle = subtitle;
        this.toolbarArrowBack = toolbarArrowBack;
        this.toolbarRestaurant = toolbarRestaurant;
    }

    /**
     * Delegates with a null component; z decides whether the inflated root is attached to
     * viewGroup.
     */
    public static FragmentReferralScratchcardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    /**
     * obj is passed straight through as the binding component.
     */
    @Deprecated
    public static FragmentReferralScratchcardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (FragmentReferralScratchcardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_referral_scratchcard, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent and no attachment.
     */
    public static FragmentReferralScratchcardBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static FragmentReferralScratchcardBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (FragmentReferralScratchcardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_referral_scratchcard, null, false, obj);
    }

    /**
     * Wraps an already inflated view rather than inflating a new one.
     */
    public static FragmentReferralScratchcardBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * The result is cast to this type.
     */
    @Deprecated
    public static FragmentReferralScratchcardBinding bind(View view, Object obj) {
        return (FragmentReferralScratchcardBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_referral_scratchcard);
    }
}
