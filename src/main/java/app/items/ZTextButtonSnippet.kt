/*
 * Supplies data-bound view holders for ZTextButtonRvData rows: each inflated button layout gets
 * its own ZTextButtonViewModel, built with this snippet's listener, set on the binding and kept
 * with it in a BaseViewHolder.
 */
package app.items

import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.viewmodel.ZTextButtonViewModel
import app.rv.holders.DataBindingRenderer
import app.ui.binding2.SimpleItemBinding
import ui.rv.snap.BaseViewHolder
import com.zomato.ui.android.R
import com.zomato.ui.android.recyclerViews.universalRV.models.ZTextButtonRvData

class ZTextButtonSnippet(val listener: ZTextButtonViewModel.ZTextButtonListener) : DataBindingRenderer<UniversalRvData>(ZTextButtonRvData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_ztextbutton, parent, false)
        // All view models share the one listener, while each holder keeps its own model instance.
        val item = ZTextButtonViewModel(listener)
        val binding: SimpleItemBinding = SimpleItemBinding.bind(view)
        binding.setData(item)
        return BaseViewHolder<UniversalRvData, ZTextButtonViewModel>(binding, item)
    }
}
