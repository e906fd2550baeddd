/*
 * Declares click callbacks for the header, subtitle, bottom button and right text of a snippet,
 * each receiving the tapped CrystalSnippetDataType1 item.
 */
package app.snippets.crystal.callback

import com.library.zomato.ordering.crystalrevolution.snippets.type1.CrystalSnippetDataType1

interface CrystalSnippetCallback {
    fun onHeaderClicked(item: CrystalSnippetDataType1)
    fun onSubtitleClicked(item: CrystalSnippetDataType1)
    fun onBottomButtonClicked(item: CrystalSnippetDataType1)
    fun onRightTextClicked(item: CrystalSnippetDataType1)
}
