/*
 * Turns search bar events into presenter calls: a typed query is passed on and then tracked, while
 * clearing the text or tapping clear resets the query to the empty string.
 */
package app.ordering.lib.core.location.search.screen

import app.utils.KeyboardHelper
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment
import com.zomato.ui.lib.molecules.VSearchBar

/** The typed text goes to the search as its query; clearing it searches for nothing. */
class TextChangeListener(private val fragment: LocationSearchFragment) : VSearchBar.TextChangeListener {
    override fun onInputStarted() {
    }

    override fun onSearchQuery(query: String) {
        fragment.presenter?.get()?.onQueryChanged(query)
        fragment.presenter?.get()?.trackSearchQuery(query)
    }

    override fun onTextCleared(lastText: String) {
        fragment.presenter?.get()?.onQueryChanged("")
    }

    override fun onClearClicked() {
        fragment.presenter?.get()?.onQueryChanged("")
    }

    /**
     * The left icon works as back: the keyboard is closed first, then the activity handles the
     * back press.
     */
    override fun onLeftIconClick() {
        fragment.activity?.let { KeyboardHelper.hideKeyboard(it) }
        fragment.activity?.onBackPressed()
    }
}
