/*
 * Completion callback for the intro fade-out: restores touch, advances a step only when asked,
 * then unlocks the spotlight and detaches its container.
 */
package com.zomato.ui.android.tour

class SpotlightViewFadeOutIntroAnimClosure(private val spotlightView: SpotlightView, private val invokeEndListener: Boolean) :
    () -> Unit {
    override fun invoke() {
        spotlightView.disableTouch = false
        if(invokeEndListener) {
            spotlightView.showNextStep()
        }
        spotlightView.isLocked = false
        spotlightView.removeView(spotlightView.container)
    }
}
