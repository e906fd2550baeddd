/*
 * Contract for the tips cart sheet's view model. The sheet observes its LiveData for cart rows,
 * the overlay, button data, toasts, text and progress animations. It calls back for refresh,
 * checkout, cancel, dismissal, the payment-failure choices and activity results. It also acts as a
 * PaymentEventSource and receives tip actions as a CartTipViewHolder.TipActionListener.
 */
package app.tips.cart

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.analytics5.SingleLiveEvent
import app.cart.billing.holders.CartTipViewHolder
import app.common.ui.PaymentEventSource
import com.library.zomato.ordering.crystal.tips.TipsCartModel
import com.library.zomato.ordering.dine.commons.anim.DineActionProgressData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import kotlin.Pair

interface TipsCartVM : PaymentEventSource, CartTipViewHolder.TipActionListener {
    val cartItems: LiveData<List<UniversalRvData>>
    /**
     * Unlike cartItems, this is exposed as MutableLiveData, so any holder of the view model can
     * post to it directly.
     */
    val overlay: MutableLiveData<NitroOverlayData>
    val intentEvent: SingleLiveEvent<Pair<Intent, Int>>
    val cartModel: TipsCartModel
    val cartButtonData: LiveData<GenericCartButton.CartButtonData2>
    val toastEvent: SingleLiveEvent<String>
    /**
     * A MediatorLiveData, so its value can be fed from other LiveData sources.
     */
    val textEvent: MediatorLiveData<ZTextData>
    val dineProgressEvent: SingleLiveEvent<DineActionProgressData>

    fun onRefresh()
    fun onCheckout()
    fun onCancel()
    fun dismissSheet()
    /** The payment failure panel's retry button: the failed payment is tried again. */
    fun retryPayment()
    /** The payment failure panel's other button: the failure is dismissed for another payment method. */
    fun dismissPaymentFailure()
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
