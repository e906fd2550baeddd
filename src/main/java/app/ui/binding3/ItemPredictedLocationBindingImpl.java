package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_predicted_location, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class ItemPredictedLocationBindingImpl extends PlainLayoutBinding {

    public ItemPredictedLocationBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
