/*
 * Forwards a click to the snippet's interaction with the bound data and its action item. Nothing
 * happens when either the bound data or the action item is null.
 */
package app.snippet.imagetext.v2type27

import android.view.View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetType27

class SnippetClickListener(
    private val snippet: ZV2ImageTextSnippetType27,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val data = snippet.boundData ?: return
        snippet.interaction?.handleZV2ImageTextSnippetType27ViewClick(
            data.actionItemData ?: return,
            data,
        )
    }
}
