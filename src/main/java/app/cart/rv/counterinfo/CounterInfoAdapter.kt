/*
 * Renders SnippetCounterInfoData items through data binding, handing every created view model the
 * same optional CounterInfoListener that was given to the adapter.
 */
package app.cart.rv.counterinfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.DataBindingRenderer
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.cart.rv.items.snippetcounterinfo.SnippetCounterInfoData
import app.orderrating.ui.SnippetFwCounterInfoBinding
import ui.rv.snap.BaseViewHolder

/**
 * The listener defaults to null, so an adapter built without one still creates holders; their
 * models then carry a null listener.
 */
class CounterInfoAdapter(val listener: CounterInfoListener? = null) : DataBindingRenderer<SnippetCounterInfoData>(SnippetCounterInfoData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflated without attaching to the parent, since the RecyclerView attaches holder views
        // itself.
        val binding: SnippetFwCounterInfoBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.snippet_fw_counter_info,
                parent,
                false)


        //Create a view model instance
        val viewModel = CounterInfoModel(listener)
        //Provide the view model to the layout
        binding.setViewModel(viewModel)
        return BaseViewHolder<SnippetCounterInfoData, CounterInfoModel>(binding, viewModel)
    }
}
