/*
 * A delayed click runs the view model's primary action, then its detail action.
 */
package app.ui.listing

import android.view.View
import app.delayclick.DelayedClickListener

class ActionClickListener(
    private val viewModel: BaseHrvRestaurantViewModel<*>
) : DelayedClickListener.ClickCallback {

    override fun onClick(v: View?) {
        viewModel.onPrimaryClick()
        viewModel.onDetailClick()
    }
}
