/*
 * Bridges stepper clicks to MenuItemDelegate.ItemCountListener. Each click changes the quantity of
 * the view model's current item by one in place, then reports both counts, the price and the item.
 */
package app.menu.delegate.menuitem

import com.zomato.ui.lib.molecules.ZStepper

internal class QuantityStepperListener(
    private val viewModel: MenuItemViewModel,
    private val listener: MenuItemDelegate.ItemCountListener?
) : ZStepper.StepperInterface {

    override fun onRemoveClicked() {
        viewModel.item?.let {
            // Example: quantity 1 becomes 0 and is reported as new 0, old 1; with no item bound,
            // the click is dropped.
            val oldQuantity = it.quantity
            val newQuantity = it.quantity - 1
            it.quantity = it.quantity - 1
            listener?.onItemCountChanged(it.itemId, it.counterId, newQuantity,
                oldQuantity, it.price, it)
        }
    }

    override fun onAddClicked() {
        viewModel.item?.let {
            val oldQuantity = it.quantity
            val newQuantity = it.quantity + 1
            it.quantity = it.quantity + 1
            listener?.onItemCountChanged(it.itemId, it.counterId, newQuantity,
                oldQuantity, it.price, it)
        }
    }

    override fun onMaxCountReached() {

    }

}
