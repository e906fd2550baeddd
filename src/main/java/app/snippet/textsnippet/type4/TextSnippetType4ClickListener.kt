/*
 * The tap callback for TextSnippetType4View, which receives the view's stored data, or null before
 * setData.
 */
package app.snippet.textsnippet.type4

import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data

interface TextSnippetType4ClickListener {

    fun onSnippetClicked(data: TextSnippetType4Data?)
}
