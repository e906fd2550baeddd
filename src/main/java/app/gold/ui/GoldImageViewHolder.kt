/*
 * Builds the holder for UrlItem rows: create inflates the image binding, puts a new MediaItem into
 * its viewModel variable and passes that same model to the holder; MediaItem accepts null items.
 */
package app.gold.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.red.unlock.MediaItem
import app.ui.binding3.ImageBindingBase as LayoutGoldImageBinding
import app.alvotia.items.UrlItem
import ui.rv.snap.BaseViewHolder

class GoldImageViewHolder(
    binding: LayoutGoldImageBinding,
    viewModel: MediaItem
) : BaseViewHolder<UrlItem, MediaItem>(binding, viewModel) {

    companion object {
        fun create(parent: ViewGroup): GoldImageViewHolder {
            return LayoutGoldImageBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { binding ->
                MediaItem().let { vm ->
                    binding.viewModel = vm
                    GoldImageViewHolder(binding, vm)
                }
            }
        }
    }

}
