package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.restaurant.detail.BookmarkItemViewModel;

/**
 * Base of BookmarkButtonBinding: a bookmark button row driven by its BookmarkItemViewModel in model.
 */
public abstract class ValueBinding extends ViewDataBinding {

    public BookmarkItemViewModel model;

    public ValueBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(BookmarkItemViewModel model);
}
