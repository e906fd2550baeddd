/*
 * Menu tab screen for a category switcher page, linking a dedicated tab view model to a
 * row-interaction handler through a channel. createViewModel builds the view model and keeps it
 * for observing. createRvInteraction picks a category-aware handler when the fragment arguments
 * carry an init model. setupObservers then reads header expand and collapse requests from the view
 * model's channel and passes each one to that handler on the main dispatcher, and onDestroy
 * cancels the fragment's own scope to stop that loop.
 */
package com.library.zomato.ordering.menucart.categorySwitcher

import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.helpers.MenuRvInteractionImpl
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.ordering.library.feature.menucart.categoryswitcher.CategorySwitcherMenuTabViewModel

import menucart.customisation.MenuViewModel

import app.cart.tracking.MenuAnalyticsTracker

import androidx.lifecycle.ViewModelProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

class CategorySwitcherMenuTabFragment : MenuTabFragment(), CoroutineScope {

    /**
     * Set in createRvInteraction and read by the observer loop. It must be assigned before
     * setupObservers runs, or the lateinit access throws.
     */
    private lateinit var rvInteractionImpl: MenuRvInteractionImpl

    companion object {
        const val initModelKey = "category_switcher_menu_tab_init_model"
    }


    private lateinit var categoryTabViewModel: CategorySwitcherMenuTabViewModel

    override fun createViewModel(menuTabId: String, menuViewModel: MenuViewModel): MenuTabFragmentViewModelImpl {
        val viewModelImpl = CategorySwitcherMenuTabViewModelImpl.ViewModelFactory(
            menuTabId,
            menuViewModel,
            MenuAnalyticsTracker
        ).let {
            ViewModelProvider(this, it).get(CategorySwitcherMenuTabViewModelImpl::class.java)
        }
        categoryTabViewModel = viewModelImpl
        return viewModelImpl
    }

    override fun createRvInteraction(): MenuRvInteractionImpl {
        // Without an init model under initModelKey, the base interaction is used and no selected
        // category id is passed down.
        val initModel =
            arguments?.getSerializable(initModelKey) as? CategorySwitcherMenuFragmentInitModel

        rvInteractionImpl = if (initModel != null) {
            CategorySwitcherMenuTabRvInteractionImpl(
                activity!!,
                "key_interaction_source_menu",
                viewModel!!,
                initModel
            )
        } else {
            super.createRvInteraction()
        }

        return rvInteractionImpl
    }

    override fun setMenuItems(itemsList: ArrayList<UniversalRvData>?) {
        // Jumps to the top before replacing the rows, even when itemsList is null and the adapter
        // keeps its old rows.
        requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView).scrollToPosition(0)
        itemsList?.let {
            menuAdapter?.replaceItems(it)
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        launch {
            // A for loop leaves the view model's channel open when this scope is cancelled.
            for (it in categoryTabViewModel.expandCollapseChannel) {
                rvInteractionImpl.expandOrCollapseMenuHeader(it.id, it.expand, it.position)
            }
        }
    }


    /**
     * SupervisorJob keeps one failed child from cancelling the other coroutines in this scope.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
    override fun onDestroy() {
        super.onDestroy()
        coroutineContext.cancel()
    }
}
