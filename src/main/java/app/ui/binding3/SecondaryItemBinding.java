/*
 * Abstract binding holder with no captured views that keeps a SecondaryItemVM in mModel;
 * subclasses provide setModel.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.red.unlock.SecondaryItemVM;

public abstract class SecondaryItemBinding extends ViewDataBinding {

    public SecondaryItemVM mModel;

    public static final int DEFAULT_VIEW_ID = 0;

    public SecondaryItemBinding(Object obj, View view, int i2) {
        super(obj, view, i2);
    }

    public abstract void setModel(SecondaryItemVM secondaryItemVM);
}
