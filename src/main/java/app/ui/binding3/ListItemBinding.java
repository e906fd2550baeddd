/*
 * Declares the abstract binding for a separator list item whose model is a SeparatorItemViewModel.
 * setViewModel and setModel both forward to the abstract setSeparatorViewModel, while getModel
 * returns the viewModel field as it stands. The static bind ties an existing view to the
 * item_seperator layout.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.user.profile.feed.SeparatorItemViewModel;
import com.application.zomato.R;

public abstract class ListItemBinding extends ViewDataBinding {

    public SeparatorItemViewModel viewModel;

    public ListItemBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public static ListItemBinding bind(View view) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Binds the view as the item_seperator layout with no binding component, then casts the
        // result to this type.
        ListItemBinding listItemBinding = (ListItemBinding) ViewDataBinding.bind(null, view, R.layout.item_seperator);
        return listItemBinding;
    }

    /** Sets the separator's view model; the generated binding observes it. */
    public abstract void setSeparatorViewModel(SeparatorItemViewModel viewModel);

    public void setViewModel(SeparatorItemViewModel viewModel) {
        setSeparatorViewModel(viewModel);
    }

    /** The view model, as the list adapters name it. */
    public SeparatorItemViewModel getModel() {
        return viewModel;
    }

    public void setModel(SeparatorItemViewModel model) {
        setSeparatorViewModel(model);
    }
}
