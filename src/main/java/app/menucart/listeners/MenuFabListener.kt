/*
 * Forwards menu FAB events to the menu view model. Opening clears any alert, and an item click
 * passes the list data and its position on, while both do nothing without a view model.
 */
package app.menucart.listeners

import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.ui.android.fab.MenuFab

class MenuFabListener(private val menuFragment: MenuFragment) : MenuFab.FabListener {
    override fun onOpen() {
        menuFragment.menuViewModel?.apply {
            clearAlert()
        }
    }

    override fun onItemClick(listData: MenuFab.FabListData, position: Int) {
        menuFragment.menuViewModel?.onFabItemClicked(listData, position)
    }
}
