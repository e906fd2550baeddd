package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.user.profile.feed.listener.FeedListView;

/**
 * The generated base of the binding of layout_feed_bottom, the row that closes a feed card: its
 * variable model, the card's feed row.
 */
public abstract class FeedBottomBinding extends ViewDataBinding {
    protected FeedListView model;

    protected FeedBottomBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public FeedListView getModel() {
        return model;
    }

    public abstract void setModel(FeedListView model);
}
