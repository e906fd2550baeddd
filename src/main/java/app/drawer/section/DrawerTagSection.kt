/*
 * Drawer section combining an icon, title, tag, click action and rating snippet, each nullable, so
 * any subset of them may be supplied.
 */
package app.drawer.section

import com.library.zomato.ordering.views.actionBar.DrawerSectionData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.snippets.RatingSnippetItemData

data class DrawerTagSection(
    val icon: IconData?,
    val title: TextData?,
    val tagData: TagData?,
    val clickAction: ActionItemData?,
    val ratingSnippetItemData: RatingSnippetItemData?
) : DrawerSectionData
