/*
 * Binds a review row. For a header-style binding it also connects the overflow button and the
 * clickable review tags to listeners, and these forward to the holder's interaction listener.
 */
package app.client.main.user.profile.viewholder;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.profile.model.FeedReviewItemRvData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;

import review.actions.ReviewTagBinder;
import ui.rv.snap.BaseViewHolder;
import app.list.item.LegacyItem;
import app.ui.binding3.FeedHeaderBinding;
import app.cache2.AppPreferences;
import app.user.profile.feed.ReviewItemViewModel;

/**
 * ViewHolder for a user's review item in the profile feed.
 */

public class ReviewItemViewHolder extends BaseViewHolder {

    /**
     * Compared with the signed-in uid on every bind to decide whether the overflow action is
     * attached.
     */
    public final int userId;

    public LegacyItem interactionListener;

    public ReviewItemViewHolder(ViewDataBinding binding, ReviewItemViewModel viewModel, int userId) {
        super(binding, viewModel);
        this.userId = userId;
    }

    public ReviewItemViewHolder(ViewDataBinding binding, ReviewItemViewModel viewModel, LegacyItem
            interactionListener, int userId) {
        this(binding, viewModel, userId);
        this.interactionListener = interactionListener;
    }

    @Override
    public void bind(Object rvData) {
        // The cast throws ClassCastException if the adapter binds any other data type to this
        // holder.
        final FeedReviewItemRvData data = (FeedReviewItemRvData) rvData;
        super.bind(data);

        // Any other binding type gets only the base bind, with no overflow or tag handling.
        if (binding instanceof FeedHeaderBinding) {
            FeedHeaderBinding binding = (FeedHeaderBinding) this.binding;
            FeedHeaderSnippet header = binding.header;

            // Only the signed-in user's own reviews get the overflow button action.
            if (userId == AppPreferences.getUid2()) {
                header.setOverflowButtonClickListener(new ReviewOverflowClickListener(this, data));
            }

            // A new ReviewActionListener is made on each bind, so tag taps refer to the data bound
            // now and not to an item this recycled holder showed earlier.
            ReviewTagBinder.bindTags(binding.reviewText, data.review
                    , "", new ReviewActionListener(this, data));
        }
    }
}
