/*
 * Base for a data-binding class that holds a ReferQrViewModel and one image view. The getViewModel
 * and setViewModel pair reads imageData and sends writes through the abstract setImageData.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.referral.qr.ReferQrViewModel;

public abstract class AbstractImageBinding extends ViewDataBinding {
    public ReferQrViewModel imageData;
    public final AppCompatImageView imageView;

    public AbstractImageBinding(Object obj, View view, int localFieldCount, AppCompatImageView appCompatImageView) {
        super(obj, view, localFieldCount);
        this.imageView = appCompatImageView;
    }

    public abstract void setImageData(ReferQrViewModel referQrViewModel);

    /** The screen's view model, the same one held in imageData. */
    public ReferQrViewModel getViewModel() {
        return imageData;
    }

    /**
     * Goes through setImageData instead of assigning imageData directly, so the subclass setter
     * runs whichever of the two entry points is used.
     */
    public void setViewModel(ReferQrViewModel viewModel) {
        setImageData(viewModel);
    }
}
