/*
 * Builds the checkout cart view model and all of its dependencies each time create is called. A
 * single fetcher, backed by a Retrofit DineApiService, is shared by the payment helper and the
 * view model. A single CheckoutCartStore is shared by the repo handler, which also holds the
 * fragment, and by the repo built from the init model.
 */
package app.dine.checkout.cart.adapter

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dine.network.DineApiService
import app.dine.state.CheckoutCartRepoHandler
import app.dine.state.CheckoutCartStore
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartFetcherImpl
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartInitModel
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartRepoImpl
import com.library.zomato.ordering.dine.checkoutCart.domain.DineCheckoutCartPaymentHelperImpl
import com.library.zomato.ordering.dine.checkoutCart.domain.DineCheckoutCartViewModelImpl
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.zomato.commons.network.retrofit.RetrofitHelper
import java.lang.ref.WeakReference

class CheckoutCartViewModelFactory(
    val fragment: DineCheckoutCartFragment,
    val model: DineCheckoutCartInitModel,
    val appContext: Context
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val fetcher = DineCheckoutCartFetcherImpl(
            RetrofitHelper.createService(
                DineApiService::class.java
            )
        )
        val store = CheckoutCartStore()
        val repoHandler = CheckoutCartRepoHandler(store, fragment)
        val repo = DineCheckoutCartRepoImpl(model, store, repoHandler)
        val paymentHelper =
            DineCheckoutCartPaymentHelperImpl(WeakReference(appContext), fetcher)
        // The result is cast to T without checking modelClass, so callers must request a type that
        // DineCheckoutCartViewModelImpl satisfies.
        val viewModel =
            DineCheckoutCartViewModelImpl(fetcher, repo, paymentHelper) as T
        return viewModel
    }
}
