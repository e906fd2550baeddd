/*
 * Hides and restores the run of CollapseChild rows directly after a Collapsible header in a
 * UniversalAdapter, keeping the removed rows in a map keyed by header. toggle and resetCollapsed
 * act on adapter rows through collapseItem and expandItem, while collapseGroups strips children
 * from a list before it is displayed.
 */
package app.collapse

import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class CollapseControllerImpl(private val adapter: UniversalAdapter) : CollapseController {

    /**
     * Hidden rows for each collapsed header, or null when nothing followed it; cleared on expand.
     */
    private val collapsedItems: MutableMap<UniversalRvData, List<UniversalRvData>?> =
        mutableMapOf()

    /**
     * No notifyItemChanged is sent for the header here, unlike in resetCollapsed.
     */
    override fun toggle(data: UniversalRvData) {
        when {
            data !is Collapsible -> {
                return
            }
            !data.isCollapsed -> collapseItem(data)
            else -> expandItem(data)
        }
    }

    /**
     * Collapses every open header, then expands data, so data ends as the only open header if it
     * is in the adapter.
     */
    override fun resetCollapsed(data: UniversalRvData) {
        if (data !is Collapsible) {
            return
        }

        // Iterates a copy, since collapseItem removes adapter rows inside the loop.
        for (item in adapter.getItems().toList()) {
            if ((item !is Collapsible) || (item.isCollapsed)) {
                continue
            }

            collapseItem(item)

            // Looked up again after collapsing, because removed rows shift positions.
            val indexOfChangedItem = adapter.getItems().indexOf(item)
            if (indexOfChangedItem >= 0) {
                adapter.notifyItemChanged(indexOfChangedItem)
            }
        }

        if (data.isCollapsed) {
            expandItem(data)

            val indexOfChangedItem = adapter.getItems().indexOf(data)
            if (indexOfChangedItem >= 0) {
                adapter.notifyItemChanged(indexOfChangedItem)
            }
        }
    }

    /**
     * Example: [H collapsed, c, c, X, H2 collapsed, c] yields groups 1..3 and 5..6 and returns [H,
     * X, H2].
     */
    override fun collapseGroups(data: List<UniversalRvData>): List<UniversalRvData> {
        val mutableList = data.toMutableList()
        val groupsStart: MutableList<Pair<Int, UniversalRvData>> = arrayListOf()
        val groupsEnd: MutableList<Int> = arrayListOf()
        var groupStarted = false
        mutableList.forEachIndexed { index, item ->
            val nextIndex = index + 1
            // Checked before the start test, so a collapsed header right after another closes an
            // empty group and opens its own.
            if (groupStarted && item !is CollapseChild) {
                groupsEnd.add(index)
                groupStarted = false
            }
            if (!groupStarted && item is Collapsible && item.isCollapsed) {
                groupsStart.add(nextIndex to item)
                groupStarted = true
            }
        }
        if (groupStarted) {
            groupsEnd.add(mutableList.size)
        }
        // Groups are removed from the back so earlier indices stay valid
        groupsStart.reverse()
        groupsEnd.reverse()
        for (i in groupsStart.indices) {
            // Clearing the subList view removes the copied rows from mutableList.
            val groupItems = mutableList.subList(groupsStart[i].first, groupsEnd[i])
            collapsedItems[groupsStart[i].second] = groupItems.toList()
            groupItems.clear()
        }
        return mutableList
    }

    /**
     * Example: a header at position 2 followed by [c, c, X] removes positions 3 and 4 and stores
     * them.
     */
    private fun collapseItem(data: UniversalRvData) {
        if (data !is Collapsible || data.isCollapsed || !adapter.getItems().contains(data)) {
            return
        }

        var collapsedItems: List<UniversalRvData>? = null
        val itemPosition = adapter.getItems().indexOf(data)

        if (itemPosition != -1) {
            // indexOfFirst returns -1 when every following row is a child, so all following rows
            // are counted then, and takeIf turns 0 into null.
            val additionalItems = adapter.getItems().subList(itemPosition + 1, adapter.itemCount)
            val amountOfItemsToRemove =
                additionalItems.indexOfFirst { it !is CollapseChild }
                    .let { if (it == -1) additionalItems.size else it }
                    .takeIf { it > 0 }

            if (amountOfItemsToRemove != null) {
                collapsedItems = adapter.getItems().subList(
                    itemPosition + 1,
                    itemPosition + 1 + amountOfItemsToRemove
                ).toList()
                adapter.removeItemRange(itemPosition + 1, amountOfItemsToRemove)
            }
        }

        this.collapsedItems[data] = collapsedItems
        data.isCollapsed = true
    }

    /**
     * The map entry and the flag are cleared even when the header is gone from the adapter, which
     * drops the stored rows.
     */
    private fun expandItem(data: UniversalRvData) {
        if (data !is Collapsible || !data.isCollapsed) {
            return
        }

        val childItems = collapsedItems[data]
        if (childItems != null) {
            val itemPosition = adapter.getItems().indexOf(data)
            if (itemPosition != -1) {
                adapter.insertItems(childItems, itemPosition + 1)
            }
        }

        collapsedItems.remove(data)
        data.isCollapsed = false
    }
}
