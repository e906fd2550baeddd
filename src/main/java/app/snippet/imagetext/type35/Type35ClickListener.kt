/*
 * Callback through which Type35View hands back its bound data when a clickable snippet is tapped.
 */
package app.snippet.imagetext.type35

import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35

interface Type35ClickListener {

    fun onImageTextType35Click(snippetData: ImageTextSnippetDataType35)
}
