/*
 * Holds one snapshot of the table review page: overlay, tabs, selected tab, action strip and a
 * per-tab map of list updates not yet used by the view. useTabRvPayloadsAndApply applies new
 * updates to the selected tab's items and also adds them to that map. tabRvPayloadsConsumed
 * empties the map. Because copy passes the same HashMap along, every model derived from this one
 * shares the map.
 */
package com.library.zomato.ordering.dine.tableReview.data

import app.dine.checkout.cart.model.CartUpdate
import app.collections.ListUtils
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.snippets.actionBarStrip.ZActionBarStripData
import com.library.zomato.ordering.dine.tableReview.domain.DineTableReviewPageTabData
import com.zomato.ui.android.overlay.NitroOverlayData

data class DineTableReviewPageModel(
    val nitroOverlayData: NitroOverlayData,
    val selectedTabPos: Int = 0,
    val tabDataList: List<DineTableReviewPageTabData> = emptyList(),
    val actionStripData: ZActionBarStripData? = null,
    val tabRvPayloads: HashMap<Int, List<CartUpdate>> = HashMap(),
) {
    /**
     * These flags live in the class body, so copy never carries them over and each copy starts
     * with all three false.
     */
    var updateNitroOverlay: Boolean = false
    var updateTabDataList: Boolean = false
    var updateActionStrip: Boolean = false

    fun tabRvPayloadsConsumed() = tabRvPayloads.clear()

    fun useTabRvPayloadsAndApply(newSelectedTabRvPayload: List<CartUpdate>): DineTableReviewPageModel {
        val updatedTabDataList = tabDataList.toMutableList().apply {
            // If selectedTabPos is outside tabDataList, this returns from the whole function with
            // the receiver unchanged, and no payloads are recorded.
            val currentTabData = ListUtils.getOrNull(tabDataList, selectedTabPos) ?: return this@DineTableReviewPageModel
            val updatedItems = currentTabData.items.toMutableList().also {
                // The payloads are applied to a mutable copy of the items rather than to
                // currentTabData.items itself.
                DineUtils.applyPayloadsToList(newSelectedTabRvPayload, it)
            }
            val updatedTabData = currentTabData.let {
                it.copy(
                    items = updatedItems
                )
            }
            this[selectedTabPos] = updatedTabData
        }

        // Older payloads come first, so with [a] stored for tab 1 and [b] arriving, tab 1 ends up
        // with [a, b].
        val selectedTabRvPayloads = tabRvPayloads[selectedTabPos] ?: emptyList()
        val mergedTabRVPayloads = mutableListOf<CartUpdate>().apply {
            addAll(selectedTabRvPayloads)
            addAll(newSelectedTabRvPayload)
        }
        // This writes into the shared map in place, so this model and the returned copy both see
        // the merged list.
        tabRvPayloads[selectedTabPos] = mergedTabRVPayloads

        return copy(
            tabDataList = updatedTabDataList,
            tabRvPayloads = tabRvPayloads,
        )
    }
}
