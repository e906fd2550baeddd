/*
 * Callback V2Type9View's bottom button uses to hand back the bound snippet data after entering the
 * loading state.
 */
package app.snippet.imagetext.v2type9

import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9

interface V2Type9ClickListener {
    fun onImageTextType9V2Click(snippetData: V2ImageTextSnippetDataType9)
}
