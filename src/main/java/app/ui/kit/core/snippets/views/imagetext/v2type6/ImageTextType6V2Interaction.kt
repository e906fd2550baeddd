/*
 * Callback fired when a v2 type-6 snippet is tapped; data may be null.
 */
package app.ui.kit.core.snippets.views.imagetext.v2type6

import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6

interface ImageTextType6V2Interaction {
    fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?)
}
