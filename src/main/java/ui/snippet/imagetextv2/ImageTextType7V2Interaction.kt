package ui.snippet.imagetextv2

import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7

/**
 * An interaction class used for listening to click events on
 * ImageTextType7V2View
 */
interface ImageTextType7V2Interaction {
    /**
     * Called when the view receives a click
     * @param data the received snippet data
     */
    fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?)
}
