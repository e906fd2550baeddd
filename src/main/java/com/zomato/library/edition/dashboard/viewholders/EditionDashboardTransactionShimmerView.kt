/*
 * Builds, in code, a column of ROWS grey bars inside a ShimmerFrameLayout, which this FrameLayout
 * holds at full width. Nothing in this class starts the animation; the owner drives it through the
 * public shimmer field.
 */
package com.zomato.library.edition.dashboard.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.zomato.library.edition.R

/**
 * The placeholder rows shown while the dashboard's transactions load; the dashboard starts and
 * stops [shimmer] as it shows and hides this view.
 */
class EditionDashboardTransactionShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @JvmField
    val shimmer = ShimmerFrameLayout(context)

    init {
        val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Each bar is twice the loose spacing tall and has a base-spacing gap on its left, right
        // and top sides, but none below.
        val rowHeight = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose) * 2
        val spacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        repeat(ROWS) {
            rows.addView(View(context).apply { setBackgroundResource(R.color.sushi_grey_200) },
                LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, rowHeight).apply { setMargins(spacing, spacing, spacing, 0) })
        }
        shimmer.addView(rows)
        addView(shimmer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    companion object {
        private const val ROWS = 4
    }
}
