/*
 * Builds the holder for IconTitleItem rows: create inflates LayoutGoldDisclaimerBinding, makes a
 * new GoldDisclaimerViewModel and gives that one model to both the binding and the holder.
 */
package app.gold.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.red.unlock.GoldDisclaimerViewModel
import app.ui.binding3.LayoutGoldDisclaimerBinding
import app.alvotia.items.IconTitleItem
import ui.rv.snap.BaseViewHolder

class GoldDisclaimerViewHolder(
    binding: LayoutGoldDisclaimerBinding,
    viewModel: GoldDisclaimerViewModel
) : BaseViewHolder<IconTitleItem, GoldDisclaimerViewModel>(binding, viewModel) {

    companion object {
        fun create(parent: ViewGroup): GoldDisclaimerViewHolder {
            // The model is stored in the binding's item variable, not viewModel as in most sibling
            // holders.
            return LayoutGoldDisclaimerBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { binding ->
                GoldDisclaimerViewModel().let { vm ->
                    binding.item = vm
                    GoldDisclaimerViewHolder(binding, vm)
                }
            }
        }
    }

}
