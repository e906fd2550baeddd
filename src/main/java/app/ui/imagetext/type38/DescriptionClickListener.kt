/*
 * Forwards a click to the snippet's Interaction as a description expansion, passing its current
 * data.
 */
package app.ui.imagetext.type38

import android.view.View

class DescriptionClickListener(private val snippet: ImageTextSnippetType38View) : View.OnClickListener{
    override fun onClick(mView: View?) {
        snippet.interaction?.onMenuItemDescriptionExpanded(snippet.data)
    }
}
