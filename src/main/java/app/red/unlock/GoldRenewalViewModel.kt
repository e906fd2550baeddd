/*
 * Stores the ActionLinkItem, null allowed, and notifies on each setItem; listener receives renew
 * taps as an action string.
 */
package app.red.unlock

import app.alvotia.items.ActionLinkItem
import ui.rv.snap.BaseViewModel

class GoldRenewalViewModel : BaseViewModel<ActionLinkItem?>() {

    var data: ActionLinkItem? = null

    var listener: RenewActionListener? = null

    override fun setItem(item: ActionLinkItem?) {
        data = item
        notifyChange()
    }

    interface RenewActionListener {
        fun onRenewTap(action: String)
    }

}
