/*
 * Feeds each new list of rows to the sheet's adapter. Once the RecyclerView finishes its item
 * animations, it runs a follow-up closure that receives this observer.
 */
package nutrition.cart.sheet

import com.zomato.library.nutrition.R
import com.zomato.library.nutrition.pages.cart.view.NutritionCartBottomSheet
import com.zomato.library.nutrition.pages.cart.view.NutritionCartBottomSheetObserveRvItemsClosure1x1
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.utils.executeAfterRvAnimations
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import androidx.lifecycle.Observer

class ItemListObserver<T>(val bottomSheet: NutritionCartBottomSheet) : Observer<T> {
    override fun onChanged(t: T) {
        // Only the List type is checked at runtime, so wrong element types fail later, when the
        // adapter reads them.
        val list = t as List<UniversalRvData>
        bottomSheet.adapter.setItems(list)
        bottomSheet.requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.rv).executeAfterRvAnimations(
            NutritionCartBottomSheetObserveRvItemsClosure1x1(this)
        )
    }
}
