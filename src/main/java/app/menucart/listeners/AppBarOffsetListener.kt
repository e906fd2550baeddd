/*
 * Drives the collapsing-toolbar look of a BaseEDVFragment from the app bar's scroll position. Each
 * offset change becomes a fraction of the total scroll range. That fraction tints the back arrow
 * between the fragment's two colors, swaps which title views show, and picks the status bar style.
 */
package app.menucart.listeners

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.views.BaseEDVFragment
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView

class AppBarOffsetListener(val fragment: BaseEDVFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val totalScrollRange = appBarLayout.totalScrollRange
        // Offsets grow negative as the bar collapses, so abs gives progress: offset -150 with
        // range 300 gives 0.5. A zero range counts as fully collapsed.
        val offset = if (totalScrollRange == 0) 1f else Math.abs(verticalOffset.toFloat()) / totalScrollRange
        val iconView = fragment.view?.findViewById<ZIconFontTextView>(R.id.toolbar_arrow_back)
        if (iconView != null) {
            val colorVal = fragment.rgbEvaluator.evaluate(offset, fragment.fromColor, fragment.toColor) as Int
            iconView.setTextColor(colorVal)
        }
        val title = fragment.view?.findViewById<ZTextView>(R.id.toolbar_title)
        // Only an exactly full collapse (1) shows the toolbar title; the title and description
        // below swap the opposite way.
        title?.visibility = if (offset == 1f) View.VISIBLE else View.GONE
        val fallbackTitle = fragment.view?.findViewById<ZTextView>(R.id.title)
        fallbackTitle?.visibility = if (offset == 1f) View.GONE else View.VISIBLE
        val description = fragment.view?.findViewById<ZTextView>(R.id.description)
        description?.visibility = if (offset == 1f) View.GONE else View.VISIBLE
        // Anything past half collapsed uses LIGHT; exactly 0.5 still gives DARK.
        fragment.setStatusBarColor(if (offset > 0.5f) StatusBarConfig.StatusBarColorType.LIGHT else StatusBarConfig.StatusBarColorType.DARK)
    }
}
