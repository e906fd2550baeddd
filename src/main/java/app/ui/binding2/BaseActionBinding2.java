/*
 * Abstract data-binding base that holds a DualTextViewModel action for its layout; concrete
 * subclasses implement setAction to bind it.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.cart.viewmodel.DualTextViewModel;

public abstract class BaseActionBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public DualTextViewModel action;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseActionBinding2(Object component, View view, int localFieldCount) {
        super(component, view, localFieldCount);
    }

    public abstract void setAction(DualTextViewModel action);
}
