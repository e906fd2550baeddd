package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_gold_unlock, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class ActivityGoldUnlockBindingImpl extends PlainLayoutBinding {

    public ActivityGoldUnlockBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
