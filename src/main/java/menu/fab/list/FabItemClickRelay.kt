/*
 * Forwards a menu item click only after the fab's holder finishes collapsing; with no holder or no
 * listener, the click goes nowhere.
 */
package menu.fab.list

import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.android.fab.MenuFab.FabListData

internal class FabItemClickRelay(
    val menuFab: MenuFab,
    val listener: FabListViewHolder.OnFabItemClickListener?
) :
    FabListViewHolder.OnFabItemClickListener {

    override fun onItemClick(fabListData: FabListData, position: Int) {
        menuFab.holder?.collapse(Runnable {
            listener?.onItemClick(fabListData, position)
        })
    }
}
