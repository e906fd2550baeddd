/*
 * Draws one of several separator shapes, chosen by an integer type read from XML or set in code:
 * plain, thick and dashed horizontal lines, horizontal and vertical dot rows, a fixed-size pink
 * bar, a vertical line, and a line with a triangle notch. onMeasure picks a size for the current
 * type. For the full-width horizontal types it also pushes the side indents into the layout
 * margins, once only. onDraw then paints the same type into whatever size layout gave the view.
 * The type, colour and indent flags are state shared by the XML init, the setters, measuring and
 * drawing, so the type read at measure time decides the size that drawing later fills.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.getPixelOffset

import androidx.core.content.ContextCompat

class ZSeparator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    View(context, attrs, defStyleAttr, defStyleRes) {

    private val linePaint = Paint()
    /**
     * Selects both the measured size in onMeasure and the drawing in onDraw; values outside 0 to 7
     * measure to zero by zero and draw nothing.
     */
    private var separatorType = 0
    /**
     * Used by every type except 2, which is always pink, and 7, which always uses the grey of its
     * own paint.
     */
    private var separatorColor = 0

    /**
     * Set once adjustMargins has added the indents, so repeated measure passes do not keep growing
     * the margins; nothing in this class resets it.
     */
    internal var marginApplied = false

    /**
     * When true, indents both sides whatever isStartIntended and isEndIntended say.
     */
    private var isBothSideIntented = false

    var isStartIntended = false
    var isEndIntended = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZSeparator)
        try {
            separatorType = typedArray.getInt(R.styleable.ZSeparator_zseparator_type, 0)
            isStartIntended = typedArray.getBoolean(R.styleable.ZSeparator_is_start_intended, false)
            isEndIntended = typedArray.getBoolean(R.styleable.ZSeparator_is_endintended, false)
            isBothSideIntented = typedArray.getBoolean(R.styleable.ZSeparator_start_end_intended, false)
            separatorColor = typedArray.getColor(
                R.styleable.ZSeparator_zseparator_color,
                ContextCompat.getColor(context, R.color.sushi_grey_300)
            )
        } finally {
            // Recycled in finally so the attribute array is returned even if reading an attribute
            // throws.
            typedArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Defaults to the view's own horizontal padding; an indent flag replaces that side's value
        // with the page side spacing rather than adding to it.
        var startPadding = paddingLeft
        var endPadding = paddingRight

        if (isStartIntended || isBothSideIntented) {
            startPadding = getPixelOffset(context, R.dimen.sushi_spacing_page_side)
        }

        if (isEndIntended || isBothSideIntented) {
            endPadding = getPixelOffset(context, R.dimen.sushi_spacing_page_side)
        }

        val width: Int
        val height: Int
        when (separatorType) {
            // straight line, dashed line and straight line with macro height
            0, 4, 5 -> {
                // Takes the parent's width spec as given; only the height is resolved from a
                // dimension, pico for types 0 and 4 and macro for type 5.
                width = widthMeasureSpec
                val separatorHeightRes = if (separatorType == 5) R.dimen.sushi_spacing_macro else R.dimen.sushi_spacing_pico

                val separatorHeight = getPixelOffset(context, separatorHeightRes)
                height = resolveSize(separatorHeight, heightMeasureSpec)
                // Indents become margins rather than padding, so the drawn line, which spans the
                // full view width from x 0, is shortened by the margins.
                adjustMargins(startPadding, endPadding)
            }

            // horizontal dots
            1 -> {
                width = widthMeasureSpec
                val dottedSeparatorHeight = getPixelOffset(context, R.dimen.sushi_spacing_micro)
                height = resolveSize(dottedSeparatorHeight, heightMeasureSpec)
                adjustMargins(startPadding, endPadding)
            }

            // pink line
            2 -> {
                val pinkSeparatorWidth = getPixelOffset(context, R.dimen.z_pink_separator_width)
                // Fixed bar width plus both horizontal paddings or indents; here the indents
                // become part of the width and no margins are changed.
                width = pinkSeparatorWidth + startPadding + endPadding
                val pinkSeparatorHeight = getPixelOffset(context, R.dimen.z_pink_separator_height)
                // Vertical padding is added before resolving, so the bar's height includes padding
                // while onDraw strokes across that full height.
                height = resolveSize(pinkSeparatorHeight + paddingTop + paddingBottom, heightMeasureSpec)
            }

            // vertical dots
            3 -> {
                val dottedOffsetWidth =
                        getPixelOffset(context, R.dimen.z_vertical_dotted_separator_width)

                width = resolveSize(dottedOffsetWidth, widthMeasureSpec)
                // Height adds the vertical padding to the raw height spec; type 6 below does the
                // same.
                height = paddingTop + paddingBottom + heightMeasureSpec
            }

            // vertical straight line
            6 -> {
                val dottedOffsetVWidth = getPixelOffset(context, R.dimen.z_straight_separator_height)

                width = resolveSize(dottedOffsetVWidth, widthMeasureSpec)
                height = paddingTop + paddingBottom + heightMeasureSpec
            }

            // line with a triangle notch
            7 -> {
                width = widthMeasureSpec
                val triangleHeight = getPixelOffset(context, R.dimen.z_triangle_height)
                height = resolveSize(triangleHeight, heightMeasureSpec)
                adjustMargins(startPadding, endPadding)
            }

            else -> {
                height = 0
                width = 0
            }
        }

        setMeasuredDimension(width, height)
    }

    // Adds the given offsets to the side margins, only once.
    internal fun adjustMargins(startPadding: Int, endPadding: Int) {
        // Does nothing when the layout params carry no margins. On the first call that applies,
        // requestLayout schedules another pass so the new margins take effect, and that pass skips
        // this block because marginApplied is now set.
        if (!marginApplied && layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
            val startMargin = layoutParams.leftMargin + startPadding
            val endMargin = layoutParams.rightMargin + endPadding
            layoutParams.setMargins(startMargin, layoutParams.topMargin, endMargin, layoutParams.bottomMargin)
            requestLayout()
            marginApplied = true
        }
    }

    /**
     * Only redraws; the flag is read in onMeasure, and for the margin-based types a change after
     * margins were applied has no effect there.
     */
    fun setBothSideIntented(isBothSetIntented: Boolean) {
        this.isBothSideIntented = isBothSetIntented
        invalidate()
    }

    fun getSeparatorType(): Int = separatorType

    /**
     * Same as setSeparatorType but also invalidates; invalidate redraws without a new measure, so
     * a type of a different size keeps the old measured size until something triggers layout.
     */
    fun setZSeparatorType(separatorType: Int) {
        this@ZSeparator.separatorType = separatorType
        invalidate()
    }

    /**
     * Stores the type without invalidating, so nothing changes on screen until the next redraw.
     */
    fun setSeparatorType(separatorType: Int) {
        this@ZSeparator.separatorType = separatorType
    }

    fun setSeparatorColor(separatorColor: Int) {
        this@ZSeparator.separatorColor = separatorColor
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val width = width
        val height = getHeight()
        val paint = linePaint
        // Dot radius in pixels, 1.5dp rounded to nearest; dotSize is a dot's diameter and the gap
        // between dots equals dotSpacing. At density 2 this gives dotSpacing 3 and dotSize 6.
        val dotSpacing = (1.5f * context.resources.displayMetrics.density + 0.5f).toInt()
        val dotSize = 2 * dotSpacing

        when (separatorType) {
            0, 5 -> {
                paint.color = separatorColor
                paint.strokeWidth = height.toFloat()
                canvas.drawLine(0f, height.toFloat() / 2, width.toFloat(), height.toFloat() / 2, paint)
            }

            1 -> {
                paint.color = separatorColor
                // Fits as many dot-plus-gap cells as the width allows and centres them: width 100
                // at density 2 gives dots = 103 / 9 = 11 and offset = (100 - 66 - 30) / 2 = 2, so
                // centres run 5, 14, … 95 in steps of 9.
                val dots = (width + dotSpacing) / (dotSize + dotSpacing)
                val offset = (width - dots * dotSize - (dots - 1) * dotSpacing) / 2

                var x = offset + dotSpacing
                while (x <= width - offset - dotSpacing) {
                    // Takes the vertical centre from measuredHeight rather than height.
                    canvas.drawCircle(x.toFloat(), measuredHeight / 2f, dotSpacing.toFloat(), paint)
                    x += dotSpacing + dotSpacing + dotSpacing
                }
            }

            4 -> {
                paint.color = separatorColor
                paint.strokeWidth = height.toFloat()
                // Same cell maths as the dots, but each dash is a dotSize-long segment starting at
                // x; with width 100 at density 2, dashes begin at 2, 11, … 92 and the last ends at
                // 98.
                val dashes = (width + dotSpacing) / (dotSize + dotSpacing)
                val offset = (width - dashes * dotSize - (dashes - 1) * dotSpacing) / 2

                var x = offset
                while (x <= width - offset - dotSpacing) {
                    canvas.drawLine(x.toFloat(), height.toFloat() / 2, x + dotSize.toFloat(), height.toFloat() / 2, paint)
                    x += dotSpacing + dotSpacing + dotSpacing
                }
            }

            2 -> {
                // Ignores separatorColor, so type 2 is always drawn pink.
                paint.color = ContextCompat.getColor(context, R.color.sushi_pink_400)
                paint.strokeWidth = height.toFloat()
                canvas.drawLine(0f, height.toFloat() / 2, width.toFloat(), height.toFloat() / 2, paint)
            }

            3 -> {
                paint.color = separatorColor
                // The horizontal dot maths applied along the height, with dots centred on the
                // measured width.
                val dots = (height + dotSpacing) / (dotSize + dotSpacing)
                val offset = (height - dots * dotSize - (dots - 1) * dotSpacing) / 2

                var y = offset + dotSpacing
                while (y <= height - offset - dotSpacing) {
                    canvas.drawCircle(measuredWidth / 2f, y.toFloat(), dotSpacing.toFloat(), paint)
                    y += dotSpacing + dotSpacing + dotSpacing
                }
            }

            6 -> {
                paint.color = separatorColor
                // Stroke as wide as the view, so the vertical line fills it completely.
                paint.strokeWidth = width.toFloat()
                canvas.drawLine(width.toFloat() / 2, 0f, width.toFloat() / 2, height.toFloat(), paint)
            }

            7 -> {
                // Both getters build a fresh object on each draw, so the path always uses the
                // current width.
                val path = menuSeparatorPath
                val paint = menuSeparatorPaint
                canvas.drawPath(path, paint)
            }
        }
    }

    /**
     * Grey stroke whose thickness comes from z_separator_height; separatorColor plays no part.
     */
    private val menuSeparatorPaint: Paint
        get() {
            val paint = Paint()
            paint.strokeWidth = getPixelOffset(context, R.dimen.z_separator_height).toFloat()
            paint.setPathEffect(null)
            paint.color = ContextCompat.getColor(context, R.color.sushi_grey_300)
            paint.style = Paint.Style.STROKE
            return paint
        }

    /**
     * Traces a flat line at y = triangleHeight from 0 to the page side inset, up to the apex at y
     * = 0 one half-width further, down to endOffset two half-widths past the inset, then flat to
     * the right edge, so the notch sits near the start rather than the centre.
     */
    private val menuSeparatorPath: Path
        get() {
            val path = Path()

            val startOffset = getPixelOffset(context, R.dimen.sushi_spacing_page_side)
            val triangleWidth = getPixelOffset(context, R.dimen.z_triangle_half_width)
            val middleOffset = triangleWidth + startOffset
            val triangleHeight = getPixelOffset(context, R.dimen.z_triangle_height)
            val endOffset = getPixelOffset(context, R.dimen.z_triangle_half_width) * 2 + startOffset

            path.moveTo(0f, triangleHeight.toFloat())
            path.lineTo(startOffset.toFloat(), triangleHeight.toFloat())
            path.moveTo(startOffset.toFloat(), triangleHeight.toFloat())
            path.lineTo(middleOffset.toFloat(), 0f)
            path.moveTo(middleOffset.toFloat(), 0f)
            path.lineTo(endOffset.toFloat(), triangleHeight.toFloat())
            path.moveTo(endOffset.toFloat(), triangleHeight.toFloat())
            path.lineTo(getWidth().toFloat(), triangleHeight.toFloat())

            return path
        }
}
