/*
 * Abstract binding base with no views of its own. It holds a SetPinViewModel in the field
 * separator, which a subclass's setViewModel fills.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.pin.setup.SetPinViewModel;

public abstract class SeparatorBaseBinding extends ViewDataBinding {

    public SetPinViewModel separator;

    public SeparatorBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(SetPinViewModel viewModel);

}
