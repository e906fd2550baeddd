/*
 * Keeps the current UnlockHeaderItem; data is never null, even before the first setItem call.
 */
package app.red.unlock

import app.alvotia.items.UnlockHeaderItem
import ui.rv.snap.BaseViewModel

class LottieVM : BaseViewModel<UnlockHeaderItem>() {

    var data = UnlockHeaderItem("", "", "", "", "")

    override fun setItem(item: UnlockHeaderItem) {
        this.data = item
        notifyChange()
    }

}
