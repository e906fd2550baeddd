/*
 * Abstract data-binding base holding a ReasonSelectionViewModel field, which ListItemBindingImpl
 * assigns in setVariable.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.zlist.ReasonSelectionViewModel;

public abstract class ListItemBaseBinding extends ViewDataBinding {
    public ReasonSelectionViewModel item;

    public ListItemBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }


}
