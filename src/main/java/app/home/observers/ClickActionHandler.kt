/*
 * Declares one callback that receives a nullable action item and optional snippet click data.
 */
package app.home.observers

import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.zomato.ui.lib.data.action.ActionItemData

interface ClickActionHandler {
    fun handleClickActionEvent(action: ActionItemData?, snippetClickHandlerData: SnippetClickHandlerData?)
}
