/*
 * Bundles the menu tabs with flags that hide tab search, hide the tab layout or disable sticky
 * headers.
 */
package com.library.zomato.ordering.menucart.models

import com.library.zomato.ordering.data.ZMenuTab

class MenuTabsLayoutUiData(
    val menuTabs:ArrayList<ZMenuTab>,
    val hideTabSearchIcon:Boolean,
    val hideTabLayout:Boolean,
    val disableStickyHeader:Boolean
) {
    companion object
}
