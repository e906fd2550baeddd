/*
 * Wraps a list of bottom-section items into one DrawerSectionData.
 */
package app.drawer.section

import com.library.zomato.ordering.views.actionBar.DrawerSectionData

data class DrawerBottomSection(val items: List<DrawerBottomSectionItem>) : DrawerSectionData
