/*
 * Drives the profile toolbar and status bar from the app bar's scroll offset. computeFraction maps
 * each offset to a fraction capped at 1. That fraction blends the toolbar background toward white
 * and the status bar toward its usual color, fades the title in over the second half, and flips
 * icon, text and status bar text colors above one half.
 */
package app.user.profile.listeners

import android.util.Log
import app.ui.base.StatusBarHost
import app.utils.ColorEvaluator
import app.utils.ResourceHelper
import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.android.toolbar.ZToolBar
import com.zomato.ui.android.utils.ViewUtils
import com.application.zomato.R

class ProfileToolbarOffsetListener(
    private val toolbar: ZToolBar?,
    val statusBarHost: StatusBarHost?
) : AppBarLayout.OnOffsetChangedListener {

    companion object helper {
        // Scroll offset at which the toolbar starts to change
        private val collapsedHeight: Int
        // Scroll distance over which the toolbar changes completely
        private val offsetRange: Int
        private val argbEvaluator: ColorEvaluator

        // A threshold value for when the toolbar transitions to its opaque state
        private const val HEADER_THRESHOLD_FRACTION = 0.5

        /**
         * Runs once, so these values are never recomputed afterward.
         */
        init {
            val factor: Double = 1.8
            // Example: a 2000 px screen height divided by 1.8 truncates to 1111. Minus a 60 px
            // status bar and a 150 px action bar, that gives 861.
            collapsedHeight =
                ((ViewUtils.getScreenHeight() / factor).toInt() - (ViewUtils.getStatusBarHeight() + ResourceHelper.getDimensionPixelSize(
                    R.dimen.actionbar_primary_height
                )))
            offsetRange =
                ResourceHelper.getDimensionPixelOffset(R.dimen.featured_image_logo_dimen)
            argbEvaluator =
                ColorEvaluator.create()
        }

        fun computeFraction(offset: Int): Float {
            // AppBarLayout reports zero when expanded and negative values as it collapses. With
            // collapsedHeight 861 and offsetRange 200, an offset of -961 gives 100 / 200 = 0.5. An
            // offset of -500 gives a negative distance clamped to 0. An offset of -1200 gives
            // 1.695, which fails the under-1 check and becomes 1.
            val abs = Math.abs(offset) - collapsedHeight
            return (abs.coerceAtLeast(0) / offsetRange.toFloat()).takeIf { it < 1 } ?: 1f
        }

        fun buildStatusBarConfig(offsetFraction: Float): StatusBarConfig {
            val statusBarColor = argbEvaluator.evaluate(offsetFraction,
                ResourceHelper.getColor(R.color.color_transparent),
                ResourceHelper.getColor(R.color.status_bar_color)) as? Int ?: ResourceHelper.getColor(R.color.status_bar_color)
            // Exactly 0.5 still gives DARK; only values above it switch to LIGHT, the same
            // threshold as the icon tint below.
            val statusBarTextColorType =
                if (offsetFraction > HEADER_THRESHOLD_FRACTION) StatusBarConfig.StatusBarColorType.LIGHT else StatusBarConfig.StatusBarColorType.DARK
            return StatusBarConfig(true, statusBarTextColorType, statusBarColor)
        }
    }

    var currentOffset = 0

    override fun onOffsetChanged(
        layout: AppBarLayout?,
        offset: Int
    ) {
        Log.e("testing_app", "offset change called")
        currentOffset = offset
        val offsetFraction: Float = computeFraction(currentOffset)
        val iconTintColor: Int = ResourceHelper.getColor(
            if (offsetFraction > HEADER_THRESHOLD_FRACTION) R.color.sushi_black
            else R.color.sushi_white
        )
        // Title opacity rises from 0 at fraction 0.5 to 1 at fraction 1, so 0.75 gives 0.5. Lower
        // fractions give negatives, which are replaced by 0.
        val titleAlpha = (2 * offsetFraction - 1).takeIf { it > 0 } ?: 0f
        // A non-Int evaluator result falls back to opaque white.
        val myRgb = argbEvaluator.evaluate(offsetFraction,
            ResourceHelper.getColor(R.color.color_transparent),
            ResourceHelper.getColor(R.color.color_white)) as? Int ?: ResourceHelper.getColor(R.color.color_white)
        toolbar?.apply {
            setToolbarTextColor(iconTintColor)
            setToolbarIconsColor(iconTintColor)
            setBackgroundColor(myRgb)
            setTitleAlpha(titleAlpha)
        }
        statusBarHost?.setStatusBarConfig(buildStatusBarConfig(offsetFraction))

    }
}
