/*
 * Binds ImageTextItem rows to a PhotoUploadViewModel through an IconTitleBindingBase via
 * BaseViewHolder, adding nothing of its own.
 */
package app.restaurant.viewholders

import app.feed.items.ImageTextItem
import app.restaurant.detail.PhotoUploadViewModel
import app.ui.binding3.IconTitleBindingBase
import ui.rv.snap.BaseViewHolder

class SnippetViewHolder(binding: IconTitleBindingBase, viewModel: PhotoUploadViewModel) : BaseViewHolder<ImageTextItem, PhotoUploadViewModel>(binding, viewModel) {
    companion object
}
