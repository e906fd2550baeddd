/*
 * Abstract binding that exposes a frame container and a recycler list from its layout and holds a
 * VerificationViewModel. The constructor receives both views already resolved, and subclasses
 * decide how setViewModel applies the model to them.
 */
package app.orderrating.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.verification.ui.VerificationViewModel;

abstract public class FrameRecyclerBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final RecyclerView recyclerView;
    public VerificationViewModel viewModel;

    public FrameRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(VerificationViewModel viewModel);
}
