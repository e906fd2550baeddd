/*
 * Read-only queries over a filter selection: initial, selected, default and non-default keys, plus
 * selected items and counts per container key.
 */
package app.filter.search.callbacks

import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject

interface FilterSelectionReader {
    fun getInitialKeys(): Set<String>
    fun getSelectedKeys(): Set<String>
    fun getDefaultSelectedKeys(): Set<String>
    fun getSelectedItems(key: String): List<FilterObject.FilterItem>?
    fun getSelectedCount(key: String): Int
    fun getSelectedNonDefaultKeys(): Set<String>
}
