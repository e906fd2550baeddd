package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.user.profile.feed.JourneyBlogItemViewModel;

/**
 * The generated base of {@link FeedReviewBinding} (layout layout_feed_blog): its variable model, a
 * journey blog item.
 */
public abstract class CardBinding extends ViewDataBinding {
    protected JourneyBlogItemViewModel model;

    protected CardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public JourneyBlogItemViewModel getModel() {
        return model;
    }

    public abstract void setModel(JourneyBlogItemViewModel model);
}
