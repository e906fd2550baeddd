package kit.ui.lib.snippets.organisms.common.listeners.imagetexttype2

import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2

/** Told when an image-text type 2 snippet is tapped. */
interface ImageTextType2Interaction {
    fun onImageTextType2Click(dataType: ImageTextSnippetDataType2)
}
