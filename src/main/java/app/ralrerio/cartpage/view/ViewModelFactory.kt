/*
 * Builds the cart view model by hand. Every create call makes a fresh network service, repository,
 * mapper and payment helper and passes them into the view model.
 */
package app.ralrerio.cartpage.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ralrerio.network.RalreRioService
import ralrerio.cart.logic.CartApiRepositoryImpl
import ralrerio.cart.logic.CartPageMapperImpl
import com.application.zomato.ralrerio.cartPage.domain.RalreRioCartViewModelImpl
import com.application.zomato.ralrerio.cartPage.domain.payment.RalreRioCartPaymentHelperImpl
import com.application.zomato.ralrerio.cartPage.view.RalreRioCartFragment
import com.zomato.commons.network.retrofit.RetrofitHelper
import java.lang.ref.WeakReference

/**
 * Always builds RalreRioCartViewModelImpl whatever modelClass is requested, so the cast only
 * holds for that type.
 */
class ViewModelFactory(val fragment: RalreRioCartFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val ralreRioApi =
            RetrofitHelper.createService(RalreRioService::class.java)
        // The view model and the payment helper share this one repository instance.
        val cartRepository = CartApiRepositoryImpl(ralreRioApi)
        val cartPageMapper = CartPageMapperImpl()
        // The context is held weakly, so the helper does not keep it alive after the fragment is
        // gone.
        val paymentHelper = RalreRioCartPaymentHelperImpl(WeakReference(fragment.getContext()), cartRepository)
        val viewModel = RalreRioCartViewModelImpl(
            cartRepository,
            cartPageMapper,
            paymentHelper,
            fragment.initModel?.queryMap
        )
        return viewModel as T
    }
}
