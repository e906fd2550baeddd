/*
 * Holds one photo row in the profile feed, binding FeedPhotoItemRvData to a PhotoItemViewModel
 * through data binding with no added logic.
 */
package app.client.main.user.profile.viewholder;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.profile.model.FeedPhotoItemRvData;

import ui.rv.snap.BaseViewHolder;
import app.user.profile.feed.PhotoItemViewModel;

public class PhotoItemViewHolder extends BaseViewHolder<FeedPhotoItemRvData, PhotoItemViewModel> {

    public PhotoItemViewHolder(ViewDataBinding binding, PhotoItemViewModel viewModel) {
        super(binding, viewModel);
    }
}
