/*
 * Abstract data binding for a screen with a header action button, a footer row, an empty-state
 * item, an overlay frame and a recycler list, tied to an OverlayViewModel variable that subclasses
 * set through setViewModel.
 */
package app.orderrating.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.overlay.OverlayViewModel;

 abstract public class CaptureBinding extends ViewDataBinding {
    public final ActionButtonBinding header;
    public final LinearLayout footer;
    public final TextItemBindingBase emptyState;
    public final FrameLayout overlayContainer;
    public final RecyclerView recyclerView;
    public OverlayViewModel viewModel;

    public CaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             ActionButtonBinding header, LinearLayout footer, TextItemBindingBase emptyState,
                             FrameLayout overlayContainer, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.footer = footer;
        this.emptyState = emptyState;
        this.overlayContainer = overlayContainer;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(OverlayViewModel viewModel);

    public static final int NO_ID = 0;

    /**
     * Inflates the fragment_capture_personal_info layout through inflateInternal with no binding
     * component. When attachToRoot is true the inflated view is added to root; otherwise root only
     * supplies layout parameters.
     */
    public static CaptureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.library.tonguestun.faworderingsdk.R.layout.fragment_capture_personal_info, root, attachToRoot, null);
    }
}
