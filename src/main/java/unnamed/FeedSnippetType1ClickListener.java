package unnamed;

import android.view.View;

import com.library.zomato.ordering.feed.snippet.model.FeedPersonSnippetData;
import com.zomato.ui.lib.data.action.ActionItemData;

import feed.snippet.truncatedtext.FeedSnippetType1ViewHolder;
import feed.snippet.truncatedtext.person.FeedPersonSnippetHolder;

/**
 * Clicks on the follow-suggestion card: kind 0 is the close icon, which reports the person as
 * dismissed; kind 1 is the card itself, which hands on the person's click action. Both read the
 * holder's current data when clicked and do nothing without a listener.
 */
public final class FeedSnippetType1ClickListener implements View.OnClickListener {
    public final int kind;
    public final FeedSnippetType1ViewHolder holder;

    public FeedSnippetType1ClickListener(int kind, FeedSnippetType1ViewHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        FeedSnippetType1ViewHolder.FeedSnippetType1Listener listener = holder.getListener();
        if (listener == null) {
            return;
        }
        FeedPersonSnippetHolder viewModel = holder.getViewModel();
        FeedPersonSnippetData data = viewModel != null ? viewModel.getSnippetData() : null;
        if (kind == 0) {
            listener.onFeedSnippetType1CrossClicked(viewModel != null ? viewModel.getPersonId() : null,
                    data != null ? data.getFeedPostTrackingDataList() : null);
        } else {
            // A card without a click action has nothing to open.
            ActionItemData action = data != null ? data.getClickAction() : null;
            if (action != null) {
                listener.onFeedSnippetType1ItemClicked(action, data.getFeedPostTrackingDataList());
            }
        }
    }
}
