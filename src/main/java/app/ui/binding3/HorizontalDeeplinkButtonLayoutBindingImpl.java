package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of horizontal_deeplink_button_layout, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class HorizontalDeeplinkButtonLayoutBindingImpl extends PlainLayoutBinding {

    public HorizontalDeeplinkButtonLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
