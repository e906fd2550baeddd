package app.menu.herorail

import com.zomato.ui.lib.molecules.ZStepper

/**
 * Routes a dish row's stepper taps to the row's listener, for the item the row holds at tap time;
 * taps before the first bind do nothing.
 */
class StepperInterfaceRouter(private val holder: MenuItemViewHolder2) : ZStepper.StepperInterface {

    override fun onAddClicked() {
        holder.viewModel.item?.let { holder.listener.addItem(it, holder.adapterPosition) }
    }

    override fun onRemoveClicked() {
        holder.viewModel.item?.let { holder.listener.removeItem(it, holder.adapterPosition) }
    }

    override fun onMaxCountReached() {
        holder.listener.onMaxQuantityReached(holder.viewModel.item?.id.orEmpty())
    }
}
