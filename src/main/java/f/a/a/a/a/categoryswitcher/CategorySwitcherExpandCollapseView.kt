/*
 * Menu tab view contract that adds a broadcast channel of expand/collapse header data and a call
 * to reset the expand state.
 */
package f.a.a.a.a.categoryswitcher

import com.library.zomato.ordering.menucart.categorySwitcher.CategorySwitcherExpandCollapseMenuHeaderUIData
import menucart.customisation.MenuTabContract
import kotlinx.coroutines.channels.BroadcastChannel

interface CategorySwitcherExpandCollapseView : MenuTabContract{

    fun observeExpandCollapseHeader(): BroadcastChannel<CategorySwitcherExpandCollapseMenuHeaderUIData?>
    fun resetExpandState()
}
