/*
 * When run, asks the menu tab's view model to update a collapsible section, passing the adapter's
 * current items and the stored item.
 */
package app.menucart.listeners

import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

class MenuCollapsibleRunnable(val item: MenuCollapsibleItemData, val adapter: UniversalAdapter, val fragment: MenuTabFragment, data: MenuCollapsibleItemData) : Runnable {
    override fun run() {
        fragment.viewModel?.updateCollapsibleSection(adapter.items, item)
    }
}
