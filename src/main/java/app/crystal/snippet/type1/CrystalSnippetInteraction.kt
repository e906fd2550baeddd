/*
 * Declares the click callbacks a crystal snippet view invokes; each receives the whole
 * CrystalSnippetDataType1 item that was bound.
 */
package app.crystal.snippet.type1

import com.library.zomato.ordering.crystalrevolution.snippets.type1.CrystalSnippetDataType1

interface CrystalSnippetInteraction {
    fun onImageClick(item: CrystalSnippetDataType1)
    fun onSnippetClick(item: CrystalSnippetDataType1)
    fun onRightButtonClick(item: CrystalSnippetDataType1)
    fun onBottomButtonClick(item: CrystalSnippetDataType1)
}
