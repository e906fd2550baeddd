/*
 * Callback for a tap on the type 11 image-text snippet, passing its data.
 */
package app.snippets.imagetext.type11

import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11

interface ImageTextSnippetType11Interaction {
    fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?)
}
