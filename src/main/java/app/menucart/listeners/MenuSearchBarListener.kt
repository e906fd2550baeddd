/*
 * Maps search bar events to the search view model. A query is passed on as the selected item,
 * clearing the text retries the load, and the clear button calls refresh2, while input start and
 * left-icon clicks are ignored.
 */
package app.menucart.listeners

import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.zomato.ui.lib.molecules.VSearchBar

class MenuSearchBarListener(private val menuSearchFragment: MenuSearchFragment) : VSearchBar.TextChangeListener{
    override fun onSearchQuery(text: String) {
        menuSearchFragment.viewModel?.onItemSelected(text)
    }

    /**
     * The cleared text argument is not used.
     */
    override fun onTextCleared(text: String) {
        menuSearchFragment.viewModel?.retryLoad()
    }

    override fun onInputStarted() {
        // unused
    }

    override fun onLeftIconClick() {
        // unused
    }

    override fun onClearClicked() {
        menuSearchFragment.viewModel?.refresh2()
    }
}
