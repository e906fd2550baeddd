/*
 * Callback a host implements to receive the clicked type-29 snippet's data.
 */
package app.ui.snippet.v2imagetext29

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29

interface V2ImageTextInteraction {
    fun onSnippetClick(data: V2ImageTextSnippetDataType29?)
}
