package app.editorial.review.ui

import app.ui.binding3.EditorialButtonBinding
import com.application.zomato.newRestaurant.evdaVan.model.EditorialButtonData
import app.restaurant.pager.EditorialButtonItem
import ui.rv.snap.BaseViewHolder

/**
 * Holder for button rows binding EditorialButtonData through an EditorialButtonItem view model.
 */
class EditorialButtonHolder(binding: EditorialButtonBinding, viewModel: EditorialButtonItem) :
    BaseViewHolder<EditorialButtonData, EditorialButtonItem>(binding, viewModel) {
    /**
     * The factory companion is empty; instances come from the constructor.
     */
    companion object EditorialButtonHolderFactory
}
