/*
 * Builds the editorial button row holder. The factory inflates the layout and creates a fresh
 * EditorialButtonItem, then sets that view model on the binding. It passes both the binding and
 * the view model to BaseViewHolder, which is typed for EditorialButtonData items.
 */
package app.editorial.review.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding3.EditorialButtonBinding
import com.application.zomato.R
import com.application.zomato.newRestaurant.evdaVan.model.EditorialButtonData
import app.restaurant.pager.EditorialButtonItem
import ui.rv.snap.BaseViewHolder

class EditorialButtonHolder(binding: EditorialButtonBinding, viewModel: EditorialButtonItem) :
    BaseViewHolder<EditorialButtonData, EditorialButtonItem>(binding, viewModel) {
    companion object EditorialButtonHolderFactory {
        /**
         * Inflates editorial_button unattached; the view model's listener is the interaction when
         * it handles button taps, else the taps go nowhere.
         */
        fun create(parent: ViewGroup, interaction: Any?): EditorialButtonHolder {
            val binding = DataBindingUtil.inflate<EditorialButtonBinding>(LayoutInflater.from(parent.context), R.layout.editorial_button, parent, false)
            val viewModel = EditorialButtonItem().apply {
                // The safe cast gives null for a null interaction or for one that does not
                // implement ButtonClickListener, so an unrelated object never throws here.
                listener = interaction as? EditorialButtonItem.ButtonClickListener
            }
            binding.setViewModel(viewModel)
            return EditorialButtonHolder(binding, viewModel)
        }
    }
}
