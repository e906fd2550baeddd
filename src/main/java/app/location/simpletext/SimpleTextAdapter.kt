/*
 * Creates the RecyclerView cell for SimpleTextData rows: it inflates the data-binding layout,
 * pairs it with a fresh SimpleTextViewModel and wraps both in a BaseViewHolder.
 */
package app.location.simpletext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.location.simpletext.SimpleTextViewModel.SimpleTextInteraction
import app.orderrating.ui.SimpleTextBinding
import app.rv.holders.DataBindingRenderer
import com.library.tonguestun.faworderingsdk.location.rv.simpletext.SimpleTextData
import ui.rv.snap.BaseViewHolder

class SimpleTextAdapter(private val interaction: SimpleTextInteraction? = null) :
    DataBindingRenderer<SimpleTextData>(SimpleTextData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val cellBinding: SimpleTextBinding =
            SimpleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each holder gets its own view model, while the optional interaction is shared by all of
        // them and stays null when none was given.
        val viewModel = SimpleTextViewModel()
        interaction?.let {
            viewModel.interaction = it
        }
        cellBinding.setViewModel(viewModel)
        return BaseViewHolder<SimpleTextData, SimpleTextViewModel>(cellBinding, viewModel)
    }
}
