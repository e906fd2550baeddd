package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.red.unlock.LottieVM;
import com.zomato.ui.lib.animation.ZLottieAnimationView;

/**
 * Binding for a single Lottie animation driven by a LottieVM.
 */
public abstract class LottieBinding extends ViewDataBinding {

    public LottieVM mModel;

    public static final int DEFAULT_VIEW_ID = 0;

    /**
     * The animation view is passed in but not kept as a field, so it is only reachable through the
     * layout.
     */
    public LottieBinding(Object obj, View view, int i2, ZLottieAnimationView zLottieAnimationView) {
        super(obj, view, i2);
    }

    /**
     * Implementations keep the model in mModel and schedule a rebind.
     */
    public abstract void setModel(LottieVM lottieVM);
}
