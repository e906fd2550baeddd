/*
 * Lays out three unit components from left to right and drives them together: setTime splits one
 * remaining time across them, and the colour setters apply the same colour to each. Unit labels go
 * through each component's setSubtext, which this view does not call.
 */
package app.infinity.timer.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import java.util.concurrent.TimeUnit

/**
 * Hours, minutes and seconds side by side, each a two-digit value over its unit label; setTime
 * shows a remaining time in milliseconds.
 */
open class TimerBaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, if (defStyleAttr < 0) 0 else defStyleAttr) {

    /**
     * Declared nullable, yet each is built here and, being a non-open val, can't be replaced, so
     * the listOfNotNull and ?. calls below never skip one.
     */
    val hrComponent: TimerComponent? = TimerComponent(context)
    val minComponent: TimerComponent? = TimerComponent(context)
    val secComponent: TimerComponent? = TimerComponent(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // The order of addView fixes the on-screen order: hours, then minutes, then seconds.
        listOfNotNull(hrComponent, minComponent, secComponent).forEach { addView(it) }
    }

    /** Shows the remaining milliseconds as hours, minutes and seconds; a negative time shows zero. */
    fun setTime(remainingMillis: Long) {
        // The time is clamped before conversion, and toSeconds truncates: 3,725,999 ms gives 3725
        // s, shown as 01, 02, 05. Hours are not capped, so 90,000 s shows 25.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(remainingMillis.coerceAtLeast(0))
        hrComponent?.setValue(seconds / 3600)
        minComponent?.setValue((seconds % 3600) / 60)
        secComponent?.setValue(seconds % 60)
    }

    fun setDigitColor(color: Int) {
        listOfNotNull(hrComponent, minComponent, secComponent).forEach { it.setDigitColor(color) }
    }

    fun setDigitBgColor(color: Int) {
        listOfNotNull(hrComponent, minComponent, secComponent).forEach { it.setDigitBgColor(color) }
    }

    /** One unit of the timer: its two-digit value on a rounded background, its label below. */
    class TimerComponent(context: Context) : LinearLayout(context) {
        private val digitView = TextView(context)
        private val subtextView = TextView(context)
        private val digitBackground = GradientDrawable()

        init {
            orientation = VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            // dp converts to pixels at the display density and truncates: 4 dp at density 2.0 is 8
            // px.
            val padding = dp(4)
            setPadding(padding, 0, padding, 0)
            // The drawable is kept in a field so that setDigitBgColor can recolour it without
            // replacing the digit's background.
            digitBackground.cornerRadius = dp(4).toFloat()
            digitView.background = digitBackground
            digitView.gravity = Gravity.CENTER
            digitView.setPadding(padding, padding, padding, padding)
            digitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            subtextView.gravity = Gravity.CENTER
            subtextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            addView(digitView)
            addView(subtextView)
        }

        fun setValue(value: Long) {
            // %02d pads to at least two digits: 5 shows "05", 123 shows "123".
            digitView.text = String.format("%02d", value)
        }

        fun setSubtext(text: String?) {
            subtextView.text = text
        }

        fun setDigitColor(color: Int) {
            digitView.setTextColor(color)
        }

        fun setDigitBgColor(color: Int) {
            digitBackground.setColor(color)
        }

        private fun dp(value: Int): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
    }
}
