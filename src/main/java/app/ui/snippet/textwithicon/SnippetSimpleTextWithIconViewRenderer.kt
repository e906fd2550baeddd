/*
 * Creates view holders for SnippetSimpleTextWithIconData rows. It inflates
 * snippet_simple_text_with_icon through DataBindingUtil and attaches a new view model that carries
 * the renderer's click listener. Binding and view model are then wrapped in a BaseViewHolder. The
 * class passed to DataBindingRenderer ties this renderer to that data type.
 */
package app.ui.snippet.textwithicon

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.tonguestun.faworderingsdk.viewrender.textwithtwoicon.SnippetSimpleTextWithIconData
import androidx.databinding.DataBindingUtil
import app.orderrating.ui.SnippetSimpleTextWithIconBindingBase
import com.library.tonguestun.faworderingsdk.R
import app.rv.holders.DataBindingRenderer
import ui.rv.snap.BaseViewHolder

class SnippetSimpleTextWithIconViewRenderer(
    private val clickListener: SnippetSimpleTextWithIconViewModel.ActionListener? = null
) : DataBindingRenderer<SnippetSimpleTextWithIconData>(SnippetSimpleTextWithIconData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the holder's view itself.
        val binding = DataBindingUtil.inflate<SnippetSimpleTextWithIconBindingBase>(
            LayoutInflater.from(parent.context),
            R.layout.snippet_simple_text_with_icon,
            parent,
            false
        )

        // Each holder gets its own view model, set before the holder exists so the layout binds to
        // it.
        val viewModel = SnippetSimpleTextWithIconViewModel(clickListener)
        binding.setViewModel(viewModel)

        // The holder's type arguments pair the data class with the view model whose setItem casts
        // to it.
        return BaseViewHolder<SnippetSimpleTextWithIconData, SnippetSimpleTextWithIconViewModel>(binding = binding, viewModel = viewModel)
    }
}
