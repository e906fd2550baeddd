package app.ui.tvswitch

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A ticket-like container: a half-circle notch is cut into the middle of its left and right edges,
 * filled with the offer background colour (the colour behind the ticket), drawn over the
 * children.
 */
open class PerforatedEdgeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val notchPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val notchRadius = NOTCH_RADIUS_DP * resources.displayMetrics.density

    init {
        setWillNotDraw(false)
    }

    /**
     * The colour the edge notches are filled with; transparent leaves the edges plain.
     */
    fun setOfferViewBackgroundColor(color: Int) {
        notchPaint.color = color
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val centerY = height / 2f
        canvas.drawCircle(0f, centerY, notchRadius, notchPaint)
        canvas.drawCircle(width.toFloat(), centerY, notchRadius, notchPaint)
    }

    companion object {
        private const val NOTCH_RADIUS_DP = 6f
    }
}
