/*
 * Finds the header's image and title by id in the root view and keeps the editorial header item;
 * inflate creates the layout's binding, and the subclass implements setViewModel.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.restaurant.pager.EditorialHeaderDataItem;
import com.application.zomato.R;

/**
 * Binding of cytania_header: the editorial header's image, sized by its model, and its text.
 */
public abstract class CytaniaHeaderBinding extends ViewDataBinding {

    public final ImageView image;
    public final TextView title;

    @Nullable
    protected EditorialHeaderDataItem mViewModel;

    protected CytaniaHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        // findViewById returns null when the root lacks that id, which is why the subclass checks
        // both views before use.
        image = root.findViewById(R.id.image);
        title = root.findViewById(R.id.title);
    }

    public static CytaniaHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // No binding component is passed; the cast assumes the binding created for cytania_header
        // is this type.
        return (CytaniaHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cytania_header, parent,
                attachToParent, null);
    }

    @Nullable
    public EditorialHeaderDataItem getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable EditorialHeaderDataItem viewModel);
}
