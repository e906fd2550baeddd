/*
 * Sizes the save-address fragment's root view to the measured height of its edit layout plus its
 * button layout, capped at 90% of the screen height.
 */
package address.view.listeners

import com.library.zomato.ordering.order.address.v2.views.SaveAddressFragment
import com.zomato.ui.android.utils.ViewUtils

class SaveAddressLayoutTask(private val fragment: SaveAddressFragment) : Runnable {
    override fun run() {
        for (i in 0 until fragment.binding.recyclerView.childCount) {
            val child = fragment.binding.recyclerView.getChildAt(i) ?: continue
            child.measuredHeight
        }
        val editLayoutHeight = fragment.binding.relativeLayout.measuredHeight
        val buttonLayoutHeight = fragment.binding.buttonLayout.measuredHeight
        val totalChildHeight = editLayoutHeight + buttonLayoutHeight
        // Example: with a 2000 px screen the cap is 1800; children totalling 1900 give a root of
        // 1800, and children totalling 1200 give 1200.
        val maxHeight = (ViewUtils.getScreenHeight() * 0.9f).toInt()
        if (totalChildHeight > maxHeight) {
            ViewUtils.setViewHeight(fragment.binding.root, maxHeight)
        } else {
            ViewUtils.setViewHeight(fragment.binding.root, totalChildHeight)
        }
    }
}
