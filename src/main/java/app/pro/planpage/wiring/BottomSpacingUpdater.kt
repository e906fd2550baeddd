/*
 * Sets the footer's bottom margin, and only while the fragment is added and its activity is
 * neither finishing nor destroyed. A posted run that happens after the screen has gone therefore
 * does nothing.
 */
package app.pro.planpage.wiring

import com.application.zomato.R
import com.application.zomato.pro.planPage.view.ProPlanPageFragment
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.utils.setMarginsInPxDefault

class BottomSpacingUpdater(private val fragment: ProPlanPageFragment) : Runnable {
    override fun run() {
        val activity = fragment.takeIf { it.isAdded }?.activity
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            val resources = fragment.resources
            // The margin is the optional extra spacing (size_54, or dimen_0) plus size24, minus
            // the measured height of the footer's pill. When the footer or pill is missing,
            // size_60 is used instead of that height, so the result can be negative.
            val bottomOffset =
                        (if (fragment.initModel?.shouldHaveBottomSpacing == true)
                            resources.getDimensionPixelOffset(R.dimen.size_54)
                        else
                            resources.getDimensionPixelOffset(R.dimen.dimen_0)
                        ) + resources.getDimensionPixelOffset(
                    R.dimen.size24
                ) -
                        (fragment.footerView?.findViewById<ZIconFontTextView>(
                            R.id.pillView1
                        )?.height ?: resources.getDimensionPixelOffset(R.dimen.size_60))

            fragment.footerView?.setMarginsInPxDefault(bottom = bottomOffset)
        }
    }
}
