package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_res_similar_restaurants, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class ItemResSimilarRestaurantsBindingImpl extends PlainLayoutBinding {

    public ItemResSimilarRestaurantsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
