package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_feed_review, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class LayoutFeedReviewBindingImpl extends PlainLayoutBinding {

    public LayoutFeedReviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
