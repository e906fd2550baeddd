/*
 * Holds a toggle's button data: isExpanded is just the enabled flag, and its setter notifies the
 * binding of that one property.
 */
package app.toggle

import app.ui.buttons.data.ButtonViewData
import app.ui.listing.ToggleItemViewModel

class ToggleViewModel(listener: ToggleListener?) : ToggleItemViewModel<ButtonViewData>(listener) {

    var enabled = true

    /** The button's data as the button binding reads it: the item set last. */
    @JvmField
    var buttonData: ButtonViewData? = null

    override var isExpanded: Boolean
        get() = enabled
        set(value) {
            enabled = value
            notifyPropertyChanged(325)
        }

    /**
     * A new item always starts enabled and is stored as both item and buttonData; notifyChange
     * then refreshes every bound property.
     */
    override fun setItem(item: ButtonViewData) {
        enabled = true
        this.item = item
        buttonData = item
        notifyChange()
    }

    interface ToggleListener : ToggleItemViewModel.ToggleListener {
        fun onItemChanged(item: ButtonViewData)
    }
}
