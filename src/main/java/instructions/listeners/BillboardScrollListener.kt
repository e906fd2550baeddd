/*
 * Maps how far the app bar has collapsed to a fraction from 0 to 1. That fraction fades the
 * billboard overlay, blends the toolbar colours and picks the status bar style.
 */
package instructions.listeners

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import kotlin.math.abs

class BillboardScrollListener(private val fragment: InstructionsFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, rawOffset: Int) {
        val offset = rawOffset.toFloat()
        val range = appBarLayout.totalScrollRange.toFloat()
        // The range is zero when the bar cannot scroll, and the fraction is then forced to 1,
        // treated as fully collapsed.
        val normalisedOffset: Float = if (range == 0f) {
            1f // Special case. Check division by zero
        } else {
            // Offsets become negative as the bar collapses, so abs gives the progress: an offset
            // of -150 over a range of 300 gives 0.5.
            abs(offset) / range
        }
        fragment.requireView().findViewById<View>(R.id.billboard_overlay_view).alpha = normalisedOffset
        // The toolbar colour blends from fromColor to toColor only while the billboard container
        // is visible.
        if (fragment.isBillBoardContainerVisible()) {
            val currentColor = fragment.rgbEvaluator.evaluate(
                normalisedOffset,
                fragment.fromColor, fragment.toColor
            ) as Int
            fragment.setToolbarSnippetColors(currentColor)
        }
        // LIGHT is used only past halfway; at exactly 0.5 or below, the style stays DARK.
        fragment.updateStatusBarStyle(if (normalisedOffset > 0.5f) InstructionsFragment.CurrentStatusBar.LIGHT else InstructionsFragment.CurrentStatusBar.DARK)
    }
}
