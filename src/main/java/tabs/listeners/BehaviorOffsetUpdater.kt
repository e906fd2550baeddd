package tabs.listeners

import android.animation.ValueAnimator
import android.view.View
import com.application.zomato.tabbed.fragment.CustomBehavior
import f.j.b.f.h.a.um

internal class BehaviorOffsetUpdater(private val behavior: CustomBehavior, private val view: View) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The offset is headerHeight minus the animated value, so the view's offset falls as the
        // animated value grows.
        um.E3(view, behavior.headerHeight - (animation.animatedValue as Int))
    }

}
