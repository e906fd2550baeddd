/*
 * Sets the location prompt's bottom sheet peek height and view height to the summed measured
 * heights of its map, buttons, texts, banner and separator, plus four extra spacings. It needs to
 * run after layout, because measured heights are zero before measuring.
 */
package app.menucart.listeners

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.views.LocationCorrectionPromptFragment
import com.zomato.ui.android.separators.ZSeparator
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import app.utils.ResourceHelper

class PromptHeightUpdater(val fragment: LocationCorrectionPromptFragment, private val view: View) : Runnable {
    override fun run() {
        // Every lookup uses !!, so a missing fragment view or child throws NullPointerException.
        val mapHeight = fragment.view?.findViewById<FrameLayout>(R.id.mapFrame)?.measuredHeight!!
        val buttonHeight = fragment.view?.findViewById<ZButton>(R.id.primaryButton)?.measuredHeight!!
        // Example: map 600, buttons 120 and 120, texts 60 and 80, banner 200, separator 2 and
        // spacing 16 give 1182 + 64 = 1246 px.
        val calculatedHeight = mapHeight + buttonHeight + fragment.view?.findViewById<ZButton>(R.id.secondaryButton)?.measuredHeight!! + fragment.view?.findViewById<ZTextView>(R.id.subtitle)?.measuredHeight!! + fragment.view?.findViewById<ZTextView>(R.id.title)?.measuredHeight!! + fragment.view?.findViewById<ZRoundedImageView>(R.id.bannerImage)?.measuredHeight!! + fragment.view?.findViewById<ZSeparator>(R.id.seperatorTS)?.measuredHeight!! + ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra) * 4
        val parent = view.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior?.setPeekHeight(calculatedHeight)

        ViewUtils.setViewHeight(view, calculatedHeight)
    }
}
