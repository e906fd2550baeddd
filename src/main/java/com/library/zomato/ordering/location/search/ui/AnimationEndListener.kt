package com.library.zomato.ordering.location.search.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Ends the map's slide animation: once a hide animation is over the view is gone, so it no longer
 * takes touches; after a show it stays visible.
 */
class AnimationEndListener(private val show: Boolean, private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (!show) {
            view.visibility = View.GONE
        }
    }
}
