/*
 * Sends taps on a type-6 crystal snippet to the fragment's view model as the snippet's click
 * action, with the snippet as data.
 */
package instructions.listeners

import com.library.zomato.ordering.crystalrevolution.snippets.type6.CrystalSnippetDataType6
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.zomato.ui.lib.data.action.ActionItemData
import crystal.snippet.type6.view.CrystalSnippetInteraction

class CrystalSnippetListener(private val fragment: InstructionsFragment) :
    CrystalSnippetInteraction {
    override fun onItemClick(data: CrystalSnippetDataType6) {
        // A null view model drops the click.
        fragment.viewModel?.onActionItemClicked(data.clickAction, data)
    }

    /**
     * Both actionData and proData are ignored, so a tap on the snippet's action button has no
     * effect through this listener.
     */
    override fun onActionClick(actionData: ActionItemData?, proData: CrystalSnippetDataType6) {

    }

}
