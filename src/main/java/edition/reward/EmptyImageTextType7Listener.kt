/*
 * Image-text type 7 listener that ignores every click, for places where no action is wanted.
 */
package edition.reward

import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import ui.snippet.imagetext.type7.ImageTextType7Listener

class EmptyImageTextType7Listener : ImageTextType7Listener {
    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?) = Unit
}
