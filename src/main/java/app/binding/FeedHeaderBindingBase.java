/*
 * Abstract data binding holding one FeedHeaderProvider as viewData; a concrete layout binding
 * implements setViewData to store it and refresh the header views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.listener2.FeedHeaderProvider;

public abstract class FeedHeaderBindingBase extends ViewDataBinding {

    // Variables
    public FeedHeaderProvider viewData;

    public FeedHeaderBindingBase(Object bindings, View decor, int fieldsCount) {
        super(bindings, decor, fieldsCount);
    }

    public abstract void setViewData(FeedHeaderProvider viewData);
}
