/*
 * A plain view that draws a shimmer placeholder block: the constructor reads a background color
 * and a corner radius from XML attributes, and the radius is kept in a ShapeOutlineProvider with
 * outline clipping turned on. If the color attribute is missing or set to white, a color resource
 * is used instead.
 */
package payments.zomato.ui.android.shimmer

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import payments.zomato.ui.android.R
import app.ui.shape.ShapeOutlineProvider

class PaymentsShimmerChildView : View {
    /**
     * Reads 0 whenever the current outline provider is not a ShapeOutlineProvider, so the view's
     * own default provider reports no rounding.
     */
    var cornerRadius: Float
        get() {
            val provider = outlineProvider as? ShapeOutlineProvider
            return provider?.cornerRadius ?: 0F
        }
        set(radius) {
            // An existing ShapeOutlineProvider is updated in place; any other provider is replaced
            // by a new one built with the given radius.
            val provider = outlineProvider as? ShapeOutlineProvider
            if (provider != null) {
                provider.cornerRadius = radius
            } else {
                outlineProvider = ShapeOutlineProvider(1, radius)
            }
            // Set on every write so the background is cut to the rounded outline even when the
            // provider was just replaced.
            clipToOutline = true
        }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
        resId: Int = 0
    ) : super(
        context, attrs, defStyle, resId
    ) {
        var typedArray: TypedArray? = null
        // White is both the fallback and the marker for "no color given", so an explicit white
        // attribute ends up with the same result as a missing one.
        var shimmerColor: Int = Color.WHITE
        try {
            typedArray = context.theme?.obtainStyledAttributes(
                attrs,
                R.styleable.PaymentsShimmerChildView,
                0,
                0
            )
            shimmerColor = typedArray?.getColor(
                R.styleable.PaymentsShimmerChildView_payments_bgColor,
                Color.WHITE
            ) ?: Color.WHITE
            typedArray?.let {
                // Assigning through the property routes the radius into the outline provider; a
                // missing attribute gives 0F.
                cornerRadius = it.getDimension(
                    R.styleable.PaymentsShimmerChildView_payments_shimmer_corner_radius,
                    0F
                )
            }
        } finally {
            // Recycled in finally so the array is released even if reading an attribute throws.
            typedArray?.recycle()
        }
        // Example: payments_bgColor absent or white gives
        // payments_default_shimmer_child_view_color; any other color is used unchanged.
        val mShimmerViewColor: Int =
            if (shimmerColor == Color.WHITE) resources.getColor(R.color.payments_default_shimmer_child_view_color) else shimmerColor
        setBackgroundColor(mShimmerViewColor)
    }
}
