/*
 * Builds sticky list rows that show button data through a toggle view model. The create factory
 * inflates the row, attaches a new view model to the binding, and hands both, plus the optional
 * provider, to the holder, so callers get a row ready to bind.
 */
package app.ui.zbutton

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.list.item.StickyItemViewHolder
import app.toggle.ToggleViewModel
import app.ui.binding2.ItemBinding3 as StickyContainerBinding
import app.ui.buttons.data.ButtonViewData
import com.zomato.ui.android.R
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.StickyContainerInfoProvider

/**
 * A sticky holder for ButtonViewData through ToggleViewModel; provider may be null.
 */
class StickyContainerViewHolder(
    bindings: StickyContainerBinding,
    viewModel: ToggleViewModel,
    provider: StickyContainerInfoProvider?
) : StickyItemViewHolder<ButtonViewData, ToggleViewModel>(bindings, viewModel, provider) {
    companion object {
        /**
         * Inflates the button row and binds a new toggle view model with the given listener.
         */
        fun create(
            parent: ViewGroup,
            listener: ToggleViewModel.ToggleListener?,
            provider: StickyContainerInfoProvider?
        ): StickyContainerViewHolder {
            // attachToParent is false because the list adds the row itself; attaching here would
            // add it twice.
            val binding = DataBindingUtil.inflate<StickyContainerBinding>(
                LayoutInflater.from(parent.context), R.layout.item_zuk_button, parent, false
            )
            val viewModel = ToggleViewModel(listener)
            // Binding and holder receive the same view model instance, so its changes reach the
            // inflated layout.
            binding.setItemData(viewModel)
            return StickyContainerViewHolder(binding, viewModel, provider)
        }
    }
}
