/*
 * Declares a callback that receives the clicked ImageTextSnippetDataType30 item.
 */
package app.ui.rv.snippets

import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30

interface ImageTextType30ClickListener {
    fun onImageTextType30Click(data : ImageTextSnippetDataType30)
}
