package app.ordering.library.feature.menucart.categoryswitcher

import com.library.zomato.ordering.menucart.categorySwitcher.CategorySwitcherExpandCollapseMenuHeaderUIData
import kotlinx.coroutines.channels.Channel

/**
 * A category switcher tab's view model as its fragment sees it: the expand/collapse events for its
 * menu headers, and the tab's dismissal.
 */
interface CategorySwitcherMenuTabViewModel {
    val expandCollapseChannel: Channel<CategorySwitcherExpandCollapseMenuHeaderUIData>

    fun onTabDismissed()
}
