/*
 * Declares the callbacks the type-14 image-text view uses for button taps, subtitle tail taps and
 * impressions, each passing the bound data.
 */
package app.ui.imagetext.type14

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14

interface ImageTextType14Listener {
    fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?)
    fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?)
    fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?)
}
