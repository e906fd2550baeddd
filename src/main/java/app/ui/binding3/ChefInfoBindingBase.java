package app.ui.binding3;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.restaurant.detail.ChefDetailsViewModel;

/**
 * The generated base of {@link ChefInfoBinding}: the layout's views with ids and its variables.
 */
public abstract class ChefInfoBindingBase extends ViewDataBinding {
    protected ChefDetailsViewModel mChef;

    protected ChefInfoBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setChef(ChefDetailsViewModel chefDetailsViewModel);

    /** Binds an already inflated view of this binding's layout. */
    public static ChefInfoBindingBase bind(View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
