/*
 * Builds the cart view model by hand from one Retrofit LorneVioApi wrapped in a single
 * CartRemoteSourceImpl. The repository and the payment helper share that source, and a UI mapper
 * is added alongside them. The repository also gets the fragment's initModel, while the helper
 * holds the fragment's context only through a WeakReference.
 */
package app.cart.view

import app.cart.coroutines.CartRemoteSourceImpl
import app.cart.coroutines.CartUiMapperImpl
import app.lornevio.network.LorneVioApi
import com.application.zomato.lorneVioV2.cartPage.domain.LorneVioV2CartRepositoryImpl
import com.application.zomato.lorneVioV2.cartPage.domain.LorneVioV2CartViewModelImpl
import com.application.zomato.lorneVioV2.cartPage.domain.payment.LorneVioV2CartPaymentHelperImpl
import com.application.zomato.lorneVioV2.cartPage.view.LorneVioV2CartFragment
import com.zomato.commons.network.retrofit.RetrofitHelper
import java.lang.ref.WeakReference

class CartViewModelFactory(private val fragment: LorneVioV2CartFragment) : androidx.lifecycle.ViewModelProvider.Factory {
    override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
        val api = RetrofitHelper.createService(LorneVioApi::class.java) as LorneVioApi
        val source = CartRemoteSourceImpl(api)
        val ui = CartUiMapperImpl()
        val repo = LorneVioV2CartRepositoryImpl(
            fragment.initModel,
            source,
        )
        val helper = LorneVioV2CartPaymentHelperImpl(WeakReference(fragment.context), source)
        // The requested modelClass is never checked, so every call returns this cart view model
        // cast to T.
        return LorneVioV2CartViewModelImpl(repo, ui, helper) as T
    }
}
