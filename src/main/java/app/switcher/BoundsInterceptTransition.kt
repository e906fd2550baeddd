/*
 * A bounds-change transition that makes one chosen view grow in from its parent's right edge
 * instead of from where it was.
 */
package app.switcher

import android.graphics.Rect
import android.transition.ChangeBounds
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup

class BoundsInterceptTransition(val interceptView: View): ChangeBounds() {

    // Makes the intercepted view start from a zero-width rect at the parent's right edge.
    override fun captureStartValues(transitionValues: TransitionValues?) {
        super.captureStartValues(transitionValues)
        transitionValues?.view?.let {
            // Only the chosen view is altered; every other view keeps the bounds super captured.
            if(interceptView != it) return@let
            (it.parent as? ViewGroup)?.let { parent ->
                transitionValues.values[PROPNAME_BOUNDS] =
                    Rect(parent.width, it.top, parent.width, it.bottom)
            }
        }
    }

    companion object {
        private const val PROPNAME_BOUNDS = "android:changeBounds:bounds"
    }

}
