/*
 * Replaces the fragment adapter's items with the observed list, then schedules follow-up work on
 * the recycler view for when its item animations finish.
 */
package app.nutrition.product.ui

import androidx.lifecycle.Observer
import com.zomato.library.nutrition.R
import com.zomato.library.nutrition.pages.productAndResearch.product.NutritionProductFragment
import com.zomato.library.nutrition.pages.productAndResearch.product.NutritionProductFragmentObserveRvItemsClosure1x1
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.utils.executeAfterRvAnimations

class RvItemsObserver(val fragment: NutritionProductFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Only the list itself is checked at runtime, not its elements. A null or non-list value
        // makes this cast throw.
        fragment.adapter.replaceItems(t as List<Nothing>)
        fragment.requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.rv)
            .executeAfterRvAnimations(NutritionProductFragmentObserveRvItemsClosure1x1(this))
    }
}
