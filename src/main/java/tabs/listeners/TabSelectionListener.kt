/*
 * Styles TabLayout tabs when the selection changes. On selection it also copies that sub-tab's
 * search bar settings onto TabsFragment and rebuilds the search bar.
 */
package tabs.listeners

import app.utils.ResourceHelper
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.R
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.lib.atom.ZTextView
import f.j.b.f.h.a.um

class TabSelectionListener(private val tabsFragment: TabsFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val customView = tab?.customView
        // Tabs without a custom view are ignored, since both the title colour and the icons live
        // inside it.
        if (tab != null && customView != null) {
            customView.findViewById<ZTextView>(R.id.title)
                    ?.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_600))

            tabsFragment.updateTabIcons(customView, tabsFragment.pagerAdapter?.create(tab.position), false)
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val customView = tab?.customView
        if (tab != null && customView != null) {
            customView.findViewById<ZTextView>(R.id.title)
                    ?.setTextColor(ResourceHelper.getColor(R.color.sushi_red_700))

            tabsFragment.updateTabIcons(customView, tabsFragment.pagerAdapter?.create(tab.position), true)

            tabsFragment.searchBarData = tabsFragment.subtabs?.let { um.J1(it, tab.position) }?.searchBarData
            // When the sub-tab is missing or sets no value, the fragment-wide shouldHideSearch is
            // used.
            tabsFragment.shouldHideSearchBar = tabsFragment.subtabs?.let { um.J1(it, tab.position) }?.shouldHideSearch ?: tabsFragment.shouldHideSearch
            // setupSearchBar needs the fragment's view, so before the view exists only the fields
            // are updated.
            if (tabsFragment.view != null) {
                tabsFragment.setupSearchBar()
            }
        }
    }

}
