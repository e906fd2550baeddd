/*
 * Callback that receives the whole snippet data when its button is clicked.
 */
package crystal.snippet.type4

import com.library.zomato.ordering.crystalrevolution.snippets.type4.CrystalSnippetDataType4

interface CrystalSnippetInteraction {
    fun onButtonClick(data: CrystalSnippetDataType4)
}
