/*
 * Creates holders for SnippetLeftRightTextData rows. It inflates snippet_single_left_right_text
 * and binds a new SingleTextLeftRightViewModel to each holder. The optional interaction is shared
 * by every view model.
 */
package app.snippets.singletextleftright

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.orderrating.ui.SnippetSingleLeftRightTextBinding
import app.rv.holders.DataBindingRenderer
import com.library.tonguestun.faworderingsdk.R
import ui.rv.snap.BaseViewHolder
import com.library.tonguestun.faworderingsdk.viewrender.singletextleftright.SnippetLeftRightTextData

class SingleTextLeftRightDelegate(private val interaction: SingleTextInteraction? = null) : DataBindingRenderer<SnippetLeftRightTextData>(SnippetLeftRightTextData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding: SnippetSingleLeftRightTextBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.snippet_single_left_right_text, parent, false)
        val viewModel = SingleTextLeftRightViewModel(interaction)
        // Unlike the other delegates here, the view model is bound through the twoTextData
        // variable, so the layout refers to it by that name.
        binding.setTwoTextData(viewModel)
        return BaseViewHolder<SnippetLeftRightTextData, SingleTextLeftRightViewModel>(binding, viewModel)
    }
}
