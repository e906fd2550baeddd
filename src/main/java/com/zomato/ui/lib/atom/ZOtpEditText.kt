/*
 * An EditText that draws the code as a row of numItems rounded boxes with one character centered
 * in each. onDraw does not call the superclass, so the boxes and characters it draws are all that
 * appears. Sizes come from XML attributes, falling back to companion defaults that are scaled to
 * pixels once per process. If the row is wider than the space inside the padding, onDraw scales
 * the size fields down and keeps the smaller values. A click moves the cursor to the end before
 * passing the click to the listener set through setOnClickListener.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.zomato.ui.lib.R
import kotlin.math.roundToInt

class ZOtpEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyle: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyle) {
    private var numItems: Int = defaultNumItems
    private var itemWidth: Float = 0F
    private var itemHeight: Float = 0F
    private var itemSpacing: Float = 0F
    private var cornerRadius: Float = 0F
    private var borderWidth: Float = 0F
    private val backgroundColor: Int = ContextCompat.getColor(context, R.color.sushi_white)
    private val borderColor: Int = ContextCompat.getColor(context, R.color.sushi_black)
    private val focusedBorderColor: Int = ContextCompat.getColor(context, R.color.sushi_grey_300)
    private var borderPaint: Paint
    private var backgroundPaint: Paint
    private var charWidths: FloatArray
    private var onClickListener: OnClickListener? = null
    /**
     * Index 0, the selected state, maps to colors[0], which is the focused border. Index 1, the
     * focused state, maps to colors[1], which is the normal border. onDraw asks for one of these
     * two states explicitly.
     */
    private var stateSets = arrayOf(
        intArrayOf(android.R.attr.state_selected), // 0
        intArrayOf(android.R.attr.state_focused) // 1
    )
    private var colors = intArrayOf(
        focusedBorderColor, borderColor
    )

    var mColorStates = ColorStateList(stateSets, colors)
    private var itemOuterRect: RectF
    private var itemInnerRect: RectF

    init {
        // This removes the default EditText background so only the drawn boxes show.
        setBackgroundResource(0)
        val density = context.resources.displayMetrics.density
        // The defaults live in the companion and are shared by all instances. The first instance
        // multiplies them by its density, for example 48 at density 2 gives 96. Later instances
        // reuse those pixel values.
        if (!defaultsScaled) {
            defaultItemHeight *= density
            defaultItemWidth *= density
            defaultStrokeWidth *= density
            defaultBorderWidth *= density
            defaultSpacing *= density
            defaultsScaled = true
        }
        backgroundPaint = Paint()
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ZOtpEditText, defStyle, 0)
        // This must run after backgroundPaint exists, because setupAttributes sets its color.
        setupAttributes(a)
        a.recycle()
        borderPaint = Paint()
        // The border paint fills the outer rect. The inner rect is then drawn over it in the
        // background color, so the visible border is borderWidth wide.
        borderPaint.strokeWidth = borderWidth
        // This is sized from numItems. getTextWidths in onDraw writes one entry per
        // character, so onDraw grows this array when text is longer.
        charWidths = FloatArray(numItems)
        // The cursor moves to the end of the text so new input appends. The listener runs only
        // when the text is not null.
        super.setOnClickListener { v ->
            val text = text
            if (text != null) {
                setSelection(text.length)
                if (onClickListener != null) {
                    onClickListener!!.onClick(v)
                }
            }
        }
        itemOuterRect = RectF()
        itemInnerRect = RectF()
    }

    private fun setupAttributes(a: TypedArray) {
        itemHeight = a.getDimension(R.styleable.ZOtpEditText_zotp_item_height, defaultItemHeight)
        itemWidth = a.getDimension(R.styleable.ZOtpEditText_zotp_item_width, defaultItemWidth)
        cornerRadius = a.getDimensionPixelSize(R.styleable.ZOtpEditText_zotp_item_corner_radius, 0).toFloat()
        itemSpacing = a.getDimension(R.styleable.ZOtpEditText_zotp_item_spacing, defaultSpacing)
        borderWidth = a.getDimension(R.styleable.ZOtpEditText_zotp_item_border_width, defaultBorderWidth)
        // The border and focused border colors are written into colors, which mColorStates reads
        // from.
        colors[1] = a.getColor(R.styleable.ZOtpEditText_zotp_border_color, borderColor)
        colors[0] = a.getColor(R.styleable.ZOtpEditText_zotp_focused_border_color, focusedBorderColor)
        val c = a.getColor(R.styleable.ZOtpEditText_zotp_background_color, backgroundColor)
        backgroundPaint.color = c
    }

    override fun onDraw(canvas: Canvas) {

        val multiplier = 2f

        val halfStroke: Float = borderWidth / multiplier
        // Example: a width of 360 with no padding and 6 items of 44 spaced 13 gives a row of 264 +
        // 65 = 329. That leaves 31, so the row starts 15.5 in, which centers it.
        val widthRemaining = width - paddingStart - paddingEnd -
            ((numItems) * (itemWidth) + (numItems - 1) * itemSpacing)

        val leftPaddingNew = (widthRemaining / multiplier)

        // Shrink the items proportionally when they don't fit the available width
        if (leftPaddingNew < 0) {
            // Example: 300 available against a 329 row gives mul = 300/329 ≈ 0.912.
            val mul = (width - paddingStart - paddingEnd) /
                (width - paddingStart - paddingEnd - widthRemaining)
            // The scaled values are written back to the fields, so every later draw starts from
            // the shrunken sizes.
            itemSpacing *= mul
            itemHeight *= mul
            itemWidth *= mul
            borderWidth *= mul
            cornerRadius *= mul
        }

        var startX = scrollX + paddingLeft + leftPaddingNew.coerceAtLeast(0f)
        val startY = scrollY + halfStroke
        // With null text nothing is drawn, not even the boxes.
        val text = text ?: return
        val length = text.length
        // getTextWidths writes one width per character, so the array grows to the text length.
        if (charWidths.size < length) {
            charWidths = FloatArray(length)
        }
        paint.getTextWidths(this.text.toString(), 0, length, charWidths)
        val paint = paint
        val fm = paint.fontMetrics
        // fontMetrics top is negative. With top -40 and bottom 10, textH is -30, and subtracting
        // half of it moves the baseline down 15 to center the glyph.
        val textH = fm.top + fm.bottom
        var orientation: Int

        var mul = 0f
        for (i in 0 until numItems) {
            // The boxes holding a character, plus the first box always, are value 1. When the view
            // is focused they use the selected color, which is the focused border. All other boxes
            // use the normal border color.
            orientation = if (i < length || i == 0) 1 else 0
            if (isFocused && orientation == 1) {
                borderPaint.color = mColorStates.getColorForState(intArrayOf(android.R.attr.state_selected), focusedBorderColor)
            } else {
                borderPaint.color = mColorStates.getColorForState(intArrayOf(android.R.attr.state_focused), focusedBorderColor)
            }

            val WidthStroke = borderWidth / multiplier
            val totalBorderWidth = (width - paddingStart - paddingEnd -
                ((numItems) * (itemWidth) + (numItems - 1) * itemSpacing))

            // borderWidth is rounded to whole pixels. It is stored back, so the inner inset below
            // uses the rounded value.
            borderWidth = borderWidth.roundToInt().toFloat()
            val totalActualWidth: Int = (totalBorderWidth / multiplier).toInt()

            val leftPaddingWidth: Int = if (totalActualWidth < 0) 0 else totalActualWidth

            val totalWidth = paddingStart + scrollX + leftPaddingWidth
            // mul equals i, so box i starts i steps of itemSpacing + itemWidth in. With 13 and 44,
            // box 2 starts 114 past the left offset, plus half the stroke.
            if (i >=1) {
                mul++
            }

            val left = totalWidth + (itemSpacing + itemWidth)*mul  +WidthStroke

            val leftmargin = left

            val right = leftmargin + itemWidth
            val bottom = scrollY + itemHeight
            val top = scrollY.toFloat()
            itemOuterRect.left = left
            itemOuterRect.bottom = bottom
            itemOuterRect.right = right
            itemOuterRect.top = top
            itemInnerRect.top = top + borderWidth
            itemInnerRect.bottom = bottom - borderWidth
            itemInnerRect.left = left + borderWidth
            itemInnerRect.right = right - borderWidth
            canvas.drawRoundRect(itemOuterRect, cornerRadius, cornerRadius, borderPaint)
            canvas.drawRoundRect(itemInnerRect, cornerRadius, cornerRadius, backgroundPaint)
            // The character is centered on box i by subtracting half its own width from the box's
            // midpoint.
            if (text.length > i) {
                val middleX = startX + itemWidth / multiplier
                val middleY = startY + itemHeight / multiplier
                canvas.drawText(text, i, i + 1,
                    middleX - charWidths[i] / multiplier,
                    middleY - textH / multiplier, paint)
            }
            // startX moves one box step, so the text stays in line with the box positions.
            startX += itemWidth + itemSpacing
        }
    }

    /**
     * Only the count is stored. It takes effect at the next onDraw.
     */
    fun setNumItems(numItems: Int) {
        this.numItems = numItems
    }

    /**
     * The listener is kept here and called from the internal click listener set in init.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        onClickListener = listener
    }

    /**
     * These are mutable and shared across instances. They hold dp values until the first instance
     * scales them, and defaultStrokeWidth is scaled without being read by the shown code.
     */
    companion object {

        private var defaultsScaled = false
        private var defaultNumItems = 6
        private var defaultItemHeight = 48F
        private var defaultStrokeWidth = 4F
        private var defaultBorderWidth = 1F
        private var defaultItemWidth = 44F
        private var defaultSpacing = 13F
    }
}
