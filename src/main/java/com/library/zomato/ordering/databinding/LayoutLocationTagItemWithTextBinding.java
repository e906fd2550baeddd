/*
 * Declares the typed binding for the layout_location_tag_item_with_text layout. It nests a tag
 * item binding and an address field binding and is driven by one AddressTagWithTextItem. The bind
 * and inflate helpers resolve to ViewDataBinding.bind or inflateInternal with
 * R.layout.layout_location_tag_item_with_text. The concrete subclass implements setViewmodel and
 * forwards parts of the viewmodel into the two nested bindings.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;

import app.address.tag.viewmodel.AddressTagWithTextItem;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;

public abstract class LayoutLocationTagItemWithTextBinding extends ViewDataBinding {

    public AddressTagWithTextItem mViewmodel;

    /**
     * Nested bindings for the included layouts. The subclass pushes the tag model and text model
     * into them during its own binding pass, replacing whatever was set on them directly.
     */
    public final LayoutLocationTagItemBinding tagLayout;
    public final ItemAddressFieldBinding textLayout;

    /**
     * The int is the count of observed local fields; the subclass passes 6.
     */
    public LayoutLocationTagItemWithTextBinding(Object dataBindingComponent, View view, int i, LayoutLocationTagItemBinding layoutLocationTagItemBinding, ItemAddressFieldBinding itemAddressFieldBinding) {
        super(dataBindingComponent, view, i);
        this.tagLayout = layoutLocationTagItemBinding;
        this.textLayout = itemAddressFieldBinding;
    }

    public static LayoutLocationTagItemWithTextBinding bind(View view) {
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        // Delegates with a null component, so no custom DataBindingComponent is applied.
        return bind(view, (Object) null);
    }

    public static LayoutLocationTagItemWithTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, (Object) null);
    }

    public AddressTagWithTextItem getViewmodel() {
        return this.mViewmodel;
    }

    public abstract void setViewmodel(AddressTagWithTextItem addressTagWithTextItem);

    @Deprecated
    public static LayoutLocationTagItemWithTextBinding bind(View view, Object obj) {
        return (LayoutLocationTagItemWithTextBinding) ViewDataBinding.bind(obj, view, R.layout.layout_location_tag_item_with_text);
    }

    @Deprecated
    public static LayoutLocationTagItemWithTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (LayoutLocationTagItemWithTextBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_location_tag_item_with_text, viewGroup, z, obj);
    }

    public static LayoutLocationTagItemWithTextBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, (Object) null);
    }

    @Deprecated
    public static LayoutLocationTagItemWithTextBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // No parent and no attach: the caller adds the returned root to a view hierarchy.
        return (LayoutLocationTagItemWithTextBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_location_tag_item_with_text, null, false, obj);
    }
}
