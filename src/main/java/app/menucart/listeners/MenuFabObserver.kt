/*
 * Shows or hides the menu's floating button container based on the emitted data, and highlights
 * one menu.
 */
package app.menucart.listeners

import android.view.View.GONE
import android.view.View.VISIBLE
import com.library.zomato.ordering.menucart.rv.data.MenuFabData
import com.library.zomato.ordering.menucart.views.MenuFragment
import f.j.b.f.h.a.um
import androidx.lifecycle.Observer

class MenuFabObserver<T>(private val fragment: MenuFragment) : Observer<MenuFabData?> {
    override fun onChanged(data: MenuFabData?) {
        with(fragment) {
            if (data != null) {
                menuFab.setList(data.items)
                // A non-null value with no items still hides the container, just like the null
                // case.
                fabContainer.visibility = if (data.items.isNotEmpty()) VISIBLE else GONE
            } else {
                fabContainer.visibility = GONE
            }
            data?.items?.let {
                // Highlighting uses the menuId of what um.K1 returns for the items and 0, and is
                // skipped when either of them is null.
                um.K1(it, 0)?.menuId?.let {
                    menuFab.highlight(it)
                }
            }
        }
    }
}
