package app.ui.binding3;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.restaurant.detail.GenericItemViewModel;

/**
 * The generated base of {@link TagBinding}: the layout's views with ids and its variables.
 */
public abstract class TagBindingBase extends ViewDataBinding {
    protected GenericItemViewModel mViewModel;

    protected TagBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
