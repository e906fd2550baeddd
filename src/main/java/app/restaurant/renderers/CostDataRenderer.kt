/*
 * Creates view holders for CostDataHolder rows by inflating item_res_detail_cost, binding it with
 * CostDataBinding, and pairing that binding with a new CostViewModel in a BaseViewHolder.
 */
package app.restaurant.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.DataBindingRenderer
import app.restaurant.detail.CostViewModel
import app.ui.binding3.CostDataBinding
import com.application.zomato.newRestaurant.viewmodel.CostDataHolder
import ui.rv.snap.BaseViewHolder
import com.application.zomato.R

class CostDataRenderer : DataBindingRenderer<CostDataHolder>(CostDataHolder::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutView = LayoutInflater.from(parent.context).inflate(R.layout.item_res_detail_cost, parent, false)
        val binding = CostDataBinding.bind(layoutView)
        // Unlike the chef renderer, this view model is built without any listener from the
        // renderer.
        val viewModel = CostViewModel()
        binding.setViewModel(viewModel)
        return BaseViewHolder<CostDataHolder, CostViewModel>(binding, viewModel)
    }
}
