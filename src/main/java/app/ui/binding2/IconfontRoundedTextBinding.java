package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of iconfont_rounded_text, the layout that {@link TextColorBindingImpl} binds.
 */
public class IconfontRoundedTextBinding extends TextColorBindingImpl {

    public IconfontRoundedTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
