/*
 * Holds the mutable settings for a spotlight tour: flags, colours and sizes read from resources
 * when an instance is built, and animation durations.
 */
package app.tour.spotlight.model

import app.utils.ResourceHelper.getColor as getColor3
import app.utils.ResourceHelper.getDimensionPixelSize as getDimensionPixelSize2
import com.zomato.ui.android.R

/**
 * Durations are computed from earlier parameters only at construction, so animFactor must be
 * passed in for them to scale. For example, animFactor = 2 gives introFadeDuration 700,
 * baseFadeDuration 400 and skipButtonFadeAnimDuration 200 + 400 = 600. Setting animFactor
 * afterwards leaves them unchanged, and detailsFadeAnimDuration and lineAnimDuration follow
 * whatever baseFadeDuration was passed.
 */
data class SpotlightConfig(
    var canSkip: Boolean = true,
    var takeFocus: Boolean = true,
    var maskColor: Int = getColor3(R.color.mask_color),
    var lineColor: Int = getColor3(R.color.sushi_color_white),
    var titleColor: Int = getColor3(R.color.sushi_color_white),
    var subtitleColor: Int = getColor3(R.color.sushi_color_white),
    var nextButtonColor: Int = getColor3(R.color.sushi_color_white),
    var animFactor: Long = 1L,
    var introFadeDuration: Long = 350L * animFactor,
    var baseFadeDuration: Long = 200L * animFactor,
    var detailsFadeAnimDuration: Long = baseFadeDuration,
    var skipButtonFadeAnimDuration: Long = 100L * animFactor + baseFadeDuration,
    var lineAnimDuration: Long = baseFadeDuration,
    var titleSize: Float = getDimensionPixelSize2(R.dimen.tour_title_size).toFloat(),
    var subtitleSize: Float = getDimensionPixelSize2(R.dimen.tour_subtitle_size).toFloat(),
    var nextButtonSize: Float = getDimensionPixelSize2(R.dimen.tour_next_button_size).toFloat(),
    var lineStroke: Int = getDimensionPixelSize2(R.dimen.tour_line_stroke),
    var circleRadius: Float = getDimensionPixelSize2(R.dimen.tour_circle_radius).toFloat(),
    var statusBarHeight: Int = 0
)
