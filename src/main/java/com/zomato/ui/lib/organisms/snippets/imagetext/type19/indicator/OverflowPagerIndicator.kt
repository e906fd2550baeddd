package com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import f.b.b.a.a.a.c.r.overflow.OverflowDotState
import kotlin.math.max
import kotlin.math.min

/**
 * A row of page dots for a pager, the current page's dot drawn in selectedDotColor and the others
 * in defaultDotColor. With more pages than MAX_VISIBLE_DOTS, only a window of dots around the
 * current page is shown, and dots at the window's edges are drawn smaller to show that more
 * pages lie beyond.
 */
class OverflowPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    var defaultDotColor: Int = Color.LTGRAY
        set(value) {
            field = value
            invalidate()
        }

    var selectedDotColor: Int = Color.DKGRAY
        set(value) {
            field = value
            invalidate()
        }

    /** The last page position seen by a scroll listener that drives this indicator. */
    var shareClickListener: Int? = null

    /** Per-dot sizes kept by the scroll listener that drives this indicator, when it keeps them. */
    var dotState: OverflowDotState? = null

    private val density = resources.displayMetrics.density
    private val dotSize = 6 * density
    private val dotSpacing = 4 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var count = 0
    private var selected = 0
    private var windowStart = 0
    private var viewPager: ViewPager? = null

    private val pageChangeListener =
        object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                select(position)
            }
        }

    /** Follows the pager's pages from now on, starting at the given page. */
    fun attachToViewPager(
        viewPager: ViewPager,
        position: Int = 0,
    ) {
        this.viewPager?.removeOnPageChangeListener(pageChangeListener)
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(pageChangeListener)
        count = viewPager.adapter?.count ?: 0
        windowStart = 0
        select(position)
        requestLayout()
    }

    fun attachToPager(
        viewPager: ViewPager,
        position: Int = 0,
    ) = attachToViewPager(viewPager, position)

    /** Re-reads the page count and the current page, as after the pager's items changed. */
    fun updateIndicator(viewPager: ViewPager) {
        count = viewPager.adapter?.count ?: 0
        select(viewPager.currentItem)
        requestLayout()
    }

    /** Back to the first page. */
    fun reset() {
        windowStart = 0
        select(0)
    }

    fun advance() = select(selected + 1)

    fun retreat() = select(selected - 1)

    private fun select(position: Int) {
        if (count == 0) {
            selected = 0
            invalidate()
            return
        }
        selected = position.coerceIn(0, count - 1)
        val visible = min(count, MAX_VISIBLE_DOTS)
        // The window slides only when the selection would leave it.
        if (selected < windowStart) windowStart = selected
        if (selected >= windowStart + visible) windowStart = selected - visible + 1
        windowStart = windowStart.coerceIn(0, max(0, count - visible))
        invalidate()
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        val visible = min(count, MAX_VISIBLE_DOTS)
        val width = (visible * dotSize + max(0, visible - 1) * dotSpacing).toInt() + paddingLeft + paddingRight
        val height = dotSize.toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val visible = min(count, MAX_VISIBLE_DOTS)
        val cy = paddingTop + dotSize / 2
        for (i in 0 until visible) {
            val page = windowStart + i
            val atEdge = (i == 0 && page > 0) || (i == visible - 1 && page < count - 1)
            val radius = if (atEdge) dotSize / 4 else dotSize / 2
            paint.color = if (page == selected) selectedDotColor else defaultDotColor
            val cx = paddingLeft + i * (dotSize + dotSpacing) + dotSize / 2
            canvas.drawCircle(cx, cy, radius, paint)
        }
    }

    override fun onDetachedFromWindow() {
        viewPager?.removeOnPageChangeListener(pageChangeListener)
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewPager?.let {
            it.removeOnPageChangeListener(pageChangeListener)
            it.addOnPageChangeListener(pageChangeListener)
        }
    }

    /** The list whose cards the dots follow, when it is a RecyclerView rather than a pager. */
    var recyclerView: RecyclerView? = null

    /** The scroll listener that tells this indicator which card of [recyclerView] is centred. */
    var centerScrollListener: RecyclerView.OnScrollListener? = null

    /** Shows one dot per card, the first one selected. */
    fun setCount(count: Int) {
        this.count = count
        windowStart = 0
        select(0)
        requestLayout()
    }

    /** Marks the card at [position] as the current one. */
    fun onCardSelected(position: Int) = select(position)

    companion object {
        const val MAX_VISIBLE_DOTS = 6
    }
}
