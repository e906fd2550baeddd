/*
 * Base for a binding that shows a TwoTextViewModel; it holds the model in a public field and
 * leaves setViewModel to the subclass.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.snippet.twotext.TwoTextViewModel;

public abstract class TextItemBindingBase extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public TwoTextViewModel viewModel;

    public TextItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(TwoTextViewModel twoTextViewModel);
}
