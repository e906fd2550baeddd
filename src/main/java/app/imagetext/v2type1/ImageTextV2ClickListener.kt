/*
 * Declares a callback receiving V2ImageTextSnippetDataType1 clicks, on top of ToggleListener's
 * callbacks.
 */
package app.imagetext.v2type1

import app.ui.callbacks.ToggleListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1

interface ImageTextV2ClickListener : ToggleListener {
    fun onImageTextType1V2Click(itemData: V2ImageTextSnippetDataType1?)

}
