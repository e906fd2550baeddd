/*
 * Callback receiving the data of a clicked V2 type-28 snippet, possibly null.
 */
package snippet.imagetext.v2type28

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28

interface V2ImageTextType28Listener {
    fun onV2ImageTextType28Click(data: V2ImageTextSnippetDataType28?)
}
