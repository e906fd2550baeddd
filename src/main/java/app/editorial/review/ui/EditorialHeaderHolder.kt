/*
 * Builds the header row holder. The factory inflates layout_dummy through PlainItemBinding, which
 * is imported as LayoutDummyBinding, and sets a new EditorialBannerItem on it as the model.
 */
package app.editorial.review.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding3.PlainItemBinding as LayoutDummyBinding
import com.application.zomato.R
import app.evdavan.items.TypedItem
import app.restaurant.pager.EditorialBannerItem
import ui.rv.snap.BaseViewHolder

class EditorialHeaderHolder(binding: LayoutDummyBinding, viewModel: EditorialBannerItem) :
    BaseViewHolder<TypedItem, EditorialBannerItem>(binding, viewModel) {
    companion object EditorialHeaderHolderFactory {
        fun create(parent: ViewGroup): EditorialHeaderHolder {
            val binding = DataBindingUtil.inflate<LayoutDummyBinding>(LayoutInflater.from(parent.context), R.layout.layout_dummy, parent, false)
            val viewModel = EditorialBannerItem()
            // This binding takes its view model through setModel, where the other factories in
            // these holders call setViewModel.
            binding.setModel(viewModel)
            return EditorialHeaderHolder(binding, viewModel)
        }
    }
}
