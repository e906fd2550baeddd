package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_nitrotextview, the layout that {@link NitroTextBinding2} binds.
 */
public class ItemNitroTextViewBinding extends NitroTextBinding2 {

    public ItemNitroTextViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
