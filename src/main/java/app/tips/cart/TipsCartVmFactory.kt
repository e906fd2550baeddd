/*
 * Builds the tips cart view model for a bottom sheet, wiring a Retrofit tip API wrapper into both
 * the view model and its payment helper.
 */
package app.tips.cart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.TipsPaymentApi
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.crystal.tips.TipsCartPaymentHelperImpl
import com.library.zomato.ordering.crystal.tips.TipsCartVMImpl
import com.zomato.commons.network.retrofit.RetrofitHelper
import java.lang.ref.WeakReference

class TipsCartVmFactory(val bottomSheet: TipsCartBottomSheet) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored and the result is cast unchecked to T; the sheet's context reaches the
     * payment helper only through a WeakReference.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val retrofitClient = RetrofitHelper.createService(TipsPaymentApi::class.java)
        val api = TipsCartApiImpl(retrofitClient)
        val paymentHelper = TipsCartPaymentHelperImpl(WeakReference(bottomSheet.context), api)
        @Suppress("UNCHECKED_CAST")
        return TipsCartVMImpl(bottomSheet.initModel, api, paymentHelper) as T
    }
}
