/*
 * Rotates the header icon to 0° when expanded or 180° when collapsed over 200 ms, then forwards
 * the state to the adapter's listener if set.
 */
package app.items

import app.cart.viewmodel.CardViewModel
import app.ui.binding2.IconTextBinding

class DropdownHeaderListener(val adapter: DropdownHeaderAdapter, val binding: IconTextBinding) : CardViewModel.VideoPlayerListener {
    override fun onExpandChanged(isExpanded: Boolean) {
        binding.iconText.animate().rotation(if (isExpanded) 0f else 180f).setDuration(200L).start()
        adapter.listener?.onExpandChanged(isExpanded)
    }
}
