/*
 * Binds PhotoItem rows to a PhotoDetailsViewModel through a RoundedImageBinding4 via
 * BaseViewHolder, with no behavior of its own.
 */
package app.restaurant.viewholders

import app.feed.items.PhotoItem
import app.restaurant.detail.PhotoDetailsViewModel
import app.ui.binding3.RoundedImageBinding4
import ui.rv.snap.BaseViewHolder

class RatingItemViewHolder(binding: RoundedImageBinding4, viewModel: PhotoDetailsViewModel) :
    BaseViewHolder<PhotoItem, PhotoDetailsViewModel>(binding, viewModel) {
    companion object
}
