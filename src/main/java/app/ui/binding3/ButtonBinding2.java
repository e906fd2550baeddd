/*
 * Abstract data binding for a layout driven by one TextItemViewModel: subclasses implement
 * setButtonModel, and bindView attaches the binding to a view that is already inflated.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.text.view.TextItemViewModel;

public abstract class ButtonBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public TextItemViewModel mButtonModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public ButtonBinding2(Object obj, View view, int i) {
        super(obj, view, i);

    }

    public abstract void setButtonModel(TextItemViewModel textItemViewModel);

    /** Binds an already inflated view of this binding's layout. */
    public static ButtonBinding2 bindView(View view) {
        // The result type is inferred from the return type, so the view's layout must map to this
        // binding class or the assignment fails with a ClassCastException.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
