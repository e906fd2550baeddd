/*
 * Singleton no-op callback with the finish listener's () -> Unit shape.
 */
package com.zomato.ui.android.tour

object TourManagerSetFinishListenerClosure : () -> Unit {
    override fun invoke() {}
}
