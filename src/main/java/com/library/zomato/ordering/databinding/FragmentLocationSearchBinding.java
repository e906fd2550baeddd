/*
 * Base binding type for the fragment_location_search layout: it holds final references to its
 * header, separator, search bar, list and progress views. Its static bind and inflate helpers hand
 * the layout id to ViewDataBinding, which picks the generated implementation and fills these
 * fields.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.lib.molecules.VSearchBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentLocationSearchBinding extends ViewDataBinding {

    public final View header;
    public final FrameLayout progressView;
    public final RecyclerView recyclerView;
    public final VSearchBar searchBar;
    public final NitroZSeparator separator;

    /**
     * i is the number of observed fields passed to ViewDataBinding; each view argument is stored
     * once and never reassigned.
     */
    public FragmentLocationSearchBinding(Object bindingComponent, View view, int i, View header, FrameLayout progressView, RecyclerView recyclerView, VSearchBar searchBar, NitroZSeparator separator) {
        super(bindingComponent, view, i);
        this.header = header;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.searchBar = searchBar;
        this.separator = separator;
    }

    /**
     * Delegates to the two-argument overload with a null component.
     */
    public static FragmentLocationSearchBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * The boolean says whether to attach the inflated root to viewGroup; the component passed on
     * is null.
     */
    public static FragmentLocationSearchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static FragmentLocationSearchBinding bind(View view, Object obj) {
        // Returns the binding for a view already inflated from fragment_location_search; the cast
        // assumes that layout.
        return (FragmentLocationSearchBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_location_search);
    }

    @Deprecated
    public static FragmentLocationSearchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // inflateInternal inflates fragment_location_search and builds its binding with the given
        // parent and attach flag.
        return (FragmentLocationSearchBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_location_search, viewGroup, z, obj);
    }

    /**
     * Inflates without a parent, so the root is not attached to any view group.
     */
    public static FragmentLocationSearchBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static FragmentLocationSearchBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Null parent and attach false, using the given component.
        return (FragmentLocationSearchBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_location_search, null, false, obj);
    }
}
