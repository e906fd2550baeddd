package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_wide_button, the layout that {@link WideButtonBinding2} binds.
 */
public class ItemWideButtonBinding extends WideButtonBinding2 {

    public ItemWideButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
