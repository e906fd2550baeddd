/*
 * Builds the cart view model and its dependencies. A Retrofit service for the order API feeds one
 * fetcher, which the view model and the payment helper share, along with a section mapper.
 */
package nutrition.cart.sheet

import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.nutrition.pages.cart.data.NutritionCartFetcherImpl
import com.zomato.library.nutrition.pages.cart.domain.NutritionCartPaymentHelperImpl
import com.zomato.library.nutrition.pages.cart.domain.NutritionCartViewModelImpl
import com.zomato.library.nutrition.pages.cart.view.NutritionCartBottomSheet
import java.lang.ref.WeakReference
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.nutrition.api.NutritionOrderApi
import nutrition.cart.presentation.DefaultCartSectionMapper

class NutritionCartViewModelFactory(val bottomSheet: NutritionCartBottomSheet) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored and the cart view model is always returned, cast unchecked to T.
     * Asking for another type fails only where the result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val api = RetrofitHelper.createService(NutritionOrderApi::class.java)
        val fetcher = NutritionCartFetcherImpl(api)
        val mapper = DefaultCartSectionMapper()
        // view!! throws unless the sheet's view exists, so create must run after the view is
        // created. The context is held through a WeakReference, so the payment helper does not
        // keep it alive.
        val context = WeakReference(bottomSheet.view!!.context)
        val paymentHandler = NutritionCartPaymentHelperImpl(context, fetcher)
        return NutritionCartViewModelImpl(fetcher, mapper, paymentHandler) as T
    }
}
