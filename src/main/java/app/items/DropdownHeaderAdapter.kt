/*
 * Creates dropdown header holders. Each inflated layout is bound to a new CardViewModel whose
 * callback is a DropdownHeaderListener holding this adapter and the binding. That listener reads
 * the adapter's listener field only when the expand state changes, so reassigning the field
 * redirects callbacks for holders already created.
 */
package app.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.cart.viewmodel.CardViewModel
import app.rv.holders.DataBindingRenderer
import app.ui.binding2.IconTextBinding
import ui.rv.snap.BaseViewHolder
import com.zomato.ui.android.R
import com.zomato.ui.android.recyclerViews.universalRV.models.DropdownHeaderData

class DropdownHeaderAdapter(var listener : CardViewModel.VideoPlayerListener?) : DataBindingRenderer<DropdownHeaderData>(DropdownHeaderData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_dropdown_header, parent, false)
        val binding: IconTextBinding = DataBindingUtil.bind(view)!!
        val viewModel = CardViewModel(DropdownHeaderListener(this, binding))
        binding.setData(viewModel)
        return BaseViewHolder<DropdownHeaderData, CardViewModel>(binding, viewModel)
    }

    companion object DropdownHeaderCompanion
}
