/*
 * Creates holders for SelectedCafeSnippetData rows. It inflates the snippet_selected_cafe binding
 * and attaches a new SelectedCafeViewModel to each one. Every view model receives the delegate's
 * same interaction, which may be null, so tap and dismiss events from all rows go to one handler.
 */
package app.snippets.selectedcafe

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.orderrating.ui.SnippetSelectedCafeBinding
import app.rv.holders.DataBindingRenderer
import com.library.tonguestun.faworderingsdk.R
import ui.rv.snap.BaseViewHolder
import com.library.tonguestun.faworderingsdk.viewrender.selectedcafesnippet.SelectedCafeSnippetData

class SelectedCafeDelegate(
    private val interaction : SelectedCafeViewModel.SelectedCafeInteraction?
) : DataBindingRenderer<SelectedCafeSnippetData>(SelectedCafeSnippetData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding: SnippetSelectedCafeBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.snippet_selected_cafe, parent, false)
        val viewModel = SelectedCafeViewModel(interaction)
        binding.setViewModel(viewModel)
        return BaseViewHolder<SelectedCafeSnippetData, SelectedCafeViewModel>(binding, viewModel)
    }
}
