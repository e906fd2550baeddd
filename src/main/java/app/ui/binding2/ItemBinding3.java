/*
 * Declares the abstract binding base whose one variable is a ToggleViewModel, stored in data and
 * set by subclasses through setItemData.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.toggle.ToggleViewModel;

public abstract class ItemBinding3 extends ViewDataBinding {
    public ToggleViewModel data;
    public ItemBinding3(Object object, View view, int localFieldCount) {
        super(object, view, localFieldCount);
    }
    public static final int variableIndex;
    static {
        variableIndex = 0;
    }
    public abstract void setItemData(ToggleViewModel data);
}
