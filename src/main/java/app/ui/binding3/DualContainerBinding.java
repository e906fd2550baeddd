/*
 * Abstract binding base that holds two FrameLayout containers from the inflated layout and leaves
 * setting a FeedViewModel to the concrete subclass.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.user.profile.feed.FeedViewModel;

public abstract class DualContainerBinding extends ViewDataBinding {

    public final FrameLayout firstContainer;
    public final FrameLayout secondContainer;

    public DualContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout firstContainer, FrameLayout secondContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
    }

    /**
     * Implemented by the concrete binding; this base keeps no model field of its own.
     */
    public abstract void setViewModel(FeedViewModel viewModel);
}
