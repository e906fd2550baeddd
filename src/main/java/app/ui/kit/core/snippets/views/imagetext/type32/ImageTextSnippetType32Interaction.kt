/*
 * Callback fired when a type-32 snippet's bottom button is tapped; item may be null.
 */
package app.ui.kit.core.snippets.views.imagetext.type32

import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32

interface ImageTextSnippetType32Interaction {
    fun onSnippetType32BottomButtonClicked(item: ImageTextSnippetDataType32?)
}
