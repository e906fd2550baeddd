package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of horizontal_deeplink_button_layout: one deep link button of a horizontal list, bound as
 * {@link ActionButtonBinding2} binds it (DeepLinkListBinding2's cuisine buttons).
 */
public class HorizontalDeeplinkButtonLayoutBindingImpl extends ActionButtonBinding2 {

    public HorizontalDeeplinkButtonLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
