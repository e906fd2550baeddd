package app.home.rv.search

import app.filter.CuisineFilterListener
import app.ui.listing.BaseItemViewModel
import com.library.tonguestun.faworderingsdk.home.rv.search.SearchItemData

/**
 * Also registered as a CuisineFilterListener; its search listener hears the search bar tap.
 */
class SearchItemPresenter(val listener: SearchItemListener? = null, val actionListener: SearchItemActionListener? = null) : BaseItemViewModel<SearchItemData>(), CuisineFilterListener {

    interface SearchItemListener {
        /** The home page's search bar was tapped. */
        fun onSearchBarClicked()
    }

    interface SearchItemActionListener {
    }

}
