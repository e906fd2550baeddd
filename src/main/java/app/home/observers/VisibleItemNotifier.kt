/*
 * Runnable that rebinds one adapter position with a CompletelyVisiblePayload holding the
 * visibility flag, so the update can be posted and run later.
 */
package app.home.observers

import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.CompletelyVisiblePayload

class VisibleItemNotifier(
    private val adapter: UniversalAdapter,
    private val position: Int,
    private val isVisible: Boolean
) : Runnable {
    override fun run() {
        adapter.notifyItemChanged(position, CompletelyVisiblePayload(isVisible))
    }
}
