/*
 * View holder that installs its own stepper handler on the view model when it is constructed. Add
 * and remove change the bound item's quantity by one and report the change through
 * QuantityListener, which, unlike ItemCountListener, receives no item reference.
 */
package app.menu.delegate.menuitem

import app.orderrating.ui.MenuItemBinding
import ui.rv.snap.BaseViewHolder
import com.library.tonguestun.faworderingsdk.menu.rv.menuitem.MenuItemData
import com.zomato.ui.lib.molecules.ZStepper

class MenuItemViewHolder(binding : MenuItemBinding, viewModel: MenuItemViewModel, private val listener: QuantityListener?)
    : BaseViewHolder<MenuItemData?, MenuItemViewModel>(binding,viewModel) {

    interface QuantityListener {
        fun onQuantityChanged(
            itemId: String,
            counterId: String,
            newQuantity: Int,
            oldQuantity: Int,
            price: Double
        )
    }
    init {
        // This replaces any listener already on the view model, so this handler takes precedence
        // over one set before construction.
        viewModel.listener = object : ZStepper.StepperInterface{
            override fun onRemoveClicked() {
                viewModel.item?.let {
                    // Example: quantity 3 gives old 3 and new 2. The item is changed before the
                    // listener is told, and nothing happens when no item is bound.
                    val oldQuantity = it.quantity
                    val newQuantity = it.quantity - 1
                    it.quantity = it.quantity - 1
                    listener?.onQuantityChanged(it.itemId, it.counterId, newQuantity,
                        oldQuantity, it.price)
                }
            }

            override fun onAddClicked() {
                viewModel.item?.let {
                    val oldQuantity = it.quantity
                    val newQuantity = it.quantity + 1
                    it.quantity = it.quantity + 1
                    listener?.onQuantityChanged(it.itemId, it.counterId, newQuantity,
                        oldQuantity, it.price)
                }
            }

            override fun onMaxCountReached() {

            }

        }

    }



    companion object
}
