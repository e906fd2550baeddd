/*
 * Abstract binding base that carries one TextRange for a subclass to bind into its views.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.touch.TextRange;

public abstract class TextColorBindingBase extends ViewDataBinding {
    public TextRange data;

    public TextColorBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
