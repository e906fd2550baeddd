/*
 * Shared helpers for the tour: alpha fades that report their start and end through plain lambdas,
 * dp-to-pixel conversion, and wrapped-text height measured with one shared TextPaint. The default
 * start and end callbacks are imported closures, and FadeAnimationListener bridges the lambdas to
 * Animation.AnimationListener.
 */
package app.tour.spotlight.util

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import app.utils.ResourceHelper
import com.zomato.ui.android.tour.utils.TourUtilsFadeAnim1 as TourUtilsGetFadeAnimClosure
import com.zomato.ui.android.tour.utils.TourUtilsFadeAnim2 as TourUtilsGetFadeAnimClosure2

internal object TourUtils {

    /**
     * Shared across calls; measureTextHeight overwrites its text size on each call, and init turns
     * on anti-aliasing once.
     */
    private val textPaint: TextPaint = TextPaint()

    fun createFadeAnim(
        startAlpha: Float,
        endAlpha: Float,
        animationDuration: Long,
        startListener: (() -> Unit) = TourUtilsGetFadeAnimClosure,
        endListener: (() -> Unit) = TourUtilsGetFadeAnimClosure2
    ): AlphaAnimation {

        val animation = AlphaAnimation(startAlpha, endAlpha)
        animation.duration = animationDuration
        // fillAfter keeps the final alpha once the animation ends, so a fade to 0 leaves the view
        // invisible instead of snapping back.
        animation.fillAfter = true
        animation.interpolator = AccelerateDecelerateInterpolator()

        // The listener's constructor takes the end callback first and the start callback second.
        animation.setAnimationListener(
            FadeAnimationListener(
                endListener,
                startListener
            )
        )

        return animation
    }

    fun dpToPx(dp: Int): Int {
        // The result is truncated toward zero: 10 dp at density 2.625 gives 26.25, returned as 26.
        return (dp * ResourceHelper.getDisplayMetrics2().density).toInt()
    }

    /**
     * Computes the height of a text, respecting the font size and width of a text view
     * @param text the text
     * @param textSize text view text size in px
     * @param textWidth text view width in px
     * @return the height of the text, in px
     */
    fun measureTextHeight(
        text: String,
        textSize: Float,
        textWidth: Int
    ): Float {
        textPaint.textSize = textSize
        // Wraps the text at textWidth with a spacing multiplier of 1, no extra spacing and no font
        // padding; the result is the layout's total height across all lines.
        return StaticLayout(
            text,
            textPaint,
            textWidth,
            Layout.Alignment.ALIGN_NORMAL,
            1f,
            0f,
            false
        ).height.toFloat()
    }

    /**
     * Adapts the two lambdas to AnimationListener and ignores repeats.
     */
    internal class FadeAnimationListener(
        private val endListener: (() -> Unit),
        private val startListener: (() -> Unit)
    ) : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation) = endListener.invoke()
        override fun onAnimationStart(animation: Animation) = startListener.invoke()
        override fun onAnimationRepeat(animation: Animation) = Unit
    }

    /**
     * Runs after textPaint is initialised, when the object is first used, so measurements always
     * use anti-aliasing.
     */
    init {
        textPaint.isAntiAlias = true
    }

}
