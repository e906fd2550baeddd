/*
 * Abstract data-binding base that holds a BannerUpdateViewModel item and leaves setItem to a
 * subclass; bind returns the binding already attached to an inflated view.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.restaurant.detail.BannerUpdateViewModel;

public abstract class SingleItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public BannerUpdateViewModel item;

    public SingleItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(BannerUpdateViewModel item);

    /** Binds an already inflated view of this binding's layout. */
    public static SingleItemBinding bind(View view) {
        // The generic result of DataBindingUtil.bind is taken from this return type, so the cast
        // to SingleItemBinding happens here.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
