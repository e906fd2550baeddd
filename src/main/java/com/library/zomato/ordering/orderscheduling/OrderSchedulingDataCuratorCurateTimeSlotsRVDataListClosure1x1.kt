/*
 * A callback that takes a ZTextView and does nothing with it.
 */
package com.library.zomato.ordering.orderscheduling

import com.zomato.ui.lib.atom.ZTextView

object OrderSchedulingDataCuratorCurateTimeSlotsRVDataListClosure1x1 : (ZTextView) -> Unit {
    override fun invoke(p1: ZTextView) {}
}
