/*
 * Callback for ImageTextV2Type3View: a whole-card click plus what ToggleListener declares, which
 * the view's toggle button receives.
 */
package ui.snippet.imagetext

import app.ui.callbacks.ToggleListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3

interface ImageTextSnippetInteraction:ToggleListener {

    fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?)
}
