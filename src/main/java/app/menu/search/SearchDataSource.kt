/*
 * Contract for looking up recycler items that match a search query.
 */
package app.menu.search

import com.library.tonguestun.faworderingsdk.recyclerview.RecyclerViewItemTypes

interface SearchDataSource {
    fun searchItems(query: String?): List<RecyclerViewItemTypes>?
}
