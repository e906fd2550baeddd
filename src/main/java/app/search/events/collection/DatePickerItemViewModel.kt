/*
 * Holds the DateItem shown by one date picker row; its DelayedClickListener callback calls the
 * optional listener's onItemClick without passing the view, and setItem stores the item and calls
 * notifyChange.
 */
package app.search.events.collection

import android.view.View
import app.delayclick.DelayedClickListener
import app.search.dates.model.DateItem
import ui.rv.snap.BaseViewModel

class DatePickerItemViewModel(val listener: DatePickerListener?) : BaseViewModel<Any?>() {
    var item: DateItem? = null
    val clickHandler: DelayedClickListener = DelayedClickListener(object : DelayedClickListener.ClickCallback {
        override fun onClick(v: View?) {
            listener?.onItemClick()
        }
    })

    interface DatePickerListener {

        fun onItemClick()
    }

    override fun setItem(item: Any?) {
        // A null item is accepted, but any value that is not a DateItem makes this cast throw.
        this.item = item as DateItem?
        notifyChange()
    }
}
