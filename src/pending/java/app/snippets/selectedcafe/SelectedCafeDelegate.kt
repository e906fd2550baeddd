package app.snippets.selectedcafe

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.orderrating.ui.SnippetSelectedCafeBinding
import app.rv.holders.DataBindingRenderer
import ui.rv.snap.BaseViewHolder
import com.library.tonguestun.faworderingsdk.viewrender.selectedcafesnippet.SelectedCafeSnippetData

/**
 * The same interaction instance is handed to every view model this delegate creates, so one
 * listener receives events from all rows.
 */
class SelectedCafeDelegate(
    private val interaction : SelectedCafeViewModel.SelectedCafeInteraction?
) : DataBindingRenderer<SelectedCafeSnippetData>(SelectedCafeSnippetData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false; RecyclerView attaches the view when the holder is laid
        // out.
        val binding: SnippetSelectedCafeBinding = SnippetSelectedCafeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // A fresh view model per holder keeps each row's data separate while sharing the callback.
        val viewModel = SelectedCafeViewModel(interaction)
        binding.viewModel = viewModel
        return BaseViewHolder(binding, viewModel)
    }
}
