package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout that is one frame and nothing else, with no variables.
 */
public abstract class BaseFrameBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;

    public BaseFrameBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
    }
}
