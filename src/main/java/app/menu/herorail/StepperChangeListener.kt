/*
 * Adapts stepper events into cart callbacks, building a fresh check label from the same item and
 * customisation data for each event.
 */
package app.menu.herorail

import app.menucart.listeners.CartItemActionListener
import app.utils.ListUtils
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperCustomisationData
import com.zomato.ui.lib.molecules.ZStepper

class StepperChangeListener(val item: com.library.zomato.ordering.data.ZMenuItem?,
                            val data: StepperCustomisationData,
                            val listener: CartItemActionListener) : ZStepper.StepperInterface {
    /**
     * Reaching the max count reports an add, remove reports a removal and add reports an update;
     * item may be null and is passed to ListUtils as is.
     */
    override fun onMaxCountReached() {
        listener.onItemAdded(ListUtils.createCheckLabel(item, data))
    }

    override fun onRemoveClicked() {
        listener.onItemRemoved(ListUtils.createCheckLabel(item, data))
    }

    override fun onAddClicked() {
        listener.onItemUpdated(ListUtils.createCheckLabel(item, data))
    }
}
