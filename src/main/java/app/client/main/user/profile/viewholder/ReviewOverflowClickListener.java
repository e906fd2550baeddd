/*
 * Forwards an overflow-button tap on a review row to the holder's interaction listener as the
 * selected review, reading the listener at click time.
 */
package app.client.main.user.profile.viewholder;

import android.view.View;

import app.list.item.LegacyItem;
import app.user.profile.feed.ReviewItemViewModel;
import com.application.zomato.user.profile.model.FeedReviewItemRvData;

public final class ReviewOverflowClickListener implements View.OnClickListener {
    public final FeedReviewItemRvData reviewData;
    public final ReviewItemViewHolder holder;

    public ReviewOverflowClickListener(ReviewItemViewHolder holder, FeedReviewItemRvData reviewData) {
        this.holder = holder;
        this.reviewData = reviewData;
    }

    @Override
    public final void onClick(View v) {
        ReviewItemViewHolder me = this.holder;
        FeedReviewItemRvData r = reviewData;
        LegacyItem listener = me.interactionListener;
        // Nothing happens when the listener is null or doesn't implement ReviewItemListener.
        if (listener instanceof ReviewItemViewModel.ReviewItemListener) {
            ((ReviewItemViewModel.ReviewItemListener) listener).onReviewSelected(r.review);
        }
    }
}
