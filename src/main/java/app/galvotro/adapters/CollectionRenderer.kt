/*
 * Creates collection rows backed by a binding: each new holder inflates its layout detached from
 * the parent, gets its own CollectionItemViewModel sharing the renderer's resource accessor and
 * click callback, and keeps binding and model together in a BaseViewHolder.
 */
package app.galvotro.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.DataBindingRenderer
import ui.rv.snap.BaseViewHolder
import app.util2.CommonHelpers
import app.utils.ResourceAccessor
import app.databinding.layouts.CollectionItemBinding
import app.galvotro.viewmodels.CollectionItemViewModel
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.rvdata.CollectionRvData

class CollectionRenderer(
    private val resourceManager: ResourceAccessor,
    private val callback: CollectionItemViewModel.CollectionClickCallback?
) : DataBindingRenderer<CollectionRvData>(
    CollectionRvData::class.java) {

    override fun createViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        val inflater = CommonHelpers.layoutInflaterFrom(group, "parent")
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val view = inflater.inflate(R.layout.item_other_food_zone, group, false)
        val model = CollectionItemViewModel(
            resourceManager,
            callback
        )
        val itemBinding = CollectionItemBinding.bind(view)
        itemBinding.setCollection(model)
        return BaseViewHolder<CollectionRvData, CollectionItemViewModel>(itemBinding, model)
    }
}
