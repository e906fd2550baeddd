/*
 * Forwards stepper add, remove and max-count events to the holder's listener, reading the holder's
 * menuItem at click time.
 */
package app.menu.herorail

import app.utils.ListUtils
import com.zomato.ui.lib.molecules.ZStepper

class MenuItemStepperListener(private val holder: MenuItemViewHolder) : ZStepper.StepperInterface {

    override fun onAddClicked() {
        // Clicks before a menuItem is bound are dropped.
        if (holder.menuItem != null) {
            holder.listener.addItem(holder.menuItem!!,
                                    holder.adapterPosition)
        }
    }

    override fun onRemoveClicked() {
        if (holder.menuItem != null) {
            holder.listener.removeItem(holder.menuItem!!,
                                       holder.adapterPosition)
        }
    }

    /**
     * Fires even with no menuItem, passing the id through ListUtils.nullToEmpty.
     */
    override fun onMaxCountReached() {
        holder.listener.onMaxQuantityReached(ListUtils.nullToEmpty(
            holder.menuItem?.id))
    }
}
