/*
 * Refreshes one adapter row. Each value must be a non-null Int position, or the cast throws.
 */
package nutrition.research

import com.zomato.library.nutrition.pages.productAndResearch.research.NutritionResearchFragment
import androidx.lifecycle.Observer

class ResearchItemChangeObserver(private val fragment: NutritionResearchFragment) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        fragment.adapter.notifyItemChanged(t as Int)
    }
}
