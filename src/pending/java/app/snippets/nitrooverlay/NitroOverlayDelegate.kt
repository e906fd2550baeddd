package app.snippets.nitrooverlay

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.orderrating.ui.SnippetNitroOverlayBinding
import app.rv.holders.DataBindingRenderer
import ui.rv.snap.BaseViewHolder
import com.library.tonguestun.faworderingsdk.viewrender.nitrooverlay.NitroOverlayRvData

/**
 * Renders NitroOverlayRvData items; each holder gets its own view model, so bound state is never
 * shared between rows.
 */
class NitroOverlayDelegate : DataBindingRenderer<NitroOverlayRvData>(
    NitroOverlayRvData::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding: SnippetNitroOverlayBinding =
            SnippetNitroOverlayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewModel = NitroOverlayViewModel()
        binding.viewModel = viewModel
        return BaseViewHolder(binding, viewModel)
    }
}
