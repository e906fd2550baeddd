package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.user.profile.feed.FeedViewModel;

/**
 * Binding of a feed item's frame: the frame that holds the item and the container inside it.
 */
public abstract class ContainerBindingBase extends ViewDataBinding {
    public final FrameLayout childFrame;

    public final FrameLayout containerFrame;

    public FeedViewModel viewModel;

    public ContainerBindingBase(Object bindingComponent, View root, int localFieldCount, FrameLayout childFrame, FrameLayout containerFrame) {
        super(bindingComponent, root, localFieldCount);
        this.childFrame = childFrame;
        this.containerFrame = containerFrame;
    }

    public abstract void setViewModel(FeedViewModel viewModel);
}
