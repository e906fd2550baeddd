/*
 * Drawer section of DrawerListingItem entries under an optional title; the item list itself is
 * non-null but may be empty.
 */
package app.drawer.section

import com.application.zomato.user.drawer.data.DrawerListingItem
import com.library.zomato.ordering.views.actionBar.DrawerSectionData
import com.zomato.ui.lib.data.text.TextData

data class DrawerListingSectionData(
    val title: TextData?,
    val items: List<DrawerListingItem>
) : DrawerSectionData
