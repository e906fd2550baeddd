package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_small_restaurant_snippet, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class LayoutSmallRestaurantSnippetBindingImpl extends PlainLayoutBinding {

    public LayoutSmallRestaurantSnippetBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
