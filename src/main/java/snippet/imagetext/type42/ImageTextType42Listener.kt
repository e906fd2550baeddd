/*
 * Callback receiving the data of a clicked type-42 snippet, possibly null.
 */
package snippet.imagetext.type42

import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42

interface ImageTextType42Listener {
    fun onImageTextType42Click(data: ImageTextSnippetDataType42?)
}
