/*
 * Forwards a tap to the feed list as an item-added event at the snippet holder's position. The
 * listener must be a FeedSnippetHolder.SnippetFeedListener, since it is cast directly.
 */
package review.views;

import android.view.View;

import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList;

import app.client.core.features.profile.feed.FeedSnippetHolder;
import app.ui.listener2.RvDataListener;
import app.feedback.api.PhotoClickListener;

public final class ReviewCallbackClickListener implements View.OnClickListener {
    public final PhotoClickListener photoClickListener;

    public ReviewCallbackClickListener(PhotoClickListener callbackListener) {
        this.photoClickListener = callbackListener;
    }

    @Override
    public final void onClick(View view) {
        PhotoClickListener callbackListener = this.photoClickListener;
        int DEFAULT_MAX_LINES = ReviewTextSnippetForList.DEFAULT_MAX_LINES;
        // No listener, or a listener without a data listener, makes the tap a no-op.
        if (callbackListener != null) {
            FeedSnippetHolder.SnippetFeedListener feedListener = (FeedSnippetHolder.SnippetFeedListener) callbackListener;
            RvDataListener rvDataListener = feedListener.dataListener;
            if (rvDataListener != null) {
                // 0 is passed as the first argument, and the holder's position at tap time as the
                // second.
                rvDataListener.onItemAdded(0, feedListener.this$0.position);
            }
        }
    }
}
