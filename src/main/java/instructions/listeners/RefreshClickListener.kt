/*
 * A click calls onCloseClicked on the fragment's view model; with no view model, the click is
 * dropped.
 */
package instructions.listeners

import android.view.View
import com.library.zomato.ordering.instructions.view.InstructionsFragment

class RefreshClickListener(
    val fragment: InstructionsFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel?.onCloseClicked()
    }
}
