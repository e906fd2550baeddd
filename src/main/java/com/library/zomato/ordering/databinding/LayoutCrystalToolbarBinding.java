/*
 * Abstract binding that holds typed references to the six views of the layout_crystal_toolbar
 * layout and offers static ways to create one. Every bind and inflate overload ends in the base
 * class's bind or inflateInternal with R.layout.layout_crystal_toolbar, and the result is cast to
 * this type.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.molecules.ShimmerView;

public abstract class LayoutCrystalToolbarBinding extends ViewDataBinding {

    public final ZIconFontTextView headerIcon;

    public final ZTextView headerSubtitle;

    public final ZTextView headerTitle;

    public final ZButton rightButton;

    public final ShimmerView shimmerViewToolbar;

    public final ZIconFontTextView toolbarArrowBack;

    /**
     * The subclass passes in views already found in the layout, plus its count of observed fields
     * for the base class; the references are final.
     */
    public LayoutCrystalToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ZIconFontTextView headerIcon, ZTextView headerSubtitle, ZTextView headerTitle,
        ZButton rightButton, ShimmerView shimmerViewToolbar, ZIconFontTextView toolbarArrowBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerIcon = headerIcon;
        this.headerSubtitle = headerSubtitle;
        this.headerTitle = headerTitle;
        this.rightButton = rightButton;
        this.shimmerViewToolbar = shimmerViewToolbar;
        this.toolbarArrowBack = toolbarArrowBack;
    }

    /**
     * The null argument resolves to the two-argument bind(View, Object) overload, so no binding
     * component is used.
     */
    public static LayoutCrystalToolbarBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static LayoutCrystalToolbarBinding bind(View view,
        Object component) {
        return (LayoutCrystalToolbarBinding)bind(component, view, R.layout.layout_crystal_toolbar);
    }

    /**
     * Resolves to inflate(LayoutInflater, Object) with a null component, which inflates with no
     * parent and without attaching.
     */
    public static LayoutCrystalToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    /**
     * Forwards to the four-argument overload with a null component.
     */
    public static LayoutCrystalToolbarBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static LayoutCrystalToolbarBinding inflate(LayoutInflater inflater,
        Object component) {
        return (LayoutCrystalToolbarBinding)inflateInternal(inflater, R.layout.layout_crystal_toolbar, null, false, component);
    }

    @Deprecated
    public static LayoutCrystalToolbarBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (LayoutCrystalToolbarBinding)inflateInternal(inflater, R.layout.layout_crystal_toolbar, root, attachToRoot, component);
    }
}
