/*
 * One bottom-section entry: optional title text plus an optional click action.
 */
package app.drawer.section

import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData

data class DrawerBottomSectionItem(
    val title: TextData?,
    val clickAction: ActionItemData?
)
