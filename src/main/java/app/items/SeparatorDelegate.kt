/*
 * Creates separator rows by inflating the separator layout and wrapping it in a binding. A fresh
 * SeparatorViewModel is set on the binding, and both go into a BaseViewHolder for
 * DataBindingRenderer to bind SeparatorItemData.
 */
package app.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.DataBindingRenderer
import com.zomato.ui.android.R
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import app.cart.viewmodel.SeparatorViewModel
import app.ui.binding2.SeparatorBinding
import app.ui.binding2.ItemUvSeparatorBinding
import ui.rv.snap.BaseViewHolder

class SeparatorDelegate : DataBindingRenderer<SeparatorItemData>(
  SeparatorItemData::class.java) {

  public override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

    val view = LayoutInflater.from(parent.context).inflate(R.layout
        .item_uv_separator, parent, false)
    // The concrete binding is built directly from the inflated view with a null first argument and
    // held as its SeparatorBinding supertype.
    val binding: SeparatorBinding = ItemUvSeparatorBinding(null, view)
    val viewModel = SeparatorViewModel()
    binding.setSeparatorData(viewModel)
    // The holder's data type is declared nullable, unlike the non-null type this renderer handles.
    return BaseViewHolder<SeparatorItemData?, SeparatorViewModel>(binding, viewModel)
  }
}
