package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of shimmer_orp, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class ShimmerOrpBindingImpl extends PlainLayoutBinding {

    public ShimmerOrpBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
