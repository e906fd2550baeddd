/*
 * Binds RestaurantItem rows to a ReviewCardViewModel through an EmptyStateBinding via
 * BaseViewHolder, with no behavior of its own.
 */
package app.restaurant.viewholders

import app.feed.items.RestaurantItem
import app.restaurant.detail.ReviewCardViewModel
import app.ui.binding3.EmptyStateBinding
import ui.rv.snap.BaseViewHolder

class ActionItemViewHolder(binding: EmptyStateBinding, viewModel: ReviewCardViewModel) :
    BaseViewHolder<RestaurantItem, ReviewCardViewModel>(binding, viewModel) {
    companion object
}
