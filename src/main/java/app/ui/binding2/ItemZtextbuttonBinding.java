package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_ztextbutton, the layout that {@link ButtonBindingImpl2} binds.
 */
public class ItemZtextbuttonBinding extends ButtonBindingImpl2 {

    public ItemZtextbuttonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
