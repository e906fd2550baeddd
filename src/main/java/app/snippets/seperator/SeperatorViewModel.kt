/*
 * Holds a separator item for data binding and refreshes the layout each time an item is set.
 */
package app.snippets.seperator

import com.library.tonguestun.faworderingsdk.viewrender.seperator.ViewSeperatorData
import ui.rv.snap.BaseViewModel

class SeperatorViewModel : BaseViewModel<Any?>() {

    @JvmField
    var data: ViewSeperatorData? = null

    override fun setItem(item: Any?) {
        data = item as ViewSeperatorData?
        notifyChange()
    }
}
