package kit.ui.lib.snippets.organisms.common.listeners.v2imagetexttype10

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10

/** Told when a v2 image-text type 10 snippet's action or its bottom button is tapped. */
interface V2ImageTextType10Interaction {
    fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?)
    fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?)
}
