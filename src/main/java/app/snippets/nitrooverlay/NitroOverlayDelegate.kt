/*
 * Creates holders for NitroOverlayRvData rows. It inflates the snippet_nitro_overlay data-binding
 * layout and gives each holder its own NitroOverlayViewModel. The view model is set on the binding
 * before the holder is built, so the layout reads its fields once an item arrives.
 */
package app.snippets.nitrooverlay

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.orderrating.ui.SnippetNitroOverlayBinding
import app.rv.holders.DataBindingRenderer
import com.library.tonguestun.faworderingsdk.R
import ui.rv.snap.BaseViewHolder
import com.library.tonguestun.faworderingsdk.viewrender.nitrooverlay.NitroOverlayRvData

class NitroOverlayDelegate : DataBindingRenderer<NitroOverlayRvData>(
    NitroOverlayRvData::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding: SnippetNitroOverlayBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.snippet_nitro_overlay, parent, false)
        val viewModel = NitroOverlayViewModel()
        binding.setViewModel(viewModel)
        return BaseViewHolder<NitroOverlayRvData, NitroOverlayViewModel>(binding, viewModel)
    }
}
