/*
 * Tells the list differ which cart rows are the same item by comparing Identifiable ids, while
 * treating the contents of every matched row as changed.
 */
package nutrition.cart.sheet

import app.ui.animation.BaseItemDiffCallback
import app.ui.snippet.listener.Identifiable
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ItemDiffCallback : BaseItemDiffCallback<UniversalRvData>() {
    val oldFallbackId = "old_item_id"
    val newFallbackId = "new_item_id"

    // Items without an id never match, since the two fallback ids differ.
    override fun areItemsTheSame(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
        // The elvis operator binds tighter than ==, so this compares (old id or fallback) with
        // (new id or fallback). For example, "a" and "a" match, while null and null become
        // "old_item_id" against "new_item_id" and do not.
        return (oldItem as? Identifiable)?.id
            ?: oldFallbackId == (newItem as? Identifiable)?.id ?: newFallbackId
    }

    /**
     * This is always false, so every row matched by id is still reported as changed and rebound.
     */
    override fun areContentsTheSame(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
        return false
    }
}
