/*
 * Callback for a snippet's action item, which may be null.
 */
package app.dine.ui.snippets

import com.zomato.ui.lib.data.action.ActionItemData

interface ActionItemListener {
    fun onItemAction(actionItem: ActionItemData?)
}
