/*
 * Forwards price range-bar thumb moves to the fragment. A new end index is saved as
 * pendingItemIndex and a new start index as pendingContainerIndex. Each move then calls
 * onRangeBarKeysRemoved with the item list given at construction.
 */
package app.filter.search

import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.ui.android.rangebar.ZVerticalRangeBar

class PriceRangeListener(private val fragment: FilterV14Fragment, 
    useSegmentedBar: Int, 
    private val items: List<FilterObject.FilterItem>, 
    container: FilterObject.FilterContainer) : 
    ZVerticalRangeBar.OnRangeChangeListener {
    /**
     * The index must be stored before onRangeBarKeysRemoved runs.
     */
    override fun onRangeEndChanged(i: Int) {
        this.fragment.pendingItemIndex = i
        FilterV14Fragment.onRangeBarKeysRemoved(this.fragment, this.items)
    }

    override fun onRangeStartChanged(i: Int) {
        this.fragment.pendingContainerIndex = i
        FilterV14Fragment.onRangeBarKeysRemoved(this.fragment, this.items)
    }
}
