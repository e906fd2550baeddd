/*
 * Behaves like ButtonClickListener: each click passes the fragment and the captured, possibly
 * null, button data to OrderScheduleSelectorFragment.onActionClicked.
 */
package app.dialog

import android.view.View
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.zomato.ui.lib.data.button.ButtonData

class FragmentButtonClickListener(
    private val fragment: OrderScheduleSelectorFragment,
    private val button: ButtonData?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        OrderScheduleSelectorFragment.onActionClicked(fragment, button)
    }
}
