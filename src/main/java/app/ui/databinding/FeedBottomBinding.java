package app.ui.databinding;

import android.view.View;

import app.ui.binding2.AbstractUiModelBinding;
import app.user.profile.feed.listener.FeedListView;

/**
 * The generated base of the binding of layout_feed_bottom, the row that closes a feed card: its
 * variable model, the card's feed row. The row is a separator (SeparatorBinding2 binds it).
 */
public abstract class FeedBottomBinding extends AbstractUiModelBinding {
    protected FeedListView model;

    protected FeedBottomBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public FeedListView getModel() {
        return model;
    }

    public abstract void setModel(FeedListView model);
}
