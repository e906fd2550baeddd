/*
 * Replaces the adapter's entire contents with each list it receives.
 */
package nutrition.research

import com.zomato.library.nutrition.pages.productAndResearch.research.NutritionResearchFragment
import androidx.lifecycle.Observer

class ResearchListObserver(private val fragment: NutritionResearchFragment): Observer<Any?> {

    override fun onChanged(t: Any?) {
        // The element type is not checked, and the adapter receives the list as is.
        @Suppress("UNCHECKED_CAST")
        fragment.adapter.replaceItems(t as List<Nothing>)
    }
}
