/*
 * Declares what an item filter supplies: its ordered match modes and a per-item tag-filter check.
 */
package app.menucart.filter

import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.MenuFilter

interface MenuItemFilter {

    fun getMatchModes(): List<MenuItemMatchMode>

    fun matchesFilter(
        item: ZMenuItem,
        filter: MenuFilter?,
        isRecommended: Boolean
    ): Boolean
}
