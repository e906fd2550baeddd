/*
 * Creates holders for dual-text rows: each one inflates the layout, binds it and sets a fresh
 * DualTextViewModel as the binding's action, so every holder owns its own view model. The holder
 * keeps both the binding and the view model for later binds.
 */
package app.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.cart.viewmodel.DualTextViewModel
import app.rv.holders.DataBindingRenderer
import app.ui.binding2.BaseActionBinding2 as DualTextBinding
import ui.rv.snap.BaseViewHolder
import com.zomato.ui.android.R
import com.zomato.ui.android.recyclerViews.universalRV.models.IDualTextRvData

class DualTextAdapter: DataBindingRenderer<IDualTextRvData>(IDualTextRvData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_dual_text, parent, false)
        val viewModel = DualTextViewModel()
        val binding: DualTextBinding = DataBindingUtil.bind(view)!!
        binding.setAction(viewModel)
        return BaseViewHolder<IDualTextRvData, DualTextViewModel>(binding, viewModel)
    }
}
