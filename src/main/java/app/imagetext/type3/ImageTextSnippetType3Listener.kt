/*
 * Declares the callback that type 3 image text snippets invoke on click.
 */
package app.imagetext.type3

import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3

interface ImageTextSnippetType3Listener {
    fun onImageTextType3Click(data: ImageTextSnippetDataType3?)
}
