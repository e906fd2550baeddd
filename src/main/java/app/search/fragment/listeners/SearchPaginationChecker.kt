/*
 * Tells the footer renderer that the list is on its last page whenever the search view model's
 * getHasMore returns false.
 */
package app.search.fragment.listeners

import app.home.observers.FooterRendererProvider
import com.library.zomato.ordering.searchv14.SearchV14Fragment

class SearchPaginationChecker(private val fragment: SearchV14Fragment) : FooterRendererProvider() {
    override fun isLastPage(): Boolean = fragment.searchViewModel.getHasMore().not()
}
