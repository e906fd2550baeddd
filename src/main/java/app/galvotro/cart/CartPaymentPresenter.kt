/*
 * Adapts the cart to the shared payment flow by overriding PaymentFlowPresenter hooks. Amounts
 * come from grandTotalLD, button texts come from buyButtonDataLD, and network calls go through
 * BookingService with callbacks assigned from outside. The lateinit LiveData fields must be set
 * before any amount or text getter runs, or Kotlin throws UninitializedPropertyAccessException.
 * cartData and the two callbacks are plain nullable fields; while they are unset, refreshView and
 * submitRequest do nothing. View updates are guarded by isValidView.
 */
package app.galvotro.cart

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cart.checkout.payment.PaymentFlowPresenter
import app.checkout.cart.HeaderText
import app.checkout.ui.CheckoutViewModel
import app.location.core.LocationController
import app.network.Callback
import app.network.ResponseParser
import app.network.galvotro.BookingService
import app.payments.common.PaymentsSDK
import app.utils.ResourceAccessor
import app.galvotro.listeners.CartActionCallbacks
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.data.cart.CartResponse
import com.application.zomato.galvotro.data.cart.MakeOrderResponse
import com.zomato.commons.network.LoadState
import com.zomato.library.payments.verification.data.InitModel
import java.util.HashMap

class CartPaymentPresenter(private val zlPaymentModel: CheckoutViewModel, private val dataFetcher: BookingService, private val iCartView: CartActionCallbacks, val resourceManager: ResourceAccessor) : PaymentFlowPresenter<CartActionCallbacks, CheckoutViewModel>(zlPaymentModel, iCartView) {

    var cartData: CartUploadRequest? = null
    var cartCallback: Callback<in CartResponse>? = null
    var makeOrderCallback : Callback<in MakeOrderResponse>? = null

    /**
     * Starts empty. It is passed to UPI result handling and returned as the failure source.
     */
    var paymentReference = ""
    /**
     * Matched in onActivityResultHandled to route verification results.
     */
    val requestCode = 142142857

    lateinit var loadStateLD: MutableLiveData<LoadState>
    lateinit var grandTotalLD: LiveData<GrandTotal>
    lateinit var buyButtonDataLD: LiveData<HeaderText>
    var pendingCount: Int = 0

    /**
     * The screen clears these when it goes away (onDestroy), so that late payment callbacks no
     * longer reach it.
     */
    var viewAttached = true
    var paymentView: CartActionCallbacks? = iCartView

    /**
     * True only while the screen is attached and paymentView is non-null.
     */
    fun isValidView(): Boolean = viewAttached && paymentView != null

    /**
     * Routes by request code. 7997 goes to UPI handling with paymentReference, this presenter's
     * own requestCode goes to verification, and every other code goes to the base class.
     */
    override fun onActivityResultHandled(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 7997) {
            handleUpiResult(data, paymentReference)
        } else if(requestCode == this.requestCode){
            handleVerificationResult(data)
        }
        else {
            super.onActivityResultHandled(requestCode, resultCode, data)
        }
    }

    override fun getFailureSource() = paymentReference

    override fun getSelectedCount(): Int = requestCode



    override fun showError(message: String?) {
        if (isValidView()) {
            // On failure the cart view is hidden and an alert offers a retry or a different
            // payment method.
            val title = resourceManager.getString(R.string.order_payment_failed)
            if (isValidView()) {
                iCartView.setVisible(false)
                iCartView.showAlert(title, message, resourceManager.getString(R.string.retry_generic), resourceManager.getString(R.string.order_retry_different_payment_method))
            }
        }
    }

    override fun onVerificationSuccess(transactionId: String?, paymentId: String?) {
        if (isValidView()) {
            // The transaction and payment ids are not passed on; the view receives null.
            iCartView.onOrderPlaced(null)
        }
    }

    override fun shouldRefresh() = true

    override fun prepareRequest(param: HashMap<String, String>?) {
        // Throws NullPointerException if param is null. Gson writes the text null when cartData or
        // its ticket items are null.
        param!!.put("selected_ticket_items", ResponseParser.gson.toJson(cartData?.cartUploadData?.selectedTicketItems))
    }

    override fun refreshView() {
        if (cartCallback != null) {
            cartData?.run {
                val cartData = this.cartUploadData
                // A null paymentType is sent as an empty string.
                val selectedPaymentType = zlPaymentModel.paymentType ?: ""
                // Re-sends the cart with the currently selected payment type and payment id.
                dataFetcher.addToCart(orderId, networkVersionMap, cartData, selectedPaymentType, zlPaymentModel.getPaymentId(), cartCallback!!)
            }
        }
    }

    override fun getBaseArguments(): Bundle {
        return Bundle().apply {
            putInt("city_id", LocationController.cityId)
        }
    }

    /**
     * Each amount and text getter falls back to an empty string or 0.0 while its LiveData has no
     * value yet.
     */
    override fun getAmountString(): String = grandTotalLD.value?.formatPrice() ?: ""

    override fun getDisplayAmount(): String = grandTotalLD.value?.formatPrice() ?: ""

    override fun getPayableAmount(): Double = grandTotalLD.value?.total ?: 0.0

    override fun getFreeOrderText(): String = buyButtonDataLD.value?.subtitle ?: ""

    override fun getPlaceOrderText(): String = buyButtonDataLD.value?.title ?: ""

    fun setupPaymentsSdk(bundle: Bundle?) {
        PaymentsSDK.getInstance().clientName = "GALVOTRO"
    }

    override fun getTotalAmount(): Double = grandTotalLD.value?.total ?: 0.0

    override fun getSourceName(): String = "galvotro_cart"

    override fun submitRequest(param: HashMap<String, String>?) {
        if (isValidView()) {
            if (cartData != null && param != null && makeOrderCallback != null) {
                // Reached only when the view is valid and cartData, param and makeOrderCallback
                // are all non-null. The load state switches to LOADING before the request is sent.
                loadStateLD.value = LoadState.LOADING
                dataFetcher.makeOrder(cartData!!.orderId, cartData!!.networkVersionMap, param, makeOrderCallback!!)
            }
        }
    }

    override fun createInitModel(trackId: String, message: String): InitModel {
        return InitModel(trackId, message)
    }
}
