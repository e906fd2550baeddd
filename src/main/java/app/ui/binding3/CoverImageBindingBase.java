/*
 * Holds the cover preview row's image view as a final field and its selection item model for the
 * subclass, and gives a static way to bind a row that is already inflated.
 */
package app.ui.binding3;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.cover.viewmodel.item.ImageSelectionItemViewModel;
import com.application.zomato.R;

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

    /**
     * The binding of an inflated ssi_cover_photo_preview row.
     */
    public static CoverImageBindingBase bind(View view) {
        // Looks up the binding for ssi_cover_photo_preview with the default component; the cast
        // assumes that layout's binding extends this class.
        return (CoverImageBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ssi_cover_photo_preview);
    }
}
