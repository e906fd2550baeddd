/*
 * Callbacks for a type-32 snippet's body click and action-button click. Both default to empty
 * bodies.
 */
package snippets.imagetext.v2type32

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32

interface V2ImageTextSnippetListener {

    fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {

    }

    fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {

    }
}
