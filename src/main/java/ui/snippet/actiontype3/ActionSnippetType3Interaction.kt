/*
 * Callback contract through which a host receives the click action of an ActionSnippetType3View
 * button.
 */
package ui.snippet.actiontype3

import app.ui.callbacks.BaseListener
import com.zomato.ui.lib.data.action.ActionItemData

interface ActionSnippetType3Interaction : BaseListener {
    fun onActionSnippetType3ButtonClick(data: ActionItemData?)
}
