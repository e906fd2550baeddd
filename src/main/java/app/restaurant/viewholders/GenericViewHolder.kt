/*
 * Binds TagsItem rows to a PhotoListViewModel through any ViewDataBinding via BaseViewHolder,
 * adding nothing of its own.
 */
package app.restaurant.viewholders

import androidx.databinding.ViewDataBinding
import app.feed.items.TagsItem
import app.restaurant.detail.PhotoListViewModel
import ui.rv.snap.BaseViewHolder

class GenericViewHolder(binding: ViewDataBinding, viewModel: PhotoListViewModel) :
    BaseViewHolder<TagsItem, PhotoListViewModel>(binding, viewModel) {
    companion object
}
