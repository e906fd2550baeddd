/*
 * Callback through which ImageTextType7View reports a tap with its data.
 */
package ui.snippet.imagetext.type7

import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7

interface ImageTextType7Listener {
    fun onImageTextType7Click(data: ImageTextSnippetDataType7?)
}
