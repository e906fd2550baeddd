/*
 * View model for a category switcher menu tab. It does not expand headers itself; it posts each
 * expand or collapse request to a channel that the fragment drains. It also reloads menu items
 * when the tab is dismissed, and it selects the category behind a tapped FAB entry. The factory
 * always builds this class, whatever modelClass is requested.
 */
package com.library.zomato.ordering.menucart.categorySwitcher

import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.zomato.ui.android.fab.MenuFab

import app.ordering.library.feature.menucart.categoryswitcher.CategorySwitcherMenuTabViewModel

import menucart.customisation.MenuViewModel

import app.cart.tracking.AnalyticsEvents

import androidx.lifecycle.viewModelScope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

class CategorySwitcherMenuTabViewModelImpl(
    menuTabId: String,
    menuFragmentViewModel: MenuViewModel,
    menuRepository: AnalyticsEvents
) : MenuTabFragmentViewModelImpl(menuTabId, menuFragmentViewModel, menuRepository), CategorySwitcherMenuTabViewModel, CoroutineScope {
    /**
     * Work is tied to viewModelScope, so it ends when the view model is cleared. IO is the default
     * dispatcher here, and the send overrides it with Main.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.IO

    /**
     * Channel() has no buffer, so each send waits until the fragment's loop receives the value.
     */
    override val expandCollapseChannel: Channel<CategorySwitcherExpandCollapseMenuHeaderUIData> =
        Channel()

    override fun expandOrCollapseMenuHeader(id: String, expand: Boolean, position: Int) {
        launch(Dispatchers.Main) {
            expandCollapseChannel.send(CategorySwitcherExpandCollapseMenuHeaderUIData(id, expand, position))
        }
    }

    override fun onTabDismissed() {
       loadMenuItems()
    }

    override fun showFabMenu(fabListData: MenuFab.FabListData, menuID: String) {
        super.showFabMenu(fabListData, menuID)
        onCategoryClicked(fabListData.menuId)
    }

    class ViewModelFactory(
        private val menuId: String,
        private val menuFragmentViewModel: MenuViewModel,
        private val menuRepository: AnalyticsEvents
    ) :
        ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CategorySwitcherMenuTabViewModelImpl(
                menuId,
                menuFragmentViewModel,
                menuRepository
            ) as T
        }
    }

}
