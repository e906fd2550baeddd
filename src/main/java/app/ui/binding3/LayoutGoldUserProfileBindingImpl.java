package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_gold_user_profile, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class LayoutGoldUserProfileBindingImpl extends PlainLayoutBinding {

    public LayoutGoldUserProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
