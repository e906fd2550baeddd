/*
 * Abstract binding base for a rounded-image layout that keeps the enclosing FrameLayout as frame;
 * RoundedImageBindingImpl fills it from slot 0 of its resolved views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZRoundedImageView;

public abstract class ImageFrameBinding extends ViewDataBinding {

    public final FrameLayout frame;

    public ImageFrameBinding(Object _bindingComponent, View _root, int _localFieldCount, ZRoundedImageView image, FrameLayout frame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
    }
}
