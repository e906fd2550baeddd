/*
 * Declares the abstract binding for a profile header whose layout has one container frame and
 * reads an image URL that a subclass takes through setImageUrl.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class GoldProfileHeaderBinding extends ViewDataBinding {

    public final FrameLayout container;

    public String imageUrl;

    public GoldProfileHeaderBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout container) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
    }

    public abstract void setImageUrl(String imageUrl);
}
