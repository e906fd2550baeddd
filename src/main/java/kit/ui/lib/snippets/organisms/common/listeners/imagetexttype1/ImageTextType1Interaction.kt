package kit.ui.lib.snippets.organisms.common.listeners.imagetexttype1

import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1

/** Told when an image-text type 1 snippet is tapped. */
interface ImageTextType1Interaction {
    fun onImageTextType1Click(dataType: ImageTextSnippetDataType1)
}
