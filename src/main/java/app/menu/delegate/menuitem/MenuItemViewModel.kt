/*
 * Holds the bound MenuItemData and acts as the stepper's interface: add and remove go through only
 * for an enabled item and are then delegated to listener.
 */
package app.menu.delegate.menuitem

import ui.rv.snap.BaseViewModel
import com.library.tonguestun.faworderingsdk.menu.rv.menuitem.MenuItemData
import com.zomato.ui.lib.molecules.ZStepper

class MenuItemViewModel(
    var listener : ZStepper.StepperInterface? = null
) : BaseViewModel<Any?>(), ZStepper.StepperInterface {

    var item: MenuItemData? = null

    /**
     * Forwarded whatever the item's enabled state.
     */
    override fun onMaxCountReached() {
        listener?.let {
            it.onMaxCountReached()
        }
    }

    override fun onRemoveClicked() {
        item?.let {
            if(item!!.isEnabled){
                // The listener runs first, so the quantity has already changed before the refresh
                // below; clicks are ignored when the item is missing or disabled.
                listener?.onRemoveClicked()
                // refresh the dependent bindable properties
                notifyPropertyChanged(495)
                notifyPropertyChanged(324)
            }
        }
    }

    override fun onAddClicked() {
        item?.let {
            if(item!!.isEnabled){
                listener?.onAddClicked()
                // refresh the dependent bindable properties
                notifyPropertyChanged(495)
                notifyPropertyChanged(324)
            }
        }
    }

    override fun setItem(item: Any?) {
        this.item = item as MenuItemData?
        notifyChange()
    }
}
