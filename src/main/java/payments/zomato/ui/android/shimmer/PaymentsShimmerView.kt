/*
 * A shimmer container that inflates one child layout named by an XML attribute and applies fixed
 * animation settings. init reads the layout id, passes it to setShimmerLayout, then sets the
 * gradient width, mask width, duration, angle, auto start and theme background. setShimmerLayout
 * inflates again only when the requested id differs from the tag on the current child.
 */
package payments.zomato.ui.android.shimmer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import payments.zomato.ui.android.R
import app.ui.theme.ThemeUtils
import sdk.core.widgets.views.shimmer.ShimmerBaseView

class PaymentsShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ShimmerBaseView(context, attrs, defStyle) {
    var inflatedView: View? = null

    init {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.PaymentsShimmerLayout, 0, 0)
        // Stays 0 when the attribute is missing; setShimmerLayout then inflates nothing, because 0
        // equals the id assumed for a missing child.
        var layoutId = 0
        try {
            layoutId =
                typedArray.getResourceId(R.styleable.PaymentsShimmerLayout_payments_shimmer_layout_id, 0)
        } finally {
            typedArray.recycle()
            // Runs in finally after recycle, so the layout step happens even if reading the id
            // throws.
            setShimmerLayout(layoutId)
        }

        gradientCenterColorWidth = 0.1F
        maskWidth = 0.5F
        autoStart = true
        shimmerAnimationDuration = 700
        setBackgroundColor(ThemeUtils.resolveColorAttr(context, android.R.attr.colorBackground))
        shimmerAngle = 0
    }

    fun setShimmerLayout(shimmerResId: Int) {
        // A view without a tag counts as layout id 0
        if ((inflatedView?.tag ?: 0) != shimmerResId) {
            // Clears the old child so the container only ever holds the latest inflated layout.
            removeAllViews()
            // Inflated with attachToRoot false and added below, so inflatedView is the layout's
            // root rather than this container.
            inflatedView = LayoutInflater.from(context).inflate(shimmerResId, this, false)
            inflatedView?.tag = shimmerResId
            addView(inflatedView)
        }
    }
}
