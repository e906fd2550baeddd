package app.ui.animation

import android.view.animation.Interpolator

/**
 * Eases in and out: slow at both ends of the animation and fastest in the middle (smoothstep).
 */
class SmoothInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float = input * input * (3f - 2f * input)
}
