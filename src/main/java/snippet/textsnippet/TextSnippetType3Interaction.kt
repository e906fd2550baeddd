/*
 * Lets a host react to taps on a type 3 text snippet, receiving data that may be null.
 */
package snippet.textsnippet

import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

interface TextSnippetType3Interaction {
    fun onTextSnippetType3Click(data: TextSnippetType3Data?)
}
