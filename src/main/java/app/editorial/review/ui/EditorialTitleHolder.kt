/*
 * Builds the title row holder, typed for ReviewImageItem data with an EditorialSectionItem view
 * model. There is no bind override, so the factory's binding and view model go straight to
 * BaseViewHolder.
 */
package app.editorial.review.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding3.EditorialTitleBinding
import app.evdavan.items.ReviewImageItem
import app.restaurant.pager.EditorialSectionItem
import com.application.zomato.R
import ui.rv.snap.BaseViewHolder

class EditorialTitleHolder(binding: EditorialTitleBinding, viewModel: EditorialSectionItem) :
    BaseViewHolder<ReviewImageItem, EditorialSectionItem>(binding, viewModel) {
    /**
     * The companion is named FACTORY, so Java callers reach create through
     * EditorialTitleHolder.FACTORY, while Kotlin callers can call EditorialTitleHolder.create
     * directly.
     */
    companion object FACTORY {
        /** Inflates editorial_title unattached, with a new view model set on the binding. */
        fun create(parent: ViewGroup): EditorialTitleHolder {
            val binding = DataBindingUtil.inflate<EditorialTitleBinding>(LayoutInflater.from(parent.context), R.layout.editorial_title, parent, false)
            val viewModel = EditorialSectionItem()
            binding.setViewModel(viewModel)
            return EditorialTitleHolder(binding, viewModel)
        }
    }
}
