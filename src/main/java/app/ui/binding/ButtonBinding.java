/*
 * Abstract ViewDataBinding base for a button layout; the constructor forwards only the component,
 * root view and observed-field count to the superclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZButton;

public abstract class ButtonBinding extends ViewDataBinding {

    public ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, ZButton button) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
