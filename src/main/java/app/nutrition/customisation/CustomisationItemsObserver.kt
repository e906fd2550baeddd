/*
 * Pushes a new list of rows into the sheet's adapter, then queues follow-up work on the sheet's
 * recycler view.
 */
package app.nutrition.customisation

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.library.nutrition.R
import com.zomato.library.nutrition.pages.customisation.NutritionCustomisationSheet
import com.zomato.library.nutrition.pages.customisation.NutritionCustomisationSheetObserveEventsClosure1x1
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.utils.executeAfterRvAnimations
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class CustomisationItemsObserver<T>(
    val sheet: NutritionCustomisationSheet
) : Observer<T> {
    /**
     * The emitted value must be a list of UniversalRvData.
     */
    override fun onChanged(t: T) {
        (t as List<UniversalRvData>).let { list ->
            sheet.getAdapter().replaceItems(list)
        }
        (sheet.requireView().findViewById<View>(R.id.recycler_view) as ZTouchInterceptRecyclerView).executeAfterRvAnimations(
            NutritionCustomisationSheetObserveEventsClosure1x1(this)
        )
    }
}
