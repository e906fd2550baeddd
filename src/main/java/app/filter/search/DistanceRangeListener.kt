/*
 * Passes range-bar thumb movements to the fragment. Each move stores the new end or start index on
 * the fragment and then reapplies the range-bar keys against the same item list given at
 * construction.
 */
package app.filter.search

import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.ui.android.rangebar.ZVerticalRangeBar

class DistanceRangeListener(private val fragment: FilterV14Fragment, 
    useBar: Int, 
    private val items: List<FilterObject.FilterItem>) : 
    ZVerticalRangeBar.OnRangeChangeListener {
    /**
     * The saved index must be stored before onRangeBarKeysApplied is called.
     */
    override fun onRangeEndChanged(i: Int) {
        this.fragment.savedRangeEnd = i
        FilterV14Fragment.onRangeBarKeysApplied(this.fragment, this.items)
    }

    override fun onRangeStartChanged(i: Int) {
        this.fragment.savedRangeStart = i
        FilterV14Fragment.onRangeBarKeysApplied(this.fragment, this.items)
    }
}
