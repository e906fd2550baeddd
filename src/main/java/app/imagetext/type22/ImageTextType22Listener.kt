/*
 * Declares the two events the type 22 image-text view reports: a tap and a first-bind impression.
 */
package app.imagetext.type22

import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22

interface ImageTextType22Listener {
    fun onImageTextType22Click(data: ImageTextSnippetDataType22?)

    fun onImageTextType22Impression(data: ImageTextSnippetDataType22)
}
