/*
 * Builds the payment status view model by hand. It creates a Retrofit DineApiService and wraps it
 * in a fetcher. It then makes one state object and hands it both to the view model and to a
 * repository built from the optional init model.
 */
package dine.paymentstatus.callbacks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusFetcherImpl
import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusRepoImpl
import com.library.zomato.ordering.dine.paymentStatus.domain.DinePaymentStatusViewModelImpl
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusInitModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import app.dine.network.DineApiService
import dine.paymentstatus.model.PaymentStatusMapperImpl as DinePaymentStatusState

class ViewModelFactory(val model: DinePaymentStatusInitModel?) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each call to create makes a new service, fetcher, state and repository, so no instance
        // is shared between view models.
        val service = RetrofitHelper.createService(DineApiService::class.java) as DineApiService
        val fetcher = DinePaymentStatusFetcherImpl(service)
        // The repository and the view model share one state instance
        val state = DinePaymentStatusState()
        // modelClass is never checked, so this factory returns a DinePaymentStatusViewModelImpl
        // whatever class is requested.
        return DinePaymentStatusViewModelImpl(
            fetcher,
            state,
            DinePaymentStatusRepoImpl(model, state)
        ) as T
    }
}
