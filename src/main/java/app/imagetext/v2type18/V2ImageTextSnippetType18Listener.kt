/*
 * Declares the callback a type 18 snippet view invokes with its bound data on click.
 */
package app.imagetext.v2type18

import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18

interface V2ImageTextSnippetType18Listener {
    fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?)
}
