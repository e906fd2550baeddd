/*
 * Compares list items for a diff. Horizontal rows match only when both child lists are non-null,
 * the same size and match pairwise, checked by calling the same method on each pair. Any other
 * item is compared through its ComparableItem fields. When an item is not a ComparableItem, old
 * and new fall back to different placeholders, so two such items never match.
 */
package gold.cart.curation

import app.ui.animation.ItemDiffCallback
import app.ui.snippet.listener.ComparableItem
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class CartDiffCallback : ItemDiffCallback<UniversalRvData>() {
    /**
     * The two placeholders differ, so an old and a new item that both lack ComparableItem data
     * compare as different and are never treated as the same item.
     */
    val oldPlaceholder = -1
    val newPlaceholder = -2

    override fun areItemsSame(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
        return when {
            oldItem is HorizontalRvData && newItem is HorizontalRvData -> {
                with(oldItem.horizontalListItems to newItem.horizontalListItems) {
                    // A null list on either side, or a size mismatch such as 3 against 4, fails at
                    // once, so a null list and an empty list count as different.
                    if (first == null || second == null || first?.size != second?.size)
                        return@with false
                    first?.forEachIndexed { oldInternalPosition, oldData ->
                        if (!areItemsSame(oldData, second!![oldInternalPosition]))
                            return@with false
                    }
                    return@with true
                }
            }
            else -> {
                // Item identity uses comparisonHash, while areContentsSame compares id instead.
                val oldData = (oldItem as? ComparableItem)?.comparisonHash ?: oldPlaceholder.toString()
                val newData = (newItem as? ComparableItem)?.comparisonHash ?: newPlaceholder.toString()
                oldData == newData
            }
        }
    }

    override fun areContentsSame(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
        return when {
            oldItem is HorizontalRvData && newItem is HorizontalRvData -> {
                with(oldItem.horizontalListItems to newItem.horizontalListItems) {
                    if (first == null || second == null || first?.size != second?.size)
                        return@with false
                    first?.forEachIndexed { oldInternalPosition, oldData ->
                        if (!areContentsSame(oldData, second!![oldInternalPosition]))
                            return@with false
                    }
                    return@with true
                }
            }
            else -> {
                // Typed as Any so that an id can be compared with the Int placeholder through ==.
                val oldData: Any = (oldItem as? ComparableItem)?.id ?: oldPlaceholder
                val newData: Any = (newItem as? ComparableItem)?.id ?: newPlaceholder
                oldData == newData
            }
        }
    }
}
