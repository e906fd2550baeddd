/*
 * Declares the abstract binding for a layout that places a NitroOverlay over a RecyclerView, with
 * a RetryOverlayViewModel as its model. Its static factory goes through DataBindingUtil, so the
 * returned object is the subclass bound to that layout.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.overlay.RetryOverlayViewModel;
import com.application.zomato.R;
import com.zomato.ui.android.overlay.NitroOverlay;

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

    /**
     * Inflates the overlay-over-list layout that this binding maps.
     */
    public static NitroOverlayBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root; when it is false, root
        // only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.recyclerview_overlay_container, root, attachToRoot);
    }
}
