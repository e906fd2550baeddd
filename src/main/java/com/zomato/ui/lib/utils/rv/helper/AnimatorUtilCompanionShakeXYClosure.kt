/*
 * Sets up an ObjectAnimator for a back-and-forth shake. Each leg runs half the given duration and
 * direction reverses on every repeat.
 */
package com.zomato.ui.lib.utils.rv.helper

import android.animation.ObjectAnimator
import android.animation.ValueAnimator

class AnimatorUtilCompanionShakeXYClosure(
    private val duration: Long, private val repeatCount: Int
) : Function1<ObjectAnimator, Unit> {
    override fun invoke(setDefaultValues: ObjectAnimator) {
        setDefaultValues.apply {
            this.duration = this@AnimatorUtilCompanionShakeXYClosure.duration / 2
            // The animator repeats after its first run, so subtracting one makes the total number
            // of legs equal to repeatCount.
            this.repeatCount = this@AnimatorUtilCompanionShakeXYClosure.repeatCount - 1
            this.repeatMode = ValueAnimator.REVERSE
        }
    }
}
