/*
 * Exposes the eleven views of the order menu layout as public final fields: an app bar, a root
 * coordinator, a recycler view, a tab strip with its container and separator, a view pager, an
 * overlay and three views typed as plain View. It carries no bound variables, so callers inflate
 * or bind it and then drive the views directly. The inflate and bind overloads funnel into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_order_menu and
 * cast the result to this type.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.library.zomato.ordering.R;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.separators.ZSeparator;
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView;
import com.zomato.ui.lib.atom.ZViewPager;
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentOrderMenuBinding extends ViewDataBinding {

    public final AppBarLayout appbar;

    /**
     * Held only as View, so a caller needing a more specific type must cast it.
     */
    public final View bottomContainer;

    public final View collapsingToolbarView;

    public final ZSeparator filterSeparator;

    /**
     * The subclass fills this from bindings slot 0, the root of the inflated hierarchy.
     */
    public final CoordinatorLayout menuFragmentRootContainer;

    public final NitroOverlay overlay;

    public final ZTouchInterceptRecyclerView recyclerView;

    public final View searchFilterView;

    public final ConstraintLayout tabsContainer;

    public final ZTabsLayout tabsLayout;

    public final ZViewPager viewPager;

    /**
     * Each view is assigned once here and never replaced, so the references stay tied to this one
     * inflation of the layout.
     */
    public FragmentOrderMenuBinding(Object obj, View view, int i, AppBarLayout appbar, View bottomContainer, View collapsingToolbarView, ZSeparator filterSeparator, CoordinatorLayout menuFragmentRootContainer, NitroOverlay overlay, ZTouchInterceptRecyclerView recyclerView, View searchFilterView, ConstraintLayout tabsContainer, ZTabsLayout tabsLayout, ZViewPager viewPager) {
        super(obj, view, i);
        this.appbar = appbar;
        this.bottomContainer = bottomContainer;
        this.collapsingToolbarView = collapsingToolbarView;
        this.filterSeparator = filterSeparator;
        this.menuFragmentRootContainer = menuFragmentRootContainer;
        this.overlay = overlay;
        this.recyclerView = recyclerView;
        this.searchFilterView = searchFilterView;
        this.tabsContainer = tabsContainer;
        this.tabsLayout = tabsLayout;
        this.viewPager = viewPager;
    }

    /**
     * Delegates with a null component; z controls whether the inflated root is attached to
     * viewGroup.
     */
    public static FragmentOrderMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static FragmentOrderMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (FragmentOrderMenuBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_order_menu, viewGroup, z, obj);
    }

    /**
     * Inflates without a parent, so the root receives no layout params from a container.
     */
    public static FragmentOrderMenuBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static FragmentOrderMenuBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (FragmentOrderMenuBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_order_menu, null, false, obj);
    }

    /**
     * Binds an existing view hierarchy instead of inflating a new one.
     */
    public static FragmentOrderMenuBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static FragmentOrderMenuBinding bind(View view, Object obj) {
        return (FragmentOrderMenuBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_order_menu);
    }
}
