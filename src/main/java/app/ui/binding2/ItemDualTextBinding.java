package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_dual_text, the layout that {@link NitroDualTextBinding} binds.
 */
public class ItemDualTextBinding extends NitroDualTextBinding {

    public ItemDualTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
