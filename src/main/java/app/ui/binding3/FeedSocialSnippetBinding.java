package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.user.profile.feed.listener.FeedListView;

/**
 * The type under which the feed cards hold the binding of layout_feed_social_snippet (the social
 * action row: counts, like state and their clicks), with its variable set through setModel.
 */
public abstract class FeedSocialSnippetBinding extends ViewDataBinding {

    protected FeedSocialSnippetBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(FeedListView viewModel);

    /**
     * The name the feed cards use for setViewModel.
     */
    public void setModel(FeedListView model) {
        setViewModel(model);
    }
}
