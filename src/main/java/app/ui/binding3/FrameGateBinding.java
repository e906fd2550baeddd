/*
 * Declares the base binding of the gold renewal row. It keeps the root FrameLayout and the
 * GoldRenewalViewModel variable, and leaves setting that variable to the subclass. Its static
 * inflate builds the concrete TextLinkBinding.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.red.unlock.GoldRenewalViewModel;
import com.application.zomato.R;

/**
 * The generated base of {@link TextLinkBinding}: the root frame and the renewal view model variable.
 */
public abstract class FrameGateBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    /**
     * Protected so the subclass can store the bound model here; getViewModel returns this field as
     * it stands.
     */
    protected GoldRenewalViewModel viewModel;

    protected FrameGateBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                               FrameLayout frameLayout) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
    }

    public abstract void setViewModel(GoldRenewalViewModel viewModel);

    public GoldRenewalViewModel getViewModel() {
        return viewModel;
    }

    /** Inflates the gold renewal row (layout_gold_renewal) and binds it. */
    public static FrameGateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses the default binding component, and hands attachToParent straight to the inflater.
        return new TextLinkBinding(DataBindingUtil.getDefaultComponent(),
                inflater.inflate(R.layout.layout_gold_renewal, parent, attachToParent));
    }
}
