package app.editorial.review.ui

import app.ui.binding3.EditorialTitleBinding
import app.evdavan.items.ReviewImageItem
import app.restaurant.pager.EditorialSectionItem
import ui.rv.snap.BaseViewHolder

/**
 * Holder for section titles binding ReviewImageItem data with an EditorialSectionItem view model.
 */
class EditorialTitleHolder(binding: EditorialTitleBinding, viewModel: EditorialSectionItem) :
    BaseViewHolder<ReviewImageItem, EditorialSectionItem>(binding, viewModel) {
    companion object EditorialTitleHolderFactory
}
