/*
 * Holds one rating row in the profile feed, binding FeedRatingItemRvData to a RatingItemViewModel
 * through data binding with no added logic.
 */
package app.client.main.user.profile.viewholder;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.profile.model.FeedRatingItemRvData;

import ui.rv.snap.BaseViewHolder;
import app.user.profile.feed.RatingItemViewModel;

public class RatingItemViewHolder extends BaseViewHolder<FeedRatingItemRvData, RatingItemViewModel> {

    public RatingItemViewHolder(ViewDataBinding binding, RatingItemViewModel viewModel) {
        super(binding, viewModel);
    }
}
