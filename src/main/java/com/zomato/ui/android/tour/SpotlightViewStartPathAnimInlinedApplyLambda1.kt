/*
 * Listener for the end of the spotlight path animation. When the path finishes, it fades the
 * title, subtitle and next button from 0 to 1 over the configured details duration, then marks all
 * three visible.
 */
package com.zomato.ui.android.tour

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import android.view.View
import android.widget.TextView

import app.tour.spotlight.model.FloatRect
import app.tour.spotlight.util.TourUtils

class SpotlightViewStartPathAnimInlinedApplyLambda1(private val spotlightView: SpotlightView, rect: FloatRect) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Title, subtitle and button fade in only after the path animation ends.
        spotlightView.titleText?.startAnimation(TourUtils.createFadeAnim(0f, 1f, spotlightView.config.detailsFadeAnimDuration))
        spotlightView.subtitleText?.startAnimation(TourUtils.createFadeAnim(0f, 1f, spotlightView.config.detailsFadeAnimDuration))
        // Touch stays blocked while the next button fades in and is released shortly after
        spotlightView.nextButton?.startAnimation(
            TourUtils.createFadeAnim(0f, 1f, spotlightView.config.detailsFadeAnimDuration,
                {spotlightView.disableTouch = true}, {
                    // Handler() binds to the current thread's Looper, so the delayed touch release
                    // runs on the thread that delivered this callback.
                    Handler().postDelayed({
                        spotlightView.disableTouch = false
                    }, 100L)
                })
        )
        // These are set in the same callback that starts the fades, so each view appears through
        // its 0 to 1 fade.
        spotlightView.titleText?.visibility = View.VISIBLE
        spotlightView.subtitleText?.visibility = View.VISIBLE
        spotlightView.nextButton?.visibility = View.VISIBLE
    }
}
