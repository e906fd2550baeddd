/*
 * Keeps the app bar from reacting to scrolls and touches that come from the menu list with id
 * rv_menu. onStartNestedScroll records whether the scrolling view is that list. While the flag is
 * set, both nested scrolling and touch interception are refused. The flag clears on a cancelled
 * touch or on the next nested scroll from another view.
 */
package com.application.zomato.newRestaurant.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout

class ResMenuAppbarLayoutBehaviour(context: Context?, attrs: AttributeSet?) : AppBarLayout.Behavior(context, attrs) {

    var isTargetMatched = false

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Short-circuit: when the target matches, the base behavior is never asked, so the app bar
        // neither collapses nor expands for this scroll.
        isTargetMatched = target.id == R.id.rv_menu
        return !isTargetMatched && super.onStartNestedScroll(
            coordinatorLayout,
            child,
            directTargetChild,
            target,
            axes,
            type
        )
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_CANCEL) {
            isTargetMatched = false
        }
        return !isTargetMatched && super.onInterceptTouchEvent(parent, child, ev)
    }
}
