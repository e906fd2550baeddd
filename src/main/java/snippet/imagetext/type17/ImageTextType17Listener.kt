/*
 * Callback receiving the data of a clicked type-17 snippet, possibly null.
 */
package snippet.imagetext.type17

import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17

interface ImageTextType17Listener {
    fun onImageTextType17Click(data: ImageTextSnippetDataType17?)
}
