package app.ui.binding3;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.cover.viewmodel.item.ImageSelectionItemViewModel;

/**
 * The generated base of {@link CoverImageBinding}: the layout's views with ids and its variables.
 */
public abstract class CoverImageBindingBase extends ViewDataBinding {
    public final AppCompatImageView imageView;
    protected ImageSelectionItemViewModel mViewModel;

    protected CoverImageBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, AppCompatImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setViewModel(ImageSelectionItemViewModel viewModel);
}
