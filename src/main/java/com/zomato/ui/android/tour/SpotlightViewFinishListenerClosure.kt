/*
 * No-op zero-argument callback; invoking it has no effect.
 */
package com.zomato.ui.android.tour

object SpotlightViewFinishListenerClosure : () -> Unit {
    override fun invoke() {}
}
