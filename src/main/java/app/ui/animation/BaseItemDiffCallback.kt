package app.ui.animation

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * [ItemDiffCallback] for subclasses that compare items in the areItemsTheSame/areContentsTheSame
 * form of a DiffUtil item callback.
 */
abstract class BaseItemDiffCallback<ITEM : UniversalRvData> : ItemDiffCallback<ITEM>() {

    abstract fun areItemsTheSame(oldItem: ITEM, newItem: ITEM): Boolean

    abstract fun areContentsTheSame(oldItem: ITEM, newItem: ITEM): Boolean

    override fun areItemsSame(item1: ITEM, item2: ITEM): Boolean = areItemsTheSame(item1, item2)

    override fun areContentsSame(item1: ITEM, item2: ITEM): Boolean = areContentsTheSame(item1, item2)
}
