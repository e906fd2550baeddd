/*
 * Shared no-op callback with no arguments; invoking it does nothing.
 */
package com.zomato.ui.android.tour

object SpotlightViewRemoveViewFromActivityClosure: () -> Unit {
    override fun invoke() {}
}
