/*
 * Callbacks that a type 18 image-text view uses to report taps and first impressions of its item.
 */
package app.snippets.imagetext.type18

import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18

interface ImageTextType18Listener {
    fun onImageTextType18Click(snippetData: ImageTextSnippetDataType18?)

    fun onImageTextType18Impression(snippetData: ImageTextSnippetDataType18?)
}
