/*
 * Handles taps on the header's end toolbar icon by passing the first right icon's click action and
 * the host activity to um.p3.
 */
package nutrition.research

import android.view.View
import com.zomato.library.nutrition.pages.productAndResearch.research.NutritionResearchHeaderData
import f.j.b.f.h.a.um

class HeaderIconClickListener(private val headerDataObserver: HeaderDataObserver,
                              private val headerData: NutritionResearchHeaderData) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Only act while the fragment is attached and its activity is still alive
        val activity = headerDataObserver.fragment.takeIf { it.isAdded }?.activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            // The action comes from the header data captured when this listener was built.
            um.p3(headerData.rightIcons?.getOrNull(0)?.clickAction, activity, null, null, 12)
        }
    }
}
