/*
 * Base for a layout binding whose only named view is one FrameLayout, kept in a final field that
 * the constructor assigns once the superclass is set up.
 */
package app.photo.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;

    public FrameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    , FrameLayout frameLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
    }

}
