/*
 * Callback invoked with the clicked type-19 snippet data, which may be null.
 */
package snippets.imagetext.v2type19

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19

interface V2ImageTextType19Interaction {
    fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?)
}
