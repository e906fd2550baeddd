/*
 * Declares the view references and model slot for a processing layout that holds a fragment
 * container, a frame and a SensoryBrandingView. A subclass resolves the views and passes them up,
 * and the constructor keeps three of them and drops the ProgressBar. bind attaches to an already
 * inflated root and returns the binding that ViewDataBinding.bind creates for that layout id.
 */
package app.adc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.visa.SensoryBrandingView;

import app.adc.sensory.viewmodel.SensoryViewModel;
import payments.zomato.paymentkit.R;

public abstract class SensoryLoaderBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final FragmentContainerView fragmentContainer;

    public final FrameLayout frameContainer;

    public final SensoryBrandingView successAnimation;
    /**
     * Protected so subclasses can assign it in setViewModel. getViewModel returns whatever was
     * last stored, or null before any model is set.
     */
    protected SensoryViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    // the loader view is accepted but not kept by this binding
    public SensoryLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FragmentContainerView container, ProgressBar loader, FrameLayout frameContainer,
            SensoryBrandingView brandingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = container;
        this.frameContainer = frameContainer;
        this.successAnimation = brandingView;
    }

    public abstract void setViewModel(SensoryViewModel viewModel);

    public SensoryViewModel getViewModel() {
        return viewModel;
    }

    public static SensoryLoaderBinding bind(View view) {
        // The view passed in must be the root of payments_vsc_payment_processing.
        return (SensoryLoaderBinding) bind(null, view, R.layout.payments_vsc_payment_processing);
    }
}
