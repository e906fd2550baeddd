/*
 * Diff rules for pill lists: two items are the same when their data hash codes match, and have the
 * same contents when their IDs match ignoring case.
 */
package app.filter.search

import app.ui.animation.ItemDiffCallback
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class PillDiffCallback : ItemDiffCallback<UniversalRvData>() {
    override fun areItemsSame(old: UniversalRvData, new: UniversalRvData): Boolean {
        // Both items must be PillRenderer.PillData; any other type throws ClassCastException.
        return (old as PillRenderer.PillData).data.hashCode() == (new as PillRenderer.PillData).data.hashCode()
    }

    override fun areContentsSame(old: UniversalRvData, new: UniversalRvData): Boolean {
        val id = (old as PillRenderer.PillData).data.getID()
        val newId = (new as PillRenderer.PillData).data.getID()
        // An empty ID on either side counts as changed contents, even when both IDs are empty.
        return if (id.isNotEmpty() && newId.isNotEmpty()) {
            newId.equals(id, ignoreCase = true)
        } else {
            false
        }
    }
}
