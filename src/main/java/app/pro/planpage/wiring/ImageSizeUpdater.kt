/*
 * Sizes and shows the two pill views from the screen dimensions, or hides both when the init model
 * asks for the small design. The sizing reads the bottom container's measured height, so it needs
 * to run after layout. When bottomContainer is null, nothing changes.
 */
package app.pro.planpage.wiring

import android.view.View
import app.shared.utils.common.helpers.extensions.ListUtils
import com.application.zomato.pro.planPage.view.ProPlanPageFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.utils.setMarginsInPxDefault

class ImageSizeUpdater(private val fragment: ProPlanPageFragment, private val sizeRatio: Float?) : Runnable {
    override fun run() {
        if (fragment.initModel?.useSmallDesign == true) {
            fragment.pillView1?.visibility = View.GONE
            fragment.pillView2?.visibility = View.GONE

        } else {
            val screenWidth =  ViewUtils.getScreenWidth().toFloat()
            val screenHeight =  ViewUtils.getScreenHeight().toFloat()

            // Without a ratio the height falls back to 30% of the screen height. For example, a
            // width of 1080 with a ratio of 1.5 gives 720.
            val expectedImageHeight = sizeRatio?.let { screenWidth / it} ?: screenHeight * .3f
            val bottomOffset = expectedImageHeight.toInt()
            val bottomContainer = (fragment.bottomContainer)
            bottomContainer?.let {
                val bottomContainerHeight = it.height
                val offset: Int = (screenHeight * 0.2f).toInt()
                fragment.pillView1?.let { view -> ListUtils.setHeight(view, offset) }
                // The top margin makes pillView1's bottom edge land at the expected image height.
                // With 720 and an offset of 400 (20% of a 2000 px screen), the top margin is 320.
                fragment.pillView1?.setMarginsInPxDefault(top = bottomOffset - offset)
                fragment.pillView2?.let { view -> ListUtils.setHeight(view, bottomContainerHeight) }
                fragment.pillView1?.visibility = View.VISIBLE
                fragment.pillView2?.visibility = View.VISIBLE
            }
        }
    }
}
