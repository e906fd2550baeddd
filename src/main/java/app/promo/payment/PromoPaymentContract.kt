/*
 * Defines what a promo payment view model exposes. The UI calls its click, selection and result
 * handlers, and observes its LiveData streams for the promo view, vouchers, errors, progress,
 * payment state and activity results. The selected position is written through setSelectedPosition
 * and read back as selectedIndex.
 */
package app.promo.payment

import android.content.Context
import android.content.Intent
import app.analytics5.SingleLiveEvent
import app.menucart.models.ActivityResult
import app.promo.model.PromoData2
import app.promo.model.PromoResponse
import app.promo.model.PromoVoucherData
import com.library.zomato.ordering.newpromos.repo.model.Voucher
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import kotlin.Pair
import androidx.lifecycle.MutableLiveData

interface PromoPaymentContract {
    fun onPromoClicked(data: PromoVHData)
    val promoViewData: SingleLiveEvent<PromoVHData>
    val vouchersLiveData: SingleLiveEvent<List<Voucher>>
    fun setSelectedMethod(method: PromoResponse)
    fun showError(message: String)
    val errorMessageLiveData: MutableLiveData<String>
    val paymentStateLiveData: MutableLiveData<PromoData2>
    val progressLiveData: SingleLiveEvent<Boolean>
    fun isPaymentFlowEnabled(): Boolean
    fun openPaymentFlow(context: Context, promoVoucherData: PromoData2)
    /** A voucher's details were asked for (its coupon tapped on the promo screen). */
    fun showPromoDetails(context: Context, promoVoucherData: PromoVoucherData)
    /**
     * Each event pairs a result Intent with an Int that may be null.
     */
    val activityResultLiveData: SingleLiveEvent<Pair<Intent, Int?>>
    val paymentMethodEvents: MutableLiveData<PromoVoucherData>
    val selectedIndex: Int
    fun setSelectedPosition(index: Int)

    /**
     * Takes the chosen response and also returns a PromoResponse to the caller.
     */
    fun updatePaymentMethod(selectedPayment: PromoResponse): PromoResponse
    fun handlePromoResult(result: ActivityResult)
}
