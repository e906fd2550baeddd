package app.ui.binding3;

import android.view.View;

import app.user.profile.feed.listener.FeedListView;

/**
 * Base of the binding of layout_feed_social_snippet (SocialActionSnippetBinding): a single
 * SocialActionSnippet root, driven by the feed's view model.
 */
public abstract class SocialSnippetBinding extends FeedSocialSnippetBinding {

    public FeedListView mViewModel;

    public SocialSnippetBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(FeedListView viewModel);
}
