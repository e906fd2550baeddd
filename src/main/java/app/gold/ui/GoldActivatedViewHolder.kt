/*
 * Builds the recycler view holder for UnlockHeaderItem rows: create inflates the binding, puts a
 * new LottieVM into it and wraps binding and model in one holder, which also takes the two snippet
 * action callbacks.
 */
package app.gold.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.red.unlock.LottieVM
import app.ui.binding3.LottieBinding as LayoutGoldActivatedBinding
import app.alvotia.items.UnlockHeaderItem
import ui.rv.snap.BaseViewHolder
import app.ui.rv.snippets.SnippetActionCallbacks

class GoldActivatedViewHolder(
    binding: LayoutGoldActivatedBinding,
    viewModel: LottieVM
) : BaseViewHolder<UnlockHeaderItem, LottieVM>(binding, viewModel), SnippetActionCallbacks {

    companion object {
        fun create(parent: ViewGroup): GoldActivatedViewHolder {
            return LayoutGoldActivatedBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { binding ->
                LottieVM().let { vm ->
                    binding.model = vm
                    // The same LottieVM goes into the binding's model variable and into the
                    // holder, so both work on one shared model.
                    GoldActivatedViewHolder(binding, vm)
                }
            }
        }
    }

    override fun onPrimaryAction() {

    }

    override fun onSecondaryAction() {

    }
}
