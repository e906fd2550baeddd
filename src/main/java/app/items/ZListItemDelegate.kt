/*
 * Creates list-item rows. The binding is inflated against the parent without attaching, and a
 * ZListItemModel holding the selection listener is set on it. Binding and model are paired in a
 * BaseViewHolder, so DataBindingRenderer can bind ZListItemRvData.
 */
package app.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.DataBindingRenderer
import app.ui.binding2.ZListItemBinding as ItemZactionviewBinding
import app.ui.zlist.ZListItemModel
import app.ui.zlist.ZListItemModel.OnItemSelectedListener
import com.zomato.ui.android.nitro.itemzlistitem.ZListItemRvData
import ui.rv.snap.BaseViewHolder

/**
 * The listener may be null; every model this delegate creates receives the same one.
 */
class ZListItemDelegate(private val listener: OnItemSelectedListener?): DataBindingRenderer<ZListItemRvData>(ZListItemRvData::class.java) {

    public override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemZactionviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewModel = ZListItemModel(listener)
        binding.setItem(viewModel)
        return BaseViewHolder<ZListItemRvData, ZListItemModel>(binding, viewModel)
    }
}
