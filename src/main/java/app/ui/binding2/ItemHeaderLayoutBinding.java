package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.itemclick.ItemBindingModel;
import com.zomato.ui.android.R;

/**
 * Binding of item_header_layout, the layout that {@link ItemHeaderBindingImpl} binds. Its one
 * variable, the ItemBindingModel, is also set as the view model.
 */
public class ItemHeaderLayoutBinding extends ItemHeaderBindingImpl {

    public ItemHeaderLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static ItemHeaderLayoutBinding bind(View view) {
        return (ItemHeaderLayoutBinding) ViewDataBinding.bind(null, view, R.layout.item_header_layout);
    }

    public void setViewModel(ItemBindingModel viewModel) {
        setItem(viewModel);
    }
}
