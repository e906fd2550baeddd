/*
 * Callback that re-enables touch handling on its SpotlightView when invoked.
 */
package com.zomato.ui.android.tour

class SpotlightViewFadeInParentClosure(private val spotlightView: SpotlightView) : () -> Unit {
    override fun invoke() {
        spotlightView.disableTouch = false
    }
}
