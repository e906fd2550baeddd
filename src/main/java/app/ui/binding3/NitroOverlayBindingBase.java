package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.overlay.RetryOverlayViewModel;
import com.zomato.ui.android.overlay.NitroOverlay;

/**
 * Base binding holding an overlay and a recycler view. It declares no setter for viewModel.
 */
public abstract class NitroOverlayBindingBase extends ViewDataBinding {

    public final NitroOverlay overlayView;

    public final RecyclerView recyclerView;

    public RetryOverlayViewModel viewModel;

    public static final int NONE = 0;

    public NitroOverlayBindingBase(Object bindingComponent, View view, int localFieldCount, NitroOverlay overlayView, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.overlayView = overlayView;
        this.recyclerView = recyclerView;
    }
}
