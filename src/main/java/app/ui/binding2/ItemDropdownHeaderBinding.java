package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_dropdown_header, the layout that {@link CardViewModelBinding} binds.
 */
public class ItemDropdownHeaderBinding extends CardViewModelBinding {

    public ItemDropdownHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
