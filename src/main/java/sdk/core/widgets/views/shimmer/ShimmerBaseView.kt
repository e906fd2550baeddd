package sdk.core.widgets.views.shimmer

import android.content.Context
import android.util.AttributeSet
import io.supercharge.shimmerlayout.ShimmerLayout

/**
 * The shimmer placeholder that loading views build on: a ShimmerLayout whose look is set through
 * properties. Each property holds the value last set here and hands it on to the shimmer;
 * [autoStart] starts the animation whenever the view is attached.
 */
open class ShimmerBaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShimmerLayout(context, attrs, defStyleAttr) {

    /** Width of the bright band, as a share of the mask. */
    @set:JvmName("updateGradientCenterColorWidth")
    var gradientCenterColorWidth: Float = 0f
        set(value) {
            field = value
            setGradientCenterColorWidth(value)
        }

    /** Width of the moving mask, as a share of the view. */
    @set:JvmName("updateMaskWidth")
    var maskWidth: Float = 0f
        set(value) {
            field = value
            setMaskWidth(value)
        }

    /** Time of one sweep, in milliseconds. */
    @set:JvmName("updateShimmerAnimationDuration")
    var shimmerAnimationDuration: Int = 0
        set(value) {
            field = value
            setShimmerAnimationDuration(value)
        }

    /** Tilt of the sweep, in degrees. */
    @set:JvmName("updateShimmerAngle")
    var shimmerAngle: Int = 0
        set(value) {
            field = value
            setShimmerAngle(value)
        }

    /** Whether the shimmer runs by itself once the view is attached. */
    var autoStart: Boolean = false
        set(value) {
            field = value
            if (value && isAttachedToWindow) startShimmerAnimation()
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoStart) startShimmerAnimation()
    }
}
