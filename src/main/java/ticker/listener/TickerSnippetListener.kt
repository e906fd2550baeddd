/*
 * Declares the click callback for type-2 ticker snippets, which receives nullable snippet data.
 */
package ticker.listener

import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data

interface TickerSnippetListener {

    fun onZTickerSnippetType2Click(snippetData: ZTickerSnippetType2Data?)
}
