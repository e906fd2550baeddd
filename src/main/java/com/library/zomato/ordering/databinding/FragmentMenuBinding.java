/*
 * Base binding type for the fragment_menu layout, exposing its one RecyclerView. Its static bind
 * and inflate helpers pass R.layout.fragment_menu to ViewDataBinding, which creates the matching
 * implementation.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentMenuBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    /**
     * i is the observed field count given to ViewDataBinding; recyclerView is fixed at
     * construction.
     */
    public FragmentMenuBinding(Object bindingComponent, View view, int i, RecyclerView recyclerView) {
        super(bindingComponent, view, i);
        this.recyclerView = recyclerView;
    }

    /**
     * Delegates to the two-argument overload with a null component.
     */
    public static FragmentMenuBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * The boolean decides whether the inflated root is attached to viewGroup.
     */
    public static FragmentMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static FragmentMenuBinding bind(View view, Object obj) {
        // Binds a view already inflated from fragment_menu; the cast relies on that layout.
        return (FragmentMenuBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_menu);
    }

    @Deprecated
    public static FragmentMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // Inflates fragment_menu and creates its binding with the given parent, attach flag and
        // component.
        return (FragmentMenuBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_menu, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent, so the root stays detached.
     */
    public static FragmentMenuBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static FragmentMenuBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Null parent and attach false, using the given component.
        return (FragmentMenuBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_menu, null, false, obj);
    }
}
