/*
 * Tells the list diff whether two menu tab entries are the same item, and whether their contents
 * are unchanged.
 */
package app.menucart.rv

import com.library.zomato.ordering.menucart.rv.data.EDVTabData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.animation.ItemDiffCallback

class MenuTabDiffCallback: ItemDiffCallback<UniversalRvData>() {
    /**
     * Two items count as the same item when their hashCode values are equal.
     */
    override fun areItemsSame(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
        val old = oldItem as EDVTabData
        val new = newItem as EDVTabData
        return oldItem.hashCode() == newItem.hashCode()
    }

    /**
     * A non-EDVTabData item maps to an id of -1. That fails the check, so its contents never count
     * as unchanged; only two EDVTabData items with equal non-negative ids pass.
     */
    override fun areContentsSame(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
        val oldId = if (oldItem is EDVTabData) oldItem.id else -1
        val newId = if (newItem is EDVTabData) newItem.id else -1
        return oldId > -1 && newId > -1 && (oldId == newId)
    }
}
