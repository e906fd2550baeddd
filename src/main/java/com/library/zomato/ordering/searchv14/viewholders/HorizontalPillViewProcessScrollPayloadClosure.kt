/*
 * Scrolls a HorizontalPillView's pill list to the position in a ScrollToPayload when invoked,
 * either smoothly or at once depending on the payload's smoothScroll flag. If pillRv cannot be
 * found, nothing happens.
 */
package com.library.zomato.ordering.searchv14.viewholders

import app.rv.holders.HorizontalListRenderer
import com.library.zomato.ordering.R
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView

class HorizontalPillViewProcessScrollPayloadClosure(private  val pillView: HorizontalPillView,
                       private val payload: HorizontalListRenderer.HorizontalListPayload.ScrollToPayload) : Function0<Unit> {
    override fun invoke() {
        if (payload.smoothScroll) {
            pillView.findViewById<ZTouchInterceptRecyclerView>(R.id.pillRv)?.smoothScrollToPosition(payload.position)
        } else {
            pillView.findViewById<ZTouchInterceptRecyclerView>(R.id.pillRv)?.scrollToPosition(payload.position)
        }
    }
}
