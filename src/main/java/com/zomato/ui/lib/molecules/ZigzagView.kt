/*
 * Draws a border around a FrameLayout in which chosen horizontal edges become a row of
 * semicircular notches, and pads the children in from that border. The constructor resolves the
 * styleable attributes into two paints. onMeasure stores the view bounds in rectZigzag and turns
 * the computed inset into padding. onDraw traces the straight edges into pathNormal and the
 * notched ones into pathZigZag, calling addZigzagPath for each notched run. zigzagSides selects
 * which edges are drawn, and, tested as bits, which edges get extra padding.
 */
package com.zomato.ui.lib.molecules

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.lib.R

open class ZigzagView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
  /**
   * Fallback for the zigzagHeight attribute; nothing in this class changes it from 0.
   */
  var zigZagDefaultHeight: Float = 0f

  /**
   * Bounds of the whole view, set in onMeasure; onDraw uses its corners as the border's corners.
   */
  var rectZigzag: Rect = Rect()

  /**
   * Inset rectangle; only its distances from rectZigzag are used, and they become the view
   * padding.
   */
  var rectContent: Rect = Rect()

  /**
   * Pixel gap between the border and the children, taken from a dimen and overridable by an
   * attribute.
   */
  var zigzagPaddingContent: Int = 0

  var zigzagBackgroundColor: Int = 0

  val pathNormal: Path  = Path()

  var paintNormal: Paint = Paint()

  var square: RectF = RectF()

  var zigzagStrokeWidth: Float = 0f

  var normalStrokeWidth: Float = 0f

  var paintZigZag: Paint = Paint()

  val pathZigZag: Path = Path()

  var zigzagHeight: Int = 0

  /**
   * Selects which edges to draw, with the cases 1 to 6 handled in onDraw. It is 2 when attributes
   * are supplied without it, and any value outside 1 to 6 draws nothing.
   */
  var zigzagSides: Int = 0

  /**
   * Values 0, 1 and 2 give paintNormal a stroke, fill, or fill-and-stroke style; any other value
   * leaves the Paint default.
   */
  var zigzagStyle: Int = 0

  init {
    zigzagPaddingContent = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
    zigzagBackgroundColor = context.resources.getColor(R.color.sushi_grey_300)
    zigzagStrokeWidth = 1.3f
    normalStrokeWidth = 2.0f
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZigzagView)
    zigzagHeight = typedArray.getDimension(R.styleable.ZigzagView_zigzagHeight, zigZagDefaultHeight).toInt()
    typedArray.recycle()
    if (null != attrs) {
      val a = context.obtainStyledAttributes(attrs, R.styleable.ZigzagView)
      zigzagHeight = a.getDimension(R.styleable.ZigzagView_zigzagHeight, zigZagDefaultHeight).toInt()
      zigzagPaddingContent = a.getDimension(R.styleable.ZigzagView_zigzagPaddingContent, zigzagPaddingContent.toFloat()).toInt()
      zigzagBackgroundColor = a.getColor(R.styleable.ZigzagView_zigzagBackgroundColor, android.R.attr.windowBackground)
      zigzagSides = a.getInt(R.styleable.ZigzagView_zigzagSides, 2)
      zigzagStyle = a.getInt(R.styleable.ZigzagView_zigzagStyleType, zigzagStyle)
      a.recycle()
    }
    paintNormal = Paint().apply {
      color = zigzagBackgroundColor
    }
    paintZigZag.color = zigzagBackgroundColor
    when (zigzagStyle) {
      0 -> {
        paintNormal.style = Paint.Style.STROKE
      }
      1 -> {
        paintNormal.style = Paint.Style.FILL
      }
      2 -> {
        paintNormal.style = Paint.Style.FILL_AND_STROKE
      }
    }
    paintNormal.strokeWidth = normalStrokeWidth
    paintZigZag.strokeWidth = zigzagStrokeWidth
    paintZigZag.isAntiAlias = true
    paintZigZag.style = Paint.Style.STROKE
    paintNormal.isAntiAlias = true
    // 1 is View.LAYER_TYPE_SOFTWARE, so this view is drawn in a software layer.
    setLayerType(1, null)
    // FrameLayout skips onDraw by default; without this line the border would never be painted.
    setWillNotDraw(false)
  }

  /**
   * Appends 18 notches along the line y = top. The width is split into 54 units (recWidth), 3 per
   * notch: a half unit of straight line, a semicircle of radius one unit centred 1.5 units in, and
   * another half unit. For example, a width of 540 gives recWidth 10, so notch 0 runs to 5, arcs
   * from 5 to 25 and ends at 30, and notch 17 ends at 540. The x positions count from 0; left is
   * used only by the closing line of a reverse run.
   */
  private fun addZigzagPath(path: Path, left: Float, top: Float, right: Float, isReverse: Boolean) {
    val width = right - left
    var initAngle = 0.0f
    val sweepAngle = 180.0f
    // Sweeps are clockwise, so a forward run that starts at 180 degrees passes through 270 and
    // bulges above top (into the view on the bottom edge). A reverse run starts at 0, passes
    // through 90 and bulges below top (into the view on the top edge).
    if (!isReverse) {
      initAngle = 180.0f
    }
    val recWidth = width / 54
    if (!isReverse) {
      for (i in 0..17) {
        val offset = 3 * recWidth * i
        val start = recWidth * 1.5f + offset
        square.set(start - recWidth, top - recWidth, start + recWidth, top + recWidth)
        val halfRecWidth = recWidth * 0.5f
        val zigzagStart = offset + halfRecWidth
        path.lineTo(zigzagStart, top)
        path.arcTo(square, initAngle, sweepAngle, false)
        path.lineTo(recWidth * 2 + zigzagStart + halfRecWidth, top)
      }
    } else {
      // Walks the same notches from 17 down to 0, so the path runs right to left and enters each
      // notch at its right end.
      var i = 17
      while (i >= 0) {
        val offset = 3 * recWidth * i
        val start = recWidth * 1.5f + offset
        square.set(start - recWidth, top - recWidth, start + recWidth, top + recWidth)
        val halfRecWidth = recWidth * 0.5f
        val zigzagStart = offset + halfRecWidth
        path.lineTo(recWidth * 2 + zigzagStart + halfRecWidth, top)
        path.arcTo(square, initAngle, sweepAngle, false)
        path.lineTo(zigzagStart, top)
        i--
      }
      // Finishes the reverse run with a line back to left.
      path.lineTo(left, top)
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    val left = rectZigzag.left.toFloat()
    val right = rectZigzag.right.toFloat()
    val top = rectZigzag.top.toFloat()
    val bottom = rectZigzag.bottom.toFloat()
    when (zigzagSides) {
      // Full rectangle outline, plus notches along the top.
      1 -> {
        pathNormal?.moveTo(right, bottom)
        pathNormal?.lineTo(right, top)
        pathZigZag.moveTo(right, top)
        addZigzagPath(pathZigZag, left, top, right, true)
        pathNormal?.lineTo(left, top)
        pathNormal?.lineTo(left, bottom)
        pathNormal?.lineTo(right, bottom)
      }
      // Right, top and left edges, plus notches along the bottom.
      2 -> {
        pathNormal?.moveTo(right, bottom)
        pathNormal?.lineTo(right, top)
        pathNormal?.lineTo(left, top)
        pathNormal?.lineTo(left, top)
        pathNormal?.lineTo(left, bottom)
        pathZigZag?.moveTo(left, bottom)
        addZigzagPath(pathZigZag, left, bottom, right, false)
      }
      // The two sides, plus notches along the top.
      3 -> {
        pathNormal?.moveTo(right, bottom)
        pathNormal?.lineTo(right, top)
        pathZigZag?.moveTo(right, top)
        addZigzagPath(pathZigZag, left, top, right, true)
        pathNormal?.moveTo(left, top)
        pathNormal?.lineTo(left, bottom)
      }
      // The two sides, plus notches along the bottom.
      4 -> {
        pathNormal?.moveTo(left, top)
        pathNormal?.lineTo(left, bottom)
        pathZigZag?.moveTo(left, bottom)
        addZigzagPath(pathZigZag, left, bottom, right, false)
        pathNormal?.moveTo(right, bottom)
        pathNormal?.lineTo(right, top)
      }
      // The two sides only, with no notches.
      5 -> {
        pathNormal?.moveTo(right, top)
        pathNormal?.lineTo(right, bottom)
        pathNormal?.moveTo(left, top)
        pathNormal?.lineTo(left, bottom)
      }
      // The two sides, plus notches along both top and bottom.
      6 -> {
        pathNormal?.moveTo(right, bottom)
        pathNormal?.lineTo(right, top)
        pathZigZag?.moveTo(right, top)
        addZigzagPath(pathZigZag, left, top, right, true)
        pathNormal?.moveTo(left, top)
        pathNormal?.lineTo(left, bottom)
        pathZigZag?.moveTo(left, bottom)
        addZigzagPath(pathZigZag, left, bottom, right, false)
      }
    }
    pathNormal?.let {
      canvas.drawPath(it, paintNormal)
    }
    pathZigZag?.let {
      canvas.drawPath(it, paintZigZag)
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    rectZigzag.set(0, 0, measuredWidth, measuredHeight)
    // The named infix or binds tighter than ==, so (1 or zigzagSides) == zigzagSides holds only
    // when bit 0 is set (1, 3, 5), and the bottom test only when bit 1 is set (2, 3, 6). For
    // example, a 200x100 view with padding 4, height 10 and sides 3 gives content 4,14,196,86.
    rectContent.set(rectZigzag.left + zigzagPaddingContent,
            rectZigzag.top + zigzagPaddingContent + (if (1 or zigzagSides == zigzagSides) zigzagHeight else 0),
            rectZigzag.right - zigzagPaddingContent,
            rectZigzag.bottom - zigzagPaddingContent - if (2 or zigzagSides == zigzagSides) zigzagHeight else 0)
    // Turns the inset into the padding on each side; the example above gives 4,14,4,14.
    super.setPadding(rectContent.left, rectContent.top, rectZigzag.right - rectContent.right, rectZigzag.bottom - rectContent.bottom)
  }
}
