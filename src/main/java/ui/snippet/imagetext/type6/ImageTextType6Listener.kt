/*
 * Callback through which ImageTextType6View reports a tap with its data.
 */
package ui.snippet.imagetext.type6

import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6

interface ImageTextType6Listener {
    fun onImageTextType6Click(data: ImageTextSnippetDataType6?)
}
