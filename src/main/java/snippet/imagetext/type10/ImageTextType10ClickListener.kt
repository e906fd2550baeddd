/*
 * Callback that receives ImageTextSnippetDataType10 when its bottom button is clicked.
 */
package snippet.imagetext.type10

import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10

interface ImageTextType10ClickListener {
    fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10)
}
