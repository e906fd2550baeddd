package kit.ui.lib.snippets.organisms.common.listeners.imagetexttype5

import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5

/** Told when an image-text type 5 snippet is tapped. */
interface ImageTextType5Interaction {
    fun onImageTextType5Click(data: ImageTextSnippetDataType5?)
}
