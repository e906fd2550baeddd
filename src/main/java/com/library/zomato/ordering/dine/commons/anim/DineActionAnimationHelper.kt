/*
 * Runs a timed progress action with a cancel option, holding every view weakly so that collected
 * views are simply skipped. startAnimation fills the title and progress bar from a
 * DineActionProgressData and builds an ObjectAnimator for the bar. It then cross-fades from view1
 * to view2 and starts the animator only after that fade ends. Tapping cancel detaches and stops
 * the animator, fades back to view1, tracks the click and calls the data's cancel callback.
 */
package com.library.zomato.ordering.dine.commons.anim

import android.animation.ObjectAnimator
import android.view.View
import app.utils.ResourceHelper
import app.tracking.trackClick
import com.zomato.ui.lib.uitracking.trackImpression
import app.dine.checkout.cart.anim.BottomButtonAnimatorListener
import app.uikit.TrackingHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZProgressBar
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.setZTextData
import java.lang.ref.WeakReference

class DineActionAnimationHelper(
    private val title: WeakReference<ZTextView>,
    private val progressBar: WeakReference<ZProgressBar>,
    private val cancelButton: WeakReference<ZButton>,
    private val view1: WeakReference<View>,
    private val view2: WeakReference<View>
) {
    // Cross-fades between the two views; onEnd runs once the second view has faded in.
    fun animateBottomButtonAndPlaceOrderContainer(showSecondary: Boolean, onEnd: () -> Unit = {}) {
        // If either view has been collected, nothing runs and onEnd is never called, so
        // startAnimation's progress animator never starts.
        view1.get()?.let { primary ->
            view2.get()?.let { secondary ->
                if (showSecondary) {
                    // The incoming view is made visible at alpha 0 so that its fade-in can be
                    // seen; the outgoing view fades from whatever alpha it has now.
                    secondary.alpha = 0f
                    secondary.visibility = View.VISIBLE
                } else {
                    primary.alpha = 0f
                    primary.visibility = View.VISIBLE
                }

                primary.animate()
                    .alpha(if (showSecondary) 0f else 1f)
                    .setDuration(200)
                    .withEndAction {
                        // The faded-out primary is set to GONE only when the fade finishes, so it
                        // stops taking layout space without vanishing abruptly.
                        if (showSecondary) {
                            primary.visibility = View.GONE
                        }
                    }
                    .start()

                secondary.animate()
                    .alpha(if (showSecondary) 1f else 0f)
                    .setDuration(200)
                    .withEndAction {
                        // onEnd fires only on the forward fade; on the way back the secondary view
                        // is hidden instead.
                        if (showSecondary) {
                            onEnd.invoke()
                        } else {
                            secondary.visibility = View.GONE
                        }
                    }
                    .start()
            }
        }
    }

    fun startAnimation(data: DineActionProgressData) {
        title.get()?.setZTextData(data.title)
        progressBar.get()?.max = data.maxProgress
        progressBar.get()?.progress = data.startProgress
        progressBar.get()?.setGradientColor(listOf(data.progressStartColor, data.progressEndColor))

        // Everything below depends on the cancel button, so if it has been collected no progress
        // animation is set up.
        cancelButton.get()?.let { cb ->
            cb.updateVisibility(data.cancelButton, R.dimen.dimen_0)
            ViewUtils.setViewSize(cb, ResourceHelper.getDimensionPixelOffset(com.library.zomato.ordering.R.dimen.size_34))

            val progressBar = this.progressBar.get()
            val secondarySectionLayout = view2.get()

            // The animator stays null when the bar or view2 is gone, and the null-safe calls below
            // then skip starting or cancelling it.
            val animation = if (progressBar == null || secondarySectionLayout == null) null else {
                // For example, start 0, max 100 and time 3000 move the bar from 0 to 100 in three
                // seconds through its progress setter.
                ObjectAnimator.ofInt(progressBar, "progress", data.startProgress, data.maxProgress).apply {
                    duration = data.time
                    addListener(BottomButtonAnimatorListener(secondarySectionLayout, progressBar, this@DineActionAnimationHelper, data))
                }
            }

            cb.setOnClickListener {
                // Listeners are removed before cancel because ObjectAnimator.cancel also notifies
                // onAnimationCancel and onAnimationEnd.
                animation?.listeners?.clear()
                animation?.cancel()
                animateBottomButtonAndPlaceOrderContainer(showSecondary = false)
                TrackingHelper.trackClick(data.cancelButton)
                data.animCancelLambda()
            }
            // Progress and impression tracking begin only after view2 has fully faded in, 200 ms
            // later.
            animateBottomButtonAndPlaceOrderContainer(showSecondary = true) {
                animation?.start()
                TrackingHelper.trackImpression(data)
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
