/*
 * Image-text type 12 snippet listener whose click handler does nothing, for snippets that need a
 * listener but no reaction.
 */
package edition.reward

import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import app.ui.snippet.imagetext.type12.ImageTextType12View.ImageTextType12Listener

class EmptySnippetClickListener : ImageTextType12Listener {
    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        // Perform nothing
    }
}
