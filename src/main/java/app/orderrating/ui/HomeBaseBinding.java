/*
 * Declares the abstract base for the home screen binding. It keeps five final views set once by
 * the constructor and a mutable HomeViewModel that concrete bindings assign in setViewModel.
 */
package app.orderrating.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.library.tonguestun.faworderingsdk.home.HomeViewModel;
import com.zomato.ui.android.overlay.NitroOverlay;

public abstract class HomeBaseBinding extends ViewDataBinding {

    public final FrameLayout contentLayout;
    public final FrameLayout overlayContentLayout;
    public final NitroOverlay overlay;
    public final RecyclerView recyclerView;
    public final ConstraintLayout containerLayout;

    /**
     * Set by FwHomeFragmentBinding.setViewModel and read by its executeBindings. A null value
     * makes every bound view fall back to null or false.
     */
    public HomeViewModel viewModel;

    public HomeBaseBinding(Object localFieldCount, View root, int i, FrameLayout contentLayout, FrameLayout overlayContentLayout, NitroOverlay overlay, RecyclerView recyclerView, ConstraintLayout containerLayout) {
        super(localFieldCount, root, i);
        this.contentLayout = contentLayout;
        this.overlayContentLayout = overlayContentLayout;
        this.overlay = overlay;
        this.recyclerView = recyclerView;
        this.containerLayout = containerLayout;
    }

    public abstract void setViewModel(HomeViewModel viewModel);
}
