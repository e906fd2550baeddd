package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.talnorio.search.RestaurantItemViewModel;

/**
 * The generated base of a restaurant row's binding (SnippetBinding3): it holds the row's view model.
 */
public abstract class ContentBinding2 extends ViewDataBinding {
    public RestaurantItemViewModel model;

    protected ContentBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(RestaurantItemViewModel model);

    /** Binds an already inflated restaurant row. */
    public static ContentBinding2 bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
