/*
 * Abstract data binding that holds a ZButton reference and a DeepLinkButtonViewModel field for a
 * concrete subclass to bind.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.restaurant.detail.DeepLinkButtonViewModel;
import com.zomato.ui.lib.atom.ZButton;

public abstract class ButtonBinding extends ViewDataBinding {
    public final ZButton actionButton;
    public DeepLinkButtonViewModel viewModel;

    public ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, ZButton actionButton2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton2;
    }
}
