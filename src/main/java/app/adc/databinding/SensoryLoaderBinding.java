package app.adc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.visa.SensoryBrandingView;

import app.adc.sensory.viewmodel.SensoryViewModel;

/**
 * Base binding for the sensory loader layout, which holds a fragment container, a frame and a
 * branding view around a SensoryViewModel.
 */
public abstract class SensoryLoaderBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final FragmentContainerView container;

    public final FrameLayout frameContainer;

    public final SensoryBrandingView brandingView;
    public SensoryViewModel viewModel;

    static {
        // DEFAULT_VALUE is always 0.
        DEFAULT_VALUE = 0;
    }

    // the loader view is accepted but not kept by this binding
    public SensoryLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FragmentContainerView container, ProgressBar loader, FrameLayout frameContainer,
            SensoryBrandingView brandingView) {
        // The ProgressBar is received from the subclass but is not stored in this class.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.frameContainer = frameContainer;
        this.brandingView = brandingView;
    }

    public abstract void setViewModel(SensoryViewModel viewModel);
}
