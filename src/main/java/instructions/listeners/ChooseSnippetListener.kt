/*
 * Relays a chosen snippet to the fragment's view model: it first records the selection, then runs
 * the item's click action with the item as its data. Deselecting does nothing.
 */
package instructions.listeners

import app.menu.herorail.ChooseSnippetCommunicator
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.menucart.models.ChooseSnippetItemData

class ChooseSnippetListener(private val fragment: InstructionsFragment) :
    ChooseSnippetCommunicator {
    override fun onSnippetSelected(item: ChooseSnippetItemData) {
        fragment.viewModel?.onChooseItemSelected(item)
        fragment.viewModel?.onActionItemClicked(item.clickAction ,item)
    }

    override fun onSnippetDeselected(item: ChooseSnippetItemData) {

    }

}
