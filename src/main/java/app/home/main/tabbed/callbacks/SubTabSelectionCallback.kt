/*
 * Notified with the position and optional page type of a newly selected sub-tab.
 */
package app.home.main.tabbed.callbacks

import com.library.zomato.ordering.data.PageTypeEnum

interface SubTabSelectionCallback {
    fun onSubTabSelected(pagePos: Int, pageType: PageTypeEnum?)
}
