package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_fake_reviews_banner, the layout that {@link CardItemBinding} binds.
 */
public class LayoutFakeReviewsBannerBinding extends CardItemBinding {

    public LayoutFakeReviewsBannerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
