/*
 * Renders ResSeperatorData rows in a RecyclerView through data binding. createViewHolder inflates
 * item_res_separator without attaching it to the parent, since RecyclerView attaches holders
 * itself. It then creates a fresh ResSeparatorItemVM for each holder, sets it as the binding's
 * viewmodel, and wraps the binding and model in a BaseViewHolder.
 */
package app.search.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.search.blankstate.ResSeparatorItemVM
import com.library.zomato.ordering.R
import com.library.zomato.ordering.databinding.ItemResSeparatorBinding
import com.library.zomato.ordering.searchv14.viewmodels.ResSeperatorData
import ui.rv.snap.BaseViewHolder
import app.rv.holders.DataBindingRenderer

class SeparatorViewHolderFactory : DataBindingRenderer<ResSeperatorData>(ResSeperatorData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding =
            ItemResSeparatorBinding.bind(layoutInflater.inflate(R.layout.item_res_separator, parent, false))
        val vm = ResSeparatorItemVM()
        binding.viewmodel = vm
        return BaseViewHolder<ResSeperatorData, ResSeparatorItemVM>(binding, vm)
    }
}
