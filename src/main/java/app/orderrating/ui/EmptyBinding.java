package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding with no child views and no bound variables.
 */
public abstract class EmptyBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public EmptyBinding(Object dataBindingComponent, View view, int i) {
        super(dataBindingComponent, view, i);
    }
}
