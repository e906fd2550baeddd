/*
 * Callbacks for a type-33 snippet's tap and cross-button tap, both taking nullable data, on top of
 * DeeplinkListener.
 */
package ui.snippet.imagetext33

import app.ui.callbacks.DeeplinkListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33

interface ImageTextType33Interaction : DeeplinkListener {
    fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33?)
    fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33?)
}
