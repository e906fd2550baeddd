/*
 * Adds the type 2 snippet click callback on top of ToggleListener's toggle callbacks.
 */
package app.imagetext.v2type2

import app.ui.callbacks.ToggleListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2

interface V2ImageTextSnippetType2Listener : ToggleListener {

    fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?)
}
