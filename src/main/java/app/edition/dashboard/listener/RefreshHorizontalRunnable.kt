/*
 * Runnable that finds the first HorizontalRvData row in the dashboard adapter. It notifies that
 * row with a HorizontalPositionPayload carrying the given position, so only a partial rebind is
 * requested.
 */
package app.edition.dashboard.listener

import app.rv.holders.horizontal.payload.HorizontalPositionPayload
import com.zomato.library.edition.dashboard.views.EditionDashboardFragment
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData

class RefreshHorizontalRunnable(private val fragment: EditionDashboardFragment, private val position: Int) : Runnable {
    override fun run() {
        val index = fragment.adapter.items.indexOfFirst { it is HorizontalRvData }
        fragment.adapter.notifyItemChanged(index, HorizontalPositionPayload(position))
    }

}
