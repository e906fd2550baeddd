/*
 * Vertical LinearLayoutManager whose requestChildRectangleOnScreen keeps topOffset pixels at the
 * top and bottomOffset at the bottom out of the visible window, so a focused child such as an edit
 * text scrolls clear of them. It works out dx and dy from how far the rectangle overflows that
 * window, can first check through isChildInBounds that the focused child stays visible, then
 * scrolls the parent at once or smoothly.
 */
package com.application.zomato.red.planpage.view

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.android.helpers.LinearLayoutManager

/**
 * Vertical layout manager that keeps [topOffset] and [bottomOffset] clear
 * when scrolling a child rectangle into view.
 */
class EdittextSupportLinearLayoutManager(
    context: Context,
    val topOffset: Int,
    val bottomOffset: Int
) :
    LinearLayoutManager(context, RecyclerView.VERTICAL, false) {

    override fun requestChildRectangleOnScreen(
        parent: RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean,
        focusedChildVisible: Boolean
    ): Boolean {
        val offsets = IntArray(2)
        val parentLeft = paddingStart
        // The window starts below top padding plus topOffset and ends bottomOffset above the
        // bottom edge; bottom padding is not subtracted.
        val parentTop = paddingTop + topOffset
        val parentRight = width - paddingEnd
        val parentBottom = height - bottomOffset
        val childLeft = child.left + rect.left - child.scrollX
        val childTop = child.top + rect.top - child.scrollY
        val childRight = childLeft + rect.width()
        val childBottom = childTop + rect.height()
        // Overflow past the top or left is zero or negative, and overflow past the bottom or right
        // is zero or positive.
        val offScreenLeft = Math.min(0, childLeft - parentLeft)
        val offScreenTop = Math.min(0, childTop - parentTop)
        val offScreenRight = Math.max(0, childRight - parentRight)
        val offScreenBottom = Math.max(0, childBottom - parentBottom)
        val dx = if (layoutDirection == View.LAYOUT_DIRECTION_RTL)
            if (offScreenRight != 0) offScreenRight else Math.max(
                offScreenLeft,
                childRight - parentRight
            )
        else
            if (offScreenLeft != 0) offScreenLeft else Math.min(
                childLeft - parentLeft,
                offScreenRight
            )
        // Example: with the window at 100..800, a child at 750..850 gives offScreenTop 0 and
        // offScreenBottom 50, so dy = min(650, 50) = 50; a child at 50..150 gives dy = -50, which
        // aligns its top.
        val dy = if (offScreenTop != 0) offScreenTop else Math.min(
            childTop - parentTop,
            offScreenBottom
        )
        offsets[0] = dx
        offsets[1] = dy
        val dx1 = offsets[0]
        val dy1 = offsets[1]
        // When the focused child must stay visible, the request is refused if there is no focused
        // child or if this scroll would move it out of the window.
        if (focusedChildVisible) {
            val focusedChild = parent.focusedChild
            if (focusedChild == null || !isChildInBounds(
                    focusedChild,
                    dx1,
                    dy1
                )
            ) {
                return false
            }
        }
        // Returns true only when a scroll actually happened.
        if (dx1 != 0 || dy1 != 0) {
            if (immediate) {
                parent.scrollBy(dx1, dy1)
            } else {
                parent.smoothScrollBy(dx1, dy1)
            }
            return true
        }
        return false
    }

    // Whether the child still lies within the visible area after scrolling by dx, dy.
    private fun isChildInBounds(child: View, dx: Int, dy: Int): Boolean {
        val parentLeft = paddingStart
        // Here the window's top is topOffset alone, and the test passes on any overlap rather than
        // on full containment.
        val parentTop = topOffset
        val parentRight = width - paddingEnd
        val parentBottom = height - bottomOffset
        val bounds = Rect()
        getDecoratedBoundsWithMargins(child, bounds)
        return bounds.left - dx < parentRight && bounds.right - dx > parentLeft &&
                bounds.top - dy < parentBottom && bounds.bottom - dy > parentTop
    }
}
