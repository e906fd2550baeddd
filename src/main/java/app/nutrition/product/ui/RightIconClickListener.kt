/*
 * Runs the click action of the header's first right icon, but only while the observer's fragment
 * is attached and its activity is neither finishing nor destroyed.
 */
package app.nutrition.product.ui

import android.view.View
import app.utils.ListUtils
import com.zomato.library.nutrition.pages.productAndResearch.research.NutritionHeaderContainer

class RightIconClickListener(
    private val parent: HeaderObserver,
    private val container: NutritionHeaderContainer
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val f = parent.fragment.takeIf { it.isAdded }
        val activity = f?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }
        if (activity != null) {
            // A missing icon list or icon gives a null action, which is still handed to
            // performAction.
            val action = container.rightIcons?.getOrNull(0)?.clickAction
            ListUtils.performAction(action, activity)
        }
    }
}
