/*
 * No-op two-argument callback that ignores its Int and NextTouch.
 */
package com.zomato.ui.android.tour

import com.zomato.ui.android.tour.models.NextTouch

object SpotlightViewNextListenerClosure : (Int, NextTouch) -> Unit {
    override fun invoke(p1: Int, p2: NextTouch) {}
}
