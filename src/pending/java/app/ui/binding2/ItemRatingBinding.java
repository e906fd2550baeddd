package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_rating, the layout that {@link RatingBindingImpl} binds.
 */
public class ItemRatingBinding extends RatingBindingImpl {

    public ItemRatingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
