/*
 * Runs an animation on the auto-suggest container when a transition starts. The other transition
 * callbacks have empty bodies.
 */
package app.search.fragment.listeners

import android.transition.Transition
import android.widget.LinearLayout
import app.ui.animation.ViewAnimations
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.zomato.ui.android.utils.ViewUtils

class AutoSuggestTransitionListener(private val fragment: AutoSuggestionV14Fragment) : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition?) {
        // The container is looked up on each start, and requireView throws if the view is gone;
        // the animation runs for 300 ms with an accelerating interpolator, with values 0 and the
        // device height in pixels.
        ViewAnimations.animateTranslationY(
            fragment.requireView().findViewById<LinearLayout>(R.id.auto_suggest_animated_container), 300L, ViewAnimations.accelerateInterpolator, 0f,
            ViewUtils.getDeviceHeight().toFloat()
        ).start()
    }

    override fun onTransitionEnd(transition: Transition?) {
    }

    override fun onTransitionCancel(transition: Transition?) {
    }

    override fun onTransitionPause(transition: Transition?) {
    }

    override fun onTransitionResume(transition: Transition?) {
    }
}
