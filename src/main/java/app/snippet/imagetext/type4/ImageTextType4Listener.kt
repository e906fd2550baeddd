/*
 * Callback for a tap on a type 4 image-text card, receiving its possibly null data.
 */
package app.snippet.imagetext.type4

import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4

interface ImageTextType4Listener {
    fun onImageTextType4Click(data: ImageTextSnippetDataType4?)
}
