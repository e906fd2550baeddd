/*
 * Image-text type 6 listener that ignores every click, for places where no action is wanted.
 */
package edition.reward

import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import ui.snippet.imagetext.type6.ImageTextType6Listener

class EmptyImageTextType6Listener : ImageTextType6Listener {
    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) = Unit
}
