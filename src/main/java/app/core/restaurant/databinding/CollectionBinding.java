package app.core.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.restaurantkit.R;

import restaurant.reviews.CollectionItemViewModel;

/**
 * Binding of the restaurant page's collection card (item_res_collection): holds the bound
 * CollectionItemViewModel; the implementation decides how setModel stores it and rebinds.
 */
public abstract class CollectionBinding extends ViewDataBinding {

    public CollectionItemViewModel mModel;

    public CollectionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static CollectionBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_res_collection, null, false, null);
    }

    public abstract void setModel(CollectionItemViewModel model);

    public CollectionItemViewModel getViewModel() {
        return mModel;
    }

    public void setViewModel(CollectionItemViewModel viewModel) {
        setModel(viewModel);
    }
}
