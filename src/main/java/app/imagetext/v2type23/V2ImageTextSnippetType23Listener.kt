/*
 * Declares the callbacks a type 23 snippet uses for clicks and for failed increments and
 * decrements.
 */
package app.imagetext.v2type23

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23

interface V2ImageTextSnippetType23Listener {
    /**
     * ClickListener always passes false explicitly, so the default applies only to other callers.
     */
    fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, shouldExpand: Boolean = false)
    fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?)
    fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?)
}
