/*
 * A singleton no-argument callback whose invocation does nothing.
 */
package com.zomato.ui.android.tour.utils

object TourUtilsFadeAnim2 : () -> Unit {
    override fun invoke() {
    }
}
