/*
 * Carries only the AppRatingItem variable mItem, with no view fields, and passes the component,
 * root and local field count straight to ViewDataBinding.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ordering.apprating.AppRatingItem;

/**
 * The generated base of {@link AppRatingRvItemBinding}: its item variable.
 */
public abstract class AppRatingBindingBase extends ViewDataBinding {
    protected AppRatingItem mItem;

    protected AppRatingBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
