/*
 * Animator listener that reports an assisted-buying view when its animation starts. When the
 * animation ends, it stores the data's checksum in preferences.
 */
package app.pro.assistedbuying

import android.animation.Animator
import app.uikit.TrackingHelper
import app.utils.Prefs

class ChecksumSaveListener(val pillHolder: AssistedBuyingPillHolder) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        TrackingHelper.instance.trackAssistedBuyingView(pillHolder.assistedBuyingData)
    }

    override fun onAnimationEnd(animator: Animator) {
        // Nothing is stored if the data or its checksum is null; Android also calls this after a
        // cancel.
        val pillData = pillHolder.assistedBuyingData ?: return
        val checksum = pillData.checksum ?: return
        Prefs.putString("zpro_assisted_buying_checksum", checksum)
    }

    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
