/*
 * Shows the place-order progress bottom sheet and passes the emitted value as the callback the
 * sheet runs when its animation finishes.
 */
package app.valdelix.ui

import androidx.lifecycle.Observer
import com.library.zomato.ordering.crystalrevolution.valdelix.BottomSheetState
import com.library.zomato.ordering.crystalrevolution.valdelix.PostOrderBottomSheetInitModel
import com.library.zomato.ordering.crystalrevolution.valdelix.ValdeLixActivity

internal class PlaceOrderProgressObserver(val activity: ValdeLixActivity) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // The value must be a no-argument function, and a null or non-function value makes the
        // cast throw.
        val model = PostOrderBottomSheetInitModel(
                BottomSheetState.TYPE_SHOW_PLACE_ORDER_PROGRESS,
                placeOrderAnimFinishLambda = value as () -> Unit
        )
        activity.showBottomSheet(model)
    }
}
