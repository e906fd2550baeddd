/*
 * Holds one journey blog row, binding UserJourneyBlogItemRvData through its data-binding layout to
 * a JourneyBlogItemViewModel and adding nothing to the base holder.
 */
package app.client.main.user.profile.viewholder;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.profile.model.journey.UserJourneyBlogItemRvData;

import ui.rv.snap.BaseViewHolder;
import app.user.profile.feed.JourneyBlogItemViewModel;

public class BlogItemViewHolder extends BaseViewHolder<UserJourneyBlogItemRvData, JourneyBlogItemViewModel> {

    public BlogItemViewHolder(ViewDataBinding binding, JourneyBlogItemViewModel viewModel) {
        super(binding, viewModel);
    }
}
