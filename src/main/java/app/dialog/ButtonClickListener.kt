/*
 * Forwards each click to OrderScheduleSelectorFragment.onActionClicked with the fragment and the
 * button data, possibly null, captured when the listener was built.
 */
package app.dialog

import android.view.View
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.zomato.ui.lib.data.button.ButtonData

class ButtonClickListener(
    private val fragment: OrderScheduleSelectorFragment,
    private val button: ButtonData?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        OrderScheduleSelectorFragment.onActionClicked(fragment, button)
    }
}
