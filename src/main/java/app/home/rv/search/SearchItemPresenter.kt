package app.home.rv.search

import app.filter.CuisineFilterListener
import app.ui.listing.BaseItemViewModel
import com.library.tonguestun.faworderingsdk.home.rv.search.SearchItemData

/**
 * Also registered as a CuisineFilterListener; the listener interfaces declare no methods yet.
 */
class SearchItemPresenter(val listener: SearchItemListener? = null, val actionListener: SearchItemActionListener? = null) : BaseItemViewModel<SearchItemData>(), CuisineFilterListener {

    interface SearchItemListener {

    }

    interface SearchItemActionListener {
    }

}
