/*
 * Describes a tab snippet item: its id, optional selected state, optional click action and
 * tracking data.
 */
package app.snippet.snackbar.type2.action

import f.b.b.a.tracking.TrackingHolder
import com.zomato.ui.lib.data.action.ActionItemData

interface TabSnippetItemData : TrackingHolder {
    val id: String
    val isSelected: Boolean?
    val clickAction: ActionItemData?
}
