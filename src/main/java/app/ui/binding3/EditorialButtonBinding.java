/*
 * Declares the abstract binding for a single editorial button that holds an EditorialButtonItem
 * model; EditorialButtonBindingImpl supplies setViewModel and the view updates.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.restaurant.pager.EditorialButtonItem;

public abstract class EditorialButtonBinding extends ViewDataBinding {

    public EditorialButtonItem viewModel;

    public static final int NONE_ID = 0;

    public EditorialButtonBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setViewModel(EditorialButtonItem viewModel);
}
