/*
 * Callbacks that V2ImageTextSnippetView invokes, one for a tap on the whole card and one for the
 * copy icon.
 */
package app.ui.snippet.imagetext.v2

import android.view.View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20

interface V2SnippetInteraction {

    fun onZV2ImageTextSnippetType20Clicked(v: View, data: V2ImageTextSnippetDataType20?)

    fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?)

}
