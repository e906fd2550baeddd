/*
 * Contract through which a search box reports changed or cleared text.
 */
package app.review.search.callback

interface SearchQueryListener {
    fun onQueryChanged(query: String?)
    fun onSearchCleared()
}
