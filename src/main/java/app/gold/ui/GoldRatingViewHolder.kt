/*
 * Builds the holder for RatingSnippetRvData rows by inflating the rating snippet binding, binding
 * a new UnlockItemHolder as its viewModel and wrapping binding and model together.
 */
package app.gold.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.red.unlock.UnlockItemHolder
import app.ui.binding3.ViewDataBindingBase3 as LayoutRatingSnippetItemBinding
import app.alvotia.items.RatingSnippetRvData
import ui.rv.snap.BaseViewHolder

class GoldRatingViewHolder(
    binding: LayoutRatingSnippetItemBinding,
    viewModel: UnlockItemHolder
) : BaseViewHolder<RatingSnippetRvData, UnlockItemHolder>(binding, viewModel) {

    companion object {
        fun create(parent: ViewGroup): GoldRatingViewHolder {
            return LayoutRatingSnippetItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { binding ->
                UnlockItemHolder().let { vm ->
                    binding.viewModel = vm
                    // Each call to create builds its own UnlockItemHolder, so no model is shared
                    // between holders.
                    GoldRatingViewHolder(binding, vm)
                }
            }
        }
    }

}
