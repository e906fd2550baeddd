/*
 * Builds the row for a post's PhotoItem. create inflates the photo layout as a plain view and
 * wraps it in a RoundedPhotoBinding. It then builds a PhotoDetailsViewModel that holds that
 * binding and sets the view model back on the binding, so each refers to the other.
 */
package com.application.zomato.newRestaurant.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import app.feed.items.PhotoItem
import app.list.item.LegacyItem
import app.restaurant.detail.PhotoDetailsViewModel
import app.ui.binding3.RoundedImageBinding4
import app.ui.binding3.RoundedPhotoBinding
import com.application.zomato.R
import ui.rv.snap.BaseViewHolder

/**
 * A post's photo ([PhotoItem]) with rounded corners; a tap reaches the adapter's interaction when
 * it is a photo listener.
 */
class RoundedImageViewHolder(binding: RoundedImageBinding4, viewModel: PhotoDetailsViewModel) :
    BaseViewHolder<PhotoItem, PhotoDetailsViewModel>(binding, viewModel) {

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, interaction: LegacyItem?): RoundedImageViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_merchant_post_photo, parent, false)
            val binding = RoundedPhotoBinding(null, view)
            // The interaction becomes the photo listener only when it is a PhotoDetailsListener;
            // for null or any other LegacyItem the view model gets null.
            val viewModel = PhotoDetailsViewModel(interaction as? PhotoDetailsViewModel.PhotoDetailsListener, binding)
            binding.setViewModel(viewModel)
            return RoundedImageViewHolder(binding, viewModel)
        }
    }
}
