package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;

import n7.m.d;
import n7.m.f_2;

/**
 * Base type for the menu layout. Its only exposed view is the RecyclerView.
 */
public abstract class FragmentMenuBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public FragmentMenuBinding(Object bindingComponent, View view, int i, RecyclerView recyclerView) {
        super(bindingComponent, view, i);
        this.recyclerView = recyclerView;
    }

    /**
     * The default component is read but not passed on, so binding happens with a null component.
     */
    public static FragmentMenuBinding bind(View view) {
        d defaultComponent = f_2.a_4;
        return bind(view, null);
    }

    public static FragmentMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        d defaultComponent = f_2.a_4;
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static FragmentMenuBinding bind(View view, Object obj) {
        // Casts the result of the framework's bind call to this type, so the view must come from
        // fragment_menu.
        return (FragmentMenuBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_menu);
    }

    @Deprecated
    public static FragmentMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (FragmentMenuBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_menu, viewGroup, z, obj);
    }

    /**
     * Inflates without a parent, so layout params from the root are not applied until the caller
     * attaches it.
     */
    public static FragmentMenuBinding inflate(LayoutInflater layoutInflater) {
        d defaultComponent = f_2.a_4;
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static FragmentMenuBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (FragmentMenuBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_menu, null, false, obj);
    }
}
