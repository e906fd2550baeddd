package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.red.unlock.GoldRenewalViewModel;

/**
 * The generated base of {@link TextLinkBinding}: the root frame and the renewal view model variable.
 */
public abstract class FrameGateBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    protected GoldRenewalViewModel viewModel;

    protected FrameGateBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                               FrameLayout frameLayout) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
    }

    public abstract void setViewModel(GoldRenewalViewModel viewModel);
}
