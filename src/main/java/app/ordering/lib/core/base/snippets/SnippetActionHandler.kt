package app.ordering.lib.core.base.snippets

import com.zomato.ui.lib.data.action.ActionItemData

/**
 * A screen that acts on the click action of one of its snippets.
 */
interface SnippetActionHandler {
    fun onSnippetActionClicked(data: ActionItemData)
}
