/*
 * Drawer section pairing an image with its click action; both are required, unlike the nullable
 * fields of the sibling sections.
 */
package app.drawer.section

import com.library.zomato.ordering.views.actionBar.DrawerSectionData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData

data class DrawerImageData(
    val image: ImageData,
    val clickActionData: ActionItemData
)
	: DrawerSectionData
