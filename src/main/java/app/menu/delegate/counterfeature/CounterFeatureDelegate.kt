/*
 * Renders counter-feature snippet rows by inflating a data-bound layout and pairing it with a new
 * view model for each holder.
 */
package app.menu.delegate.counterfeature

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.orderrating.ui.SnippetCounterFeatureBinding
import app.rv.holders.DataBindingRenderer
import ui.rv.snap.BaseViewHolder
import com.library.tonguestun.faworderingsdk.menu.rv.counterfeature.SnippetCounterFeatureData

class CounterFeatureDelegate : DataBindingRenderer<SnippetCounterFeatureData>(SnippetCounterFeatureData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = SnippetCounterFeatureBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        // Each holder owns its own view model, and it is attached to the binding before the holder
        // is built, so layout expressions resolve against this same instance.
        val viewModel = CounterFeatureViewModel()
        binding.setViewModel(viewModel)
        return BaseViewHolder<SnippetCounterFeatureData, CounterFeatureViewModel>(binding, viewModel)
    }



}
