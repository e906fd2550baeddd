/*
 * Exposes a dish-search cart delegate's cart LiveData to the UI. The nested Factory passes a
 * possibly null delegate straight into the view model.
 */
package menucart.customisation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cart.menu.DishSearchCartDelegate
import com.library.zomato.ordering.home.data.DishSearchCartDataModel

class DishSearchCartViewModel(val repo: DishSearchCartDelegate?) : ViewModel() {
    /**
     * The reference is captured once at construction. It is null whenever the delegate is null, so
     * observers must handle a missing stream.
     */
    val cartItems: LiveData<DishSearchCartDataModel>? = repo?.cartLiveData

    class Factory(
        val repo: DishSearchCartDelegate?
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always returns a DishSearchCartViewModel through an unchecked
         * cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return DishSearchCartViewModel(repo) as T
        }
    }
}
