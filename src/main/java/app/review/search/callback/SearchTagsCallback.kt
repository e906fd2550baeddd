/*
 * Contract that takes found tags and exposes the current query and result state.
 */
package app.review.search.callback

import com.application.zomato.review.display.model.SearchableTag

interface SearchTagsCallback {
    fun onSearchTags(list: ArrayList<SearchableTag>)
    fun hasResults(): Boolean
    fun getQuery(): String
}
