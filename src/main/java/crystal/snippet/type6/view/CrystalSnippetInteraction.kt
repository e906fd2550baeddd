/*
 * Callback contract that the type-6 snippet view uses to report a tap on the whole item or on one
 * of its action controls.
 */
package crystal.snippet.type6.view

import com.library.zomato.ordering.crystalrevolution.snippets.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.data.action.ActionItemData

interface CrystalSnippetInteraction {
    fun onItemClick(snippetData: CrystalSnippetDataType6)
    fun onActionClick(actionItem: ActionItemData?, snippetData: CrystalSnippetDataType6)
}
