/*
 * No-op one-argument callback; the Int it receives is ignored.
 */
package com.zomato.ui.android.tour

object SpotlightViewSkipListenerClosure : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
