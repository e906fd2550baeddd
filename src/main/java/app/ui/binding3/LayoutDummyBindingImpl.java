package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_dummy, the layout that {@link IndicatorBinding} binds.
 */
public class LayoutDummyBindingImpl extends IndicatorBinding {

    public LayoutDummyBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
