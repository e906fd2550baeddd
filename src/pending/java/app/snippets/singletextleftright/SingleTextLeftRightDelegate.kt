package app.snippets.singletextleftright

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.orderrating.ui.SnippetSingleLeftRightTextBinding
import app.rv.holders.DataBindingRenderer
import ui.rv.snap.BaseViewHolder
import com.library.tonguestun.faworderingsdk.viewrender.singletextleftright.SnippetLeftRightTextData

/**
 * interaction defaults to null, so the delegate can render rows that take no clicks.
 */
class SingleTextLeftRightDelegate(private val interaction: SingleTextInteraction? = null) : DataBindingRenderer<SnippetLeftRightTextData>(SnippetLeftRightTextData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding: SnippetSingleLeftRightTextBinding =
            SnippetSingleLeftRightTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every holder gets the same interaction but its own view model and data.
        val viewModel = SingleTextLeftRightViewModel(interaction)
        binding.viewModel = viewModel
        return BaseViewHolder(binding, viewModel)
    }
}
