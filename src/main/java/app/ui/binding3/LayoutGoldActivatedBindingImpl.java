package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_gold_activated, the layout that {@link PromoTextBinding} binds.
 */
public class LayoutGoldActivatedBindingImpl extends PromoTextBinding {

    public LayoutGoldActivatedBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
