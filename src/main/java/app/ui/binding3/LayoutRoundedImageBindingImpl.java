package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_rounded_image, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class LayoutRoundedImageBindingImpl extends PlainLayoutBinding {

    public LayoutRoundedImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
