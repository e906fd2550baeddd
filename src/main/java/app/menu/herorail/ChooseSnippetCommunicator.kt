/*
 * Callback pair through which a snippet choice reports being selected or deselected.
 */
package app.menu.herorail

import com.library.zomato.ordering.menucart.models.ChooseSnippetItemData

interface ChooseSnippetCommunicator {
    fun onSnippetSelected(data: ChooseSnippetItemData)
    fun onSnippetDeselected(data: ChooseSnippetItemData)
}
