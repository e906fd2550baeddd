/*
 * Keeps the IconTitleItem, which may be null, and signals observers on each setItem call.
 */
package app.red.unlock

import app.alvotia.items.IconTitleItem
import ui.rv.snap.BaseViewModel

class GoldDisclaimerViewModel : BaseViewModel<IconTitleItem?>() {

    var data: IconTitleItem? = null
    override fun setItem(item: IconTitleItem?) {
        data = item
        notifyChange()
    }
}
