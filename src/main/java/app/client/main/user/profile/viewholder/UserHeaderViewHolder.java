/*
 * Holds the profile header row, binding UserHeaderData to a UserHeaderViewModel;
 * UserHeaderFeedAdapter handles the partial payload updates for it.
 */
package app.client.main.user.profile.viewholder;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.profile.model.UserHeaderData;

import ui.rv.snap.BaseViewHolder;
import app.user.profile.feed.UserHeaderViewModel;

public class UserHeaderViewHolder extends BaseViewHolder<UserHeaderData, UserHeaderViewModel> {

    public UserHeaderViewHolder(ViewDataBinding binding, UserHeaderViewModel viewModel) {
        super(binding, viewModel);
    }
}
