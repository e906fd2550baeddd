/*
 * Holds one nitro overlay item for data binding and tells the layout to re-read it whenever an
 * item is set.
 */
package app.snippets.nitrooverlay

import com.library.tonguestun.faworderingsdk.viewrender.nitrooverlay.NitroOverlayRvData
import ui.rv.snap.BaseViewModel

class NitroOverlayViewModel : BaseViewModel<Any?>() {
    var data: NitroOverlayRvData? = null

    override fun setItem(item: Any?) {
        // A null item is ignored, which leaves the previous data on screen.
        item ?: return
        data = item as NitroOverlayRvData

        notifyChange()
    }
}
