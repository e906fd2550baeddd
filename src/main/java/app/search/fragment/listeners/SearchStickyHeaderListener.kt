/*
 * On every sticky header data change it calls setupPillsVisibility(false) on the fragment,
 * whatever the position. Visibility changes of the header do nothing.
 */
package app.search.fragment.listeners

import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.ui.android.sticky.StickyHeadContainer

class SearchStickyHeaderListener(private val fragment: SearchV14Fragment) : StickyHeadContainer.DataCallback {
    override fun onDataChange(position: Int) {
        fragment.setupPillsVisibility(false)
    }

    override fun onStickyVisibilityChanged(visible: Boolean) {
    }
}
