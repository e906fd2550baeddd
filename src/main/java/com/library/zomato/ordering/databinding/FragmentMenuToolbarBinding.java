/*
 * Holds direct references to the views of the menu toolbar layout (a back arrow, book, search and
 * share icon views and a title text view) plus a title string that a subclass pushes into the
 * title view. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_menu_toolbar, and the result is cast to this type.
 * setTitle is abstract, so storing the value and scheduling the rebind are left to the subclass.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentMenuToolbarBinding extends ViewDataBinding {
    public final ZIconFontTextView toolbarArrowBack;
    public final ZIconFontTextView toolbarBookIcon;
    public final ZIconFontTextView toolbarSearchIcon;
    public final ZIconFontTextView toolbarShareIcon;
    public final ZTextView toolbarTitle;
    /**
     * Last title handed to setTitle, read back by getTitle and by the subclass when it rebinds;
     * null until set.
     */
    public String mTitle;

    /**
     * The int is passed to ViewDataBinding unchanged; the five views arrive already resolved from
     * the inflated hierarchy.
     */
    public FragmentMenuToolbarBinding(Object obj, View view, int i, ZIconFontTextView toolbarArrowBack, ZIconFontTextView toolbarBookIcon, ZIconFontTextView toolbarSearchIcon, ZIconFontTextView toolbarShareIcon, ZTextView toolbarTitle) {
        super(obj, view, i);
        this.toolbarArrowBack = toolbarArrowBack;
        this.toolbarBookIcon = toolbarBookIcon;
        this.toolbarSearchIcon = toolbarSearchIcon;
        this.toolbarShareIcon = toolbarShareIcon;
        this.toolbarTitle = toolbarTitle;
    }

    public String getTitle() {
        return this.mTitle;
    }

    public abstract void setTitle(String str);

    /**
     * Passes a null component to the four-argument overload; z decides whether the inflated root
     * is attached to viewGroup.
     */
    public static FragmentMenuToolbarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static FragmentMenuToolbarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (FragmentMenuToolbarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_menu_toolbar, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent and no attachment, through the two-argument overload.
     */
    public static FragmentMenuToolbarBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static FragmentMenuToolbarBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (FragmentMenuToolbarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_menu_toolbar, null, false, obj);
    }

    /**
     * Wraps an already inflated view instead of inflating a new one; the result is cast to this
     * type.
     */
    public static FragmentMenuToolbarBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static FragmentMenuToolbarBinding bind(View view, Object obj) {
        return (FragmentMenuToolbarBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_menu_toolbar);
    }
}
