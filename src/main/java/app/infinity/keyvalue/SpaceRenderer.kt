/*
 * Renders SpaceVM item rows in a recycler by inflating a space binding and pairing it with a fresh
 * SpaceVM for each view holder. Unlike the key-value renderer it adds no partial-update handling,
 * so rows always rebind through the base class.
 */
package app.infinity.keyvalue

import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.DataBindingRenderer
import app.ui.binding3.SpaceBinding as ListItemSpaceBinding
import ui.rv.snap.BaseViewHolder
import com.application.zomato.infinity.misc.viewmodels.SpaceVM

class SpaceRenderer : DataBindingRenderer<UniversalRvData>(SpaceVM.Companion.ItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context: Context = parent.context
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val binding: ListItemSpaceBinding = ListItemSpaceBinding.inflate(inflater, parent, false)
        val viewModel = SpaceVM()
        binding.setViewModel(viewModel)
        return BaseViewHolder<SpaceVM.Companion.ItemData, SpaceVM>(binding, viewModel)
    }

}
