/*
 * Builds the suborder cart view model and wires its collaborators by hand. A network service feeds
 * one fetcher, which the view model and the payment helper share. One UI mapper is shared by the
 * items builder and the repository. The fragment goes to the builder and the repository, and the
 * cart provider goes to the repository.
 */
package app.dine.suborder.cart.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cart.menu.CartProvider
import app.dine.network.DineApiService
import app.dine.suborder.cart.payment.CartRvItemsBuilder
import app.dine.suborder.cart.payment.DefaultCartUiMapper
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartFetcherImpl
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartRepoImpl
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartPaymentHelperImpl
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartViewModelImpl
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.zomato.commons.network.retrofit.RetrofitHelper
import java.lang.ref.WeakReference

class SuborderCartViewModelFactory(
    private val fragment: DineSuborderCartFragment,
    private val context: Context,
    private val cartDataSource: CartProvider
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored. The result is always a DineSuborderCartViewModelImpl with an
     * unchecked cast to T, so asking for another type fails only where the value is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        val service = RetrofitHelper.createService(DineApiService::class.java) as DineApiService

        val fetcher = DineSuborderCartFetcherImpl(service)
        val defaultCartUiMapper = DefaultCartUiMapper()
        val dineSuborderCartPaymentHelper =
            DineSuborderCartPaymentHelperImpl(WeakReference<Context>(context), fetcher)
        val cartRvItemsBuilder = CartRvItemsBuilder(defaultCartUiMapper, fragment)
        val suborderCartRepoImpl = DineSuborderCartRepoImpl(
            cartDataSource,
            defaultCartUiMapper,
            cartRvItemsBuilder,
            fragment
        )

        return DineSuborderCartViewModelImpl(
            fetcher,
            suborderCartRepoImpl,
            dineSuborderCartPaymentHelper
        ) as T
    }
}
