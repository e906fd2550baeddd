package app.ui.snippet.textwithicon

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.tonguestun.faworderingsdk.viewrender.textwithtwoicon.SnippetSimpleTextWithIconData
import app.orderrating.ui.IconTextBinding
import app.rv.holders.DataBindingRenderer
import ui.rv.snap.BaseViewHolder

/**
 * Renders SnippetSimpleTextWithIconData rows; the optional listener is handed to every view model
 * this renderer creates.
 */
class SnippetSimpleTextWithIconViewRenderer(
    private val clickListener: SnippetSimpleTextWithIconViewModel.ActionListener? = null
) : DataBindingRenderer(SnippetSimpleTextWithIconData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because the RecyclerView adds the item view itself.
        val binding = IconTextBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // Each holder gets its own view model, and formData is set before the holder exists so the
        // layout binds to it.
        val viewModel = SnippetSimpleTextWithIconViewModel(clickListener)
        binding.formData = viewModel

        return BaseViewHolder(binding = binding, viewModel = viewModel)
    }
}
