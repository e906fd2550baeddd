/*
 * Feeds menu list data from a LiveData into a menu RecyclerView. The first time the chosen list
 * has no adapter, it builds the adapter, grid layout manager and decorations. The list is the
 * fragment's own RecyclerView unless the first tab has menus, the communicator supplies a view and
 * override is not disabled. Every emission then replaces the adapter's items.
 */
package app.menucart.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.helpers.MenuRvInteractionImpl
import com.library.zomato.ordering.menucart.rv.MenuSpacingConfigurationProvider
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.animation.ConfigurableSpacingDecoration
import app.menucart.rv.MenuItemDecoration
import app.menu.curation.SnippetRvConverter
import app.ui.recycler.decor.DividerItemDecoration
import app.utils.ResourceHelper

class MenuTabsObserver<T>(val fragment: MenuFragment) : Observer<T> {
    override fun onChanged(o: T) {
        // Unchecked cast: each emission must be an ArrayList of UniversalRvData.
        val data = o as ArrayList<UniversalRvData>
        // first() throws on an empty tab list; a null anywhere in the chain gives null instead.
        val firstTab = fragment.menuViewModel?.tabsLayoutData?.value?.content?.menuTabs?.first()
        // Only a present first tab without menus forces the fragment's own list
        val isFirstTabEmpty = if (firstTab != null) firstTab.menus.isNullOrEmpty() else false
        val communicatorRecyclerView = fragment.communicator.getRecyclerView()
        val recyclerView = if (isFirstTabEmpty) {
            fragment.binding.recyclerView
        } else if (communicatorRecyclerView == null || fragment.isOverrideDisabled()) {
            fragment.binding.recyclerView
        } else {
            communicatorRecyclerView
        }

        // A null view model or activity skips setup; while menuAdapter stays null, replaceItems
        // below does nothing.
        if (fragment.menuViewModel != null && fragment.activity != null && recyclerView.adapter == null) {
            val interaction = MenuRvInteractionImpl(fragment.activity!!, "key_interaction_source_menu", fragment.menuViewModel!!)
            fragment.menuRvInteraction = interaction
            fragment.menuAdapter = UniversalAdapter(SnippetRvConverter.createSnippetRenderers(interaction, interaction))
            recyclerView.setHasFixedSize(true)
            recyclerView.adapter = fragment.menuAdapter
            recyclerView.layoutManager = SpanLayoutConfigGridLayoutManager(recyclerView.context, itemLookup = MenuSpanLayoutConfigProvider(fragment))
            val config = MenuDividerConfigProvider(recyclerView, fragment)
            // The adapter == null check above keeps these three decorations from stacking up on
            // repeated emissions.
            recyclerView.addItemDecoration(DividerItemDecoration(config))
            val spacingValue = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            recyclerView.addItemDecoration(ConfigurableSpacingDecoration(MenuSpacingConfigurationProvider(spacingValue, fragment.menuAdapter!!)))
            recyclerView.addItemDecoration(MenuItemDecoration(false))
        }
        fragment.menuAdapter?.replaceItems(data)
    }
}
