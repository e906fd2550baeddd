/*
 * Builds the holder for ActionLinkItem rows: create inflates the renewal binding, makes a
 * GoldRenewalViewModel, wires the adapter's interaction in as listener when it implements
 * RenewActionListener, then binds the model and wraps both.
 */
package app.gold.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.item.LegacyItem
import app.red.unlock.GoldRenewalViewModel
import app.ui.binding3.FrameGateBinding as LayoutGoldRenewalBinding
import app.alvotia.items.ActionLinkItem
import ui.rv.snap.BaseViewHolder

class GoldRenewalViewHolder(
    binding: LayoutGoldRenewalBinding,
    viewModel: GoldRenewalViewModel
) : BaseViewHolder<ActionLinkItem, GoldRenewalViewModel>(binding, viewModel) {

    companion object {
        fun create(parent: ViewGroup, interaction: LegacyItem): GoldRenewalViewHolder {
            return LayoutGoldRenewalBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { binding ->
                GoldRenewalViewModel().let { vm ->
                    (interaction as? GoldRenewalViewModel.RenewActionListener)?.let {
                        // For any other interaction type the cast gives null, so listener stays
                        // null and renew taps have no receiver.
                        vm.listener = it
                    }
                    binding.viewModel = vm
                    GoldRenewalViewHolder(binding, vm)
                }
            }
        }
    }

}
