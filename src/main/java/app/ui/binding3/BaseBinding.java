package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout whose views the subclass holds itself, with no variables.
 */
public abstract class BaseBinding extends ViewDataBinding {
    public BaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
