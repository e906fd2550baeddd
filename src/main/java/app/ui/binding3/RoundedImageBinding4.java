/*
 * Abstract binding holder for a rounded image inside a frame layout. The constructor keeps both
 * views, and a subclass implements setViewModel to bind a PhotoDetailsViewModel.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.restaurant.detail.PhotoDetailsViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RoundedImageBinding4 extends ViewDataBinding {

    public static final int NO_ID = 0;

    @NonNull
    public final FrameLayout container;

    /**
     * Non-final and not set by the constructor, so it stays null until a view model is supplied.
     */
    public PhotoDetailsViewModel mViewModel;

    @NonNull
    public final RoundedImageView roundedImage;

    public RoundedImageBinding4(Object bindingComponent, View root, int localFieldCount, RoundedImageView roundedImage, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.roundedImage = roundedImage;
        this.container = container;
    }

    public abstract void setViewModel(PhotoDetailsViewModel viewModel);
}
