package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listing.ReviewLoaderItem;
import com.zomato.ui.android.R;

/**
 * Binding of review_loader_item, the layout that {@link ProgressFooterBinding} binds; its
 * ReviewLoaderItem is also set as the view model.
 */
public class ReviewLoaderItemBinding extends ProgressFooterBinding {

    /**
     * The row view, handed to the view holder.
     */
    public final View itemView;

    public ReviewLoaderItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.itemView = root;
    }

    public static ReviewLoaderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.review_loader_item, parent, attachToParent, null);
    }

    public void setViewModel(ReviewLoaderItem viewModel) {
        setImageData(viewModel);
    }
}
