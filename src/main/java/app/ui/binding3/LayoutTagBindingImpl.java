package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_tag, one tag of a flexbox tag list: the first commit's {@link TagBinding}.
 */
public class LayoutTagBindingImpl extends TagBinding {

    public LayoutTagBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
