/*
 * Item view model for switch rows of nullable switch data; it keeps a listener for switch taps and
 * check changes.
 */
package app.menu.zswitch

import app.ui.listing.BaseItemViewModel
import com.library.tonguestun.faworderingsdk.menu.rv.zswitch.ZSwitchItemData

class ZSwitchViewHolder(val listener: ZSwitchListener) :
    BaseItemViewModel<ZSwitchItemData?>() {

    interface ZSwitchListener {
        fun onSwitchTapped()
        fun onSwitchChanged(isChecked: Boolean, id: String?)
    }
}
