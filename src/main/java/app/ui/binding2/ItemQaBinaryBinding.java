package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import ui.actionbuttons.ActionButtonsViewModel;

/**
 * Binding of item_qa_binary, the yes/no layout that {@link YesNoButtonsBinding} binds; its
 * ActionButtonsViewModel is also set as the view model.
 */
public class ItemQaBinaryBinding extends YesNoButtonsBinding {

    public ItemQaBinaryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setViewModel(ActionButtonsViewModel viewModel) {
        setItem(viewModel);
    }
}
