/*
 * Holds the views of an address input row (an auto-complete text view, a text input field, error
 * and hint text views, a view named disabledView and a ConstraintLayout) together with a
 * SearchInputContract that a subclass binds into them. setData is abstract, so storing mData and
 * scheduling a rebind fall to the subclass, while getData only returns the stored reference. The
 * inflate and bind overloads resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.item_address_field and cast the result to this type.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.molecules.ZTextInputField;

import app.address.tag.viewmodel.SearchInputContract;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ItemAddressFieldBinding extends ViewDataBinding {

    public final AppCompatAutoCompleteTextView autoCompleteOtherAddress;

    public final View disabledView;

    public final ZTextInputField editTextOtherAddress;

    public final ZTextView errorView;

    public final ZTextView hintView;

    /**
     * Null until setData runs; getData hands back this same reference rather than a copy.
     */
    public SearchInputContract mData;

    public final ConstraintLayout rootLayout;

    /**
     * Each view is stored once; the int is passed to ViewDataBinding unchanged.
     */
    public ItemAddressFieldBinding(Object obj, View view, int i, AppCompatAutoCompleteTextView autoCompleteOtherAddress, View disabledView, ZTextInputField editTextOtherAddress, ZTextView errorView, ZTextView hintView, ConstraintLayout rootLayout) {
        super(obj, view, i);
        this.autoCompleteOtherAddress = autoCompleteOtherAddress;
        this.disabledView = disabledView;
        this.editTextOtherAddress = editTextOtherAddress;
        this.errorView = errorView;
        this.hintView = hintView;
        this.rootLayout = rootLayout;
    }

    public SearchInputContract getData() {
        return this.mData;
    }

    /**
     * Left to a subclass; getData sees the new value only once that subclass stores it in mData.
     */
    public abstract void setData(SearchInputContract searchInputContract);

    /**
     * Delegates with a null component; z decides whether the inflated root is attached to
     * viewGroup.
     */
    public static ItemAddressFieldBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static ItemAddressFieldBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ItemAddressFieldBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_address_field, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent and no attachment.
     */
    public static ItemAddressFieldBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ItemAddressFieldBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ItemAddressFieldBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_address_field, null, false, obj);
    }

    /**
     * Binds an existing view hierarchy instead of inflating a new one.
     */
    public static ItemAddressFieldBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * obj is passed straight through as the binding component, and the result is cast to this
     * type.
     */
    @Deprecated
    public static ItemAddressFieldBinding bind(View view, Object obj) {
        return (ItemAddressFieldBinding) ViewDataBinding.bind(obj, view, R.layout.item_address_field);
    }
}
