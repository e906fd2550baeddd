package com.zomato.ui.android.sticky

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Holds the header that sticks to the top of a list. A decoration on the list tells it which item
 * is stuck (dataPosition; the data callback binds the header to that item), pushes the header up
 * as the next sticky item arrives (scrollChild) and whether it sticks at all (setSticky, heard by
 * the sticky listener).
 */
open class StickyHeadContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Binds the header to the list item at position. */
    interface DataCallback {
        fun onDataChange(position: Int)

        /** Told when the header starts (true) or stops sticking. */
        fun onStickyVisibilityChanged(visible: Boolean) {}
    }

    /** Hears which list item the header shows and whether the header sticks. */
    interface StickyListener {
        fun onStickyPositionChanged(position: Int)
        fun onStickyStateChanged(isSticky: Boolean)
    }

    @JvmField
    var dataCallback: DataCallback? = null

    /** The list position the header shows, Int.MIN_VALUE for none. */
    @JvmField
    var dataPosition: Int = Int.MIN_VALUE

    var stickyListener: StickyListener? = null

    private var sticky = false

    fun setDataCallback(callback: DataCallback?) {
        dataCallback = callback
    }

    /** Height of the header view, 0 while there is none. */
    val childHeight: Int
        get() = getChildAt(0)?.height ?: 0

    /** Moves the header by offset pixels (negative: up), as the next sticky item pushes it. */
    fun scrollChild(offset: Int) {
        getChildAt(0)?.translationY = offset.toFloat()
    }

    fun setSticky(isSticky: Boolean) {
        if (sticky != isSticky) {
            sticky = isSticky
            stickyListener?.onStickyStateChanged(isSticky)
            dataCallback?.onStickyVisibilityChanged(isSticky)
        }
    }
}
