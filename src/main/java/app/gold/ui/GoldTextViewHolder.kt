/*
 * Builds the holder for GoldTextRVData rows, view type 3067: create inflates the text binding,
 * makes a GoldTextItemHolder, sets it as the binding's viewModel and passes the same object to the
 * holder, so both share one data slot.
 */
package app.gold.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding3.TextBinding as LayoutGoldTextViewBinding
import ui.rv.snap.BaseViewHolder

class GoldTextViewHolder(
    binding: LayoutGoldTextViewBinding,
    viewModel: GoldTextItemHolder
) : BaseViewHolder<GoldTextRVData, GoldTextItemHolder>(binding, viewModel) {

    companion object {
        fun create(parent: ViewGroup): GoldTextViewHolder {
            return LayoutGoldTextViewBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { binding ->
                GoldTextItemHolder().let { holder ->
                    binding.viewModel = holder
                    GoldTextViewHolder(binding, holder)
                }
            }
        }
    }

}
