/*
 * Singleton callback that takes a step position and does nothing.
 */
package com.zomato.ui.android.tour

object TourManagerSetSkipListenerClosure : (Int) -> Unit {
    override fun invoke(position: Int) {
    }
}
