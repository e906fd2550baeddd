package app.stories

import android.annotation.SuppressLint
import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * Scroller that stretches scroll durations.
 */
class SlowScroller : Scroller {
    /**
     * Multiplier applied to scroll durations other than [thresholdDuration].
     */
    var defaultScrollFactor = 1.0

    /**
     * Scroll duration that is multiplied by [longScrollFactor] instead of [defaultScrollFactor].
     */
    private val thresholdDuration = 200
    /**
     * A 200 ms scroll becomes 1000 ms with the default 5.0.
     */
    var longScrollFactor = 5.0

    constructor(context: Context) : super(context)
    constructor(context: Context, interpolator: Interpolator) : super(context, interpolator)

    @SuppressLint("NewApi")
    constructor(context: Context, interpolator: Interpolator, flywheel: Boolean) : super(
        context,
        interpolator,
        flywheel
    )

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        // Scale the received duration; the threshold duration gets the long factor
        val factor =
            if (duration == thresholdDuration) longScrollFactor else defaultScrollFactor
        // Result is truncated to Int; a factor of 1.0 leaves durations unchanged.
        super.startScroll(startX, startY, dx, dy, (factor * duration).toInt())
    }
}
