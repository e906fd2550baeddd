/*
 * Refreshes the mixed horizontal pills row held in a UniversalAdapter's items. It finds the first
 * HorizontalListContainer whose listType is MIXED_PILLS, binds it to the HorizontalPillView and
 * can post a scroll to the first pill. It then swaps in new text for the lead and trail buttons,
 * taken from a map keyed by each button's modal key. Each button that changes triggers
 * notifyItemChanged at the row's position and a rebind of the view. The text map is cleared at the
 * end, so one map of pending texts is used up by a single call.
 */
package app.filter.search

import app.ui.rv.data.HorizontalListContainer
import app.utils.extensions.getSafely
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.data.LeadTrailFilterData
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillView
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

object HorizontalPillUpdater {

    fun updatePills(
        listAdapter: UniversalAdapter,
        horizontalPillView: HorizontalPillView,
        scrollToTop: Boolean,
        modalButtonsTextMap: HashMap<String, TextData>?
    ) {
        // Updating mixed horizontal pills
        findMixedPills(listAdapter.getItems()).second?.let { pillsData ->
            horizontalPillView.setData(pillsData as? HorizontalPillRvData)
            // runCatching swallows any exception thrown while posting the scroll, so the lead and
            // trail updates below still run.
            runCatching {
                if (scrollToTop)
                    horizontalPillView.post(PillScrollRunnable(horizontalPillView))
            }
        }

        // The items are searched again, this time keeping the position needed for
        // notifyItemChanged.
        val (horizontalPillsPos, horizontalPillsData) = findMixedPills(listAdapter.getItems())

        /**
         * Updating lead pills here
         */
        (horizontalPillsData as? LeadTrailFilterData)?.let { filterData ->
            val leadText = filterData.leadFilterButtonState?.modalKey?.let {
                modalButtonsTextMap?.get(it)
            }
            // Only a modal key found in the map changes the button; a null key, null map or
            // missing entry leaves its text as it was.
            if (leadText != null) {
                filterData.leadFilterButtonState?.textData = leadText
                horizontalPillsPos?.let { listAdapter.notifyItemChanged(it) }
                horizontalPillView.setData(filterData as? HorizontalPillRvData)
            }

            /**
             * Updating trail pills
             */
            filterData.trailFilterButtonState?.let { trailButtonState ->
                val trailText = trailButtonState.modalKey?.let {
                    modalButtonsTextMap?.get(it)
                }
                if (trailText != null) {
                    filterData.trailFilterButtonState?.textData = trailText
                    horizontalPillsPos?.let { listAdapter.notifyItemChanged(it) }
                    horizontalPillView.setData(filterData as? HorizontalPillRvData)
                }
            }
        }

        // The map is cleared even when no mixed pills row was found, so its pending texts are
        // dropped in that case too.
        modalButtonsTextMap?.clear()
    }

    /**
     * Returns the index and container of the first MIXED_PILLS container, or (null, null) when
     * none matches; for example, items [A, pills, B] give (1, pills).
     */
    fun findMixedPills(items: List<UniversalRvData>): Pair<Int?, HorizontalListContainer?> {
        val horizontalPillsPos =
            items.indexOfFirst { it is HorizontalListContainer && it.listType == SearchResultCurator.PillsListType.MIXED_PILLS.name }
        // indexOfFirst gives -1 when nothing matches; this maps it to null so callers can skip
        // notifying.
        val horizontalPillsPosOrNull = horizontalPillsPos.takeIf { it != -1 }
        val horizontalPillsData = horizontalPillsPosOrNull?.let {
            items.getSafely(it) as? HorizontalListContainer
        }
        return Pair(horizontalPillsPosOrNull, horizontalPillsData)
    }
}
