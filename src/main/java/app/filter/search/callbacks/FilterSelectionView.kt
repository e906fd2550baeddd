/*
 * Joins item callbacks, check handling and the reader queries with setters that replace slider key
 * groups, remove keys and apply the selection.
 */
package app.filter.search.callbacks

import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import java.util.HashSet

interface FilterSelectionView :
    CombinedCallback<FilterObject.FilterItem>,
    ItemCheckListener<FilterObject.FilterItem>,
    FilterSelectionReader {
    fun setRatingKeys(keys: HashSet<String>)
    fun setDiscountKeys(keys: HashSet<String>)
    fun applyFilters()
    fun removeKeys(list: List<String>)
    fun setSliderKeys(keys: HashSet<String>)
}
