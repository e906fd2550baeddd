/*
 * Wraps a typed item list as a diffable list entry and flags its edge items for a grid of
 * spanCount columns.
 */
package app.list.data

import android.os.Parcelable
import app.list.data.edge.EdgeItemMarker
import app.list.item.Typed
import app.ui.listing.DiffableItem
import app.utils.CollectionUtils

open class ItemDataList<ITEM : Typed>(list: List<ITEM>?, private val dataType: Int): DiffableItem {
    var spanCount: Int = 1

    var dataList: List<ITEM> = list ?: arrayListOf()

    override fun getId(): String = hashCode().toString()

    override fun getType(): Int = dataType

    override fun getContent(): String = ""

    var savedState: Parcelable? = null

    fun setSpanCountAndUpdate(spanCount: Int) {
        this.spanCount = spanCount
        // Edge flags are set only when the first item implements EdgeItemMarker; otherwise only
        // the span count is stored.
        if (CollectionUtils.isNullOrEmpty(dataList) || dataList[0] !is EdgeItemMarker)
            return

        val listSize = dataList.size
        val edgeItemMarkers = dataList.map { it as? EdgeItemMarker }

        // The first spanCount items are flagged first; with a span of 3 and only 2 items, both are
        // flagged.
        for (i in 0 until spanCount) {
            if (i >= listSize)
                break
            edgeItemMarkers[i]?.setFirstItemData(true)
        }
        // Indices from listSize - spanCount upward are flagged last; with 5 items and a span of 2,
        // that means indices 3 and 4.
        for (i in listSize - 1 downTo 0) {
            if (i >= listSize - spanCount)
                edgeItemMarkers[i]?.setLastItemData(true)
        }
    }

    /**
     * This block runs after the property initializers, so dataList is already set when edges are
     * first marked for one column.
     */
    init {
        setSpanCountAndUpdate(1)
    }
}
