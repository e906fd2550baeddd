/*
 * Hides and reshows a header view above a scrolling child, based on how far the user has scrolled
 * vertically in one direction. onNestedPreScroll adds up dy, resetting the sum when the direction
 * changes. It finds and measures the header once, then posts an OffsetSnapRunnable to the handler.
 * On a later looper pass, that runnable either starts a hide animation or calls animateShow. It
 * uses state so that each direction only triggers from the opposite settled state.
 */
package com.application.zomato.tabbed.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import f.j.b.f.h.a.um
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import tabs.listeners.BehaviorOffsetUpdater
import tabs.listeners.BehaviorStateAnimatorListener

class CustomBehavior : AppBarLayout.ScrollingViewBehavior {
    /**
     * ANIMATING is only set here by animateShow's listener, and while it holds, neither branch of
     * OffsetSnapRunnable fires.
     */
    enum class CURRENT_STATE {
        ANIMATING,
        SHOWN,
        HIDDEN
    }

    val interpolator: FastOutSlowInInterpolator = FastOutSlowInInterpolator()
    var headerView: View? = null
    var headerHeight: Int = 0
    var initialBounds: Rect? = null
    var state = CURRENT_STATE.SHOWN
    val handler = Handler()
    val animDuration: Long = 400
    /**
     * Signed sum of dy since the last change of scroll direction.
     */
    var totalDy = 0
    val scrollThreshold = 1


    constructor() : super()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    class OffsetSnapRunnable(private val view: View,private val behavior: CustomBehavior,private val consumed: IntArray): Runnable {
        override fun run() {
            // With headerHeight 100, hiding needs totalDy above 200, while showing needs it below
            // -100, so hiding takes twice the travel.
            if(behavior.totalDy > behavior.headerHeight*2 && behavior.state == CURRENT_STATE.SHOWN) {
                consumed[1] = behavior.headerHeight
                // hide the header
                if (behavior.initialBounds == null) {
                    // initialBounds is set together with headerHeight, so null here means the
                    // header has not been measured yet.
                    return
                }
                val va = ValueAnimator.ofInt(0, behavior.headerHeight)
                va.interpolator = behavior.interpolator
                va.addUpdateListener(BehaviorOffsetUpdater(behavior, view))
                va.addListener(BehaviorStateAnimatorListener(behavior, view))
                va.duration = behavior.animDuration
                va.start()
            } else if(behavior.totalDy < -behavior.headerHeight && behavior.state == CURRENT_STATE.HIDDEN) {
                consumed[1] = behavior.headerHeight
                // show the header again
                behavior.animateShow(view)
            }
        }
    }


    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int
    ): Boolean {
        // Only vertical nested scrolls are accepted; other scrolls get no further callbacks.
        return (nestedScrollAxes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0
    }


    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int, dy: Int,
        consumed: IntArray,
        type : Int
    ) {
        // With a threshold of 1, only a dy of 0 is skipped.
        if(kotlin.math.abs(dy) < scrollThreshold){
            return
        }

        // A sign flip restarts the sum: totalDy 150 followed by dy -5 gives -5, not 145.
        if((dy > 0 && totalDy < 0) || (dy < 0 && totalDy > 0)){
            totalDy = 0
        }
        totalDy += dy

        if(headerView == null){
            // The header is looked up through the coordinator's parent and cached; if that parent
            // is not a LinearLayout, it stays null.
            headerView = ((coordinatorLayout.getParent()) as? LinearLayout)?.findViewById<View>(R.id.header_view);
        }

        if (headerView == null){
            return
        }

        if(initialBounds == null){
            // The size is captured only on the first scroll that finds the header, so later
            // resizes do not change headerHeight.
            initialBounds = Rect(headerView!!.left, headerView!!.top, headerView!!.right, headerView!!.bottom)
            headerHeight = headerView!!.bottom - headerView!!.top
        }
        // The hide or show decision runs later on the handler's looper, after this callback has
        // returned.
        handler.post(OffsetSnapRunnable(headerView!!, this, consumed))
    }

    fun animateShow(view: View){
        if (initialBounds == null){
            return
        }

        val va = ValueAnimator.ofInt(headerHeight,0)
        va.interpolator = interpolator
        va.addUpdateListener {
            // The animated value falls from headerHeight to 0, so the second argument rises from 0
            // to headerHeight; with a height of 100, a value of 30 passes 70.
            um.E3(view, headerHeight - (it.animatedValue as Int))
        }
        va.addListener(object: AnimatorListenerAdapter(){
            override fun onAnimationStart(animation: Animator) {
                state = CURRENT_STATE.ANIMATING
            }

            override fun onAnimationEnd(animation: Animator) {
                state = CURRENT_STATE.SHOWN
            }
        })

        va.duration = animDuration
        va.start()
    }

    override fun onRequestChildRectangleOnScreen(
        parent: CoordinatorLayout,
        child: View,
        rectangle: Rect,
        immediate: Boolean
    ): Boolean {
        // Returning true reports the request as handled, so the coordinator does not move the
        // child to bring the rectangle on screen.
        return true
    }
}
