/*
 * Declares a binding with no view fields of its own, only a SeparatorViewModel slot that
 * subclasses store and apply through the abstract setSeparatorData.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.cart.viewmodel.SeparatorViewModel;

public abstract class SeparatorBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public SeparatorViewModel separatorData;

    static {
        DEFAULT_VALUE = 0;
    }

    public SeparatorBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public abstract void setSeparatorData(SeparatorViewModel separatorViewModel);
}
