/*
 * Adapts Animation.AnimationListener so only the end of an animation runs the given callback, and
 * start and repeat do nothing.
 */
package com.application.zomato.newRestaurant.evdaVan.view

import android.view.animation.Animation

class AnimationEndListener(private val onAnimationFinished: () -> Unit) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) = Unit

    override fun onAnimationEnd(animation: Animation?) {
        onAnimationFinished.invoke()
    }

    override fun onAnimationStart(animation: Animation?) = Unit
}
