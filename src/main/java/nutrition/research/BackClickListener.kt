/*
 * Sends a click to the hosting activity's back handling, and does nothing when the fragment has no
 * activity.
 */
package nutrition.research

import android.view.View
import com.zomato.library.nutrition.pages.productAndResearch.research.NutritionResearchFragment

class BackClickListener(private val fragment: NutritionResearchFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.onBackPressed()
    }
}
