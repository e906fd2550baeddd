/*
 * Creates view holders for FwTagData rows by inflating LayoutFawTagBinding. Each holder gets a new
 * FwTagViewModel with the renderer's listener, and binding and view model are wrapped in a
 * BaseViewHolder.
 */
package app.ui.tag

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.tonguestun.faworderingsdk.viewrender.ztag.FwTagData
import app.orderrating.ui.LayoutFawTagBinding
import app.rv.holders.DataBindingRenderer
import ui.rv.snap.BaseViewHolder

class FwTagViewRenderer(
    private val listener : FwTagListener? = null
) : DataBindingRenderer<FwTagData>(FwTagData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = LayoutFawTagBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        val viewModel = FwTagViewModel(listener)
        // The binding variable named tagData receives the whole view model, not an FwTagData.
        binding.setTagData(viewModel)

        return BaseViewHolder<FwTagData, FwTagViewModel>(binding = binding, viewModel = viewModel)
    }
}
