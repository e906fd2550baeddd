/*
 * Callback interface for receiving a loaded list of menu rows.
 */
package restaurant.obp.menu

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface MenuItemsListener {
    fun onItemsLoaded(items: List<UniversalRvData>)
}
