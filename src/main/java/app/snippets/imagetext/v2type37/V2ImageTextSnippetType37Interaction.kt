/*
 * Callback through which the type 37 snippet hands its right button's click action onward.
 */
package app.snippets.imagetext.v2type37

import com.zomato.ui.lib.data.action.ActionItemData

interface V2ImageTextSnippetType37Interaction {
    fun onV2ImageTextSnippetType37RightButtonClicked(action: ActionItemData?)
}
