package motion.interpolator.view.animation

import android.view.animation.Interpolator

/**
 * Interpolator for a view that slides back into place: fast at first, easing out at the end.
 */
class RestoreInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float {
        val remaining = 1f - input
        return 1f - remaining * remaining * remaining
    }
}
