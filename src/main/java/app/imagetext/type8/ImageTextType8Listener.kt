/*
 * Declares the tap callback that the type 8 image-text view reports.
 */
package app.imagetext.type8

import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8

interface ImageTextType8Listener {
    fun onImageTextType8Click(data: ImageTextSnippetDataType8?)
}
