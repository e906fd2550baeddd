package app.ui.zbutton

import app.list.item.StickyItemViewHolder
import app.toggle.ToggleViewModel
import app.ui.binding2.StickyContainerBinding
import app.ui.buttons.data.ButtonViewData
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.StickyContainerInfoProvider

/**
 * A sticky holder for ButtonViewData through ToggleViewModel; provider may be null, and the empty
 * companion object leaves room for extensions.
 */
class StickyContainerViewHolder(
    bindings: StickyContainerBinding,
    viewModel: ToggleViewModel,
    provider: StickyContainerInfoProvider?
) : StickyItemViewHolder<ButtonViewData, ToggleViewModel>(bindings, viewModel, provider) {
    companion object
}
