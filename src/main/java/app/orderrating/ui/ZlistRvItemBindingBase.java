package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.rating.item.AppRatingItem;

/**
 * Base binding of zlist_rv_item: one list row whose item the subclass binds to its action view.
 */
public abstract class ZlistRvItemBindingBase extends ViewDataBinding {

    /** The row's item, set through setVariable. */
    public AppRatingItem item;

    protected ZlistRvItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
