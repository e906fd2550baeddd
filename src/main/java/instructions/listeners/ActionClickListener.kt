/*
 * Passes each view click to the fragment's view model as an action click, carrying data and no
 * item; with no view model the click is dropped.
 */
package instructions.listeners

import android.view.View
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.zomato.ui.lib.data.action.ActionItemData

class ActionClickListener(
    val data: ActionItemData,
    val fragment: InstructionsFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel?.onActionItemClicked(data, null)
    }
}
