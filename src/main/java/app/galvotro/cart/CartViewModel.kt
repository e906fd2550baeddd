/*
 * Runs the cart screen: it keeps the current CartUploadData and sends it through
 * CartPaymentPresenter, either as a cart refresh or as an order, then publishes the results as
 * LiveData. The init block hands the buyButton, grandTotal and loadState LiveData to the
 * presenter, so both sides write the same objects. sendCartRequest builds a CartUploadRequest and
 * stores it on the presenter along with a callback, then calls submitPayment or refreshView. The
 * callbacks update alerts, the buy button, the items, the total and the load state. updateCart and
 * placeOrder replace cartData first, because the request is built from that field.
 */
package app.galvotro.cart

import android.content.Intent
import android.os.Bundle
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.network.Callback
import app.config.token.NetworkUtils
import app.payments.banks.model.BankListener
import app.utils.CollectionUtils
import app.utils.ResourceAccessor
import app.checkout.ui.CheckoutViewModel
import app.checkout.cart.CartUploadData
import app.checkout.cart.EventDetails
import app.checkout.cart.HeaderText
import app.checkout.cart.TicketItem
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.data.CartActivityInitModel
import com.application.zomato.galvotro.data.cart.CartResponse
import com.application.zomato.galvotro.data.cart.MakeOrderResponse
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.LoadState
import java.util.Locale

class CartViewModel(
    private val initModel: CartActivityInitModel,
    private val cartPresenter: CartPaymentPresenter,
    private val resourceManager : ResourceAccessor,
) : CartScreenContract{
    /**
     * Starts as an empty selection and is replaced only by updateCart or placeOrder; refresh
     * resends whatever was stored last.
     */
    private var cartData = CartUploadData(arrayListOf())
    private val loadState = MutableLiveData<LoadState>()
    private val cartItems = MutableLiveData<List<TicketItem>>()
    private val cartEvent = MutableLiveData<EventDetails>()
    private val grandTotal = MutableLiveData<GrandTotal>()
    private val buyButton = MutableLiveData<HeaderText>()
    private val loading = MutableLiveData<Boolean>()
    private val alert = MutableLiveData<CartAlert>()
    /**
     * The presenter's paymentSelection must be a CheckoutViewModel or construction throws
     * ClassCastException; each tickets value is wrapped by CartStateMapper.
     */
    private val paymentDetailsState = Transformations.map((cartPresenter.paymentSelection as CheckoutViewModel).ticketsLiveData, CartStateMapper)
    /**
     * Set only by a successful cart response; it stays "" until then.
     */
    private var footerText = ""
    override fun getAlert(): LiveData<CartAlert> {
        return alert
    }

    /**
     * Only moves loadState between LOADING and LOADED; the separate loading LiveData is left as
     * is.
     */
    override fun setLoading(loading: Boolean) {
        if (loading)
            loadState.setValue(LoadState.LOADING)
        else
            loadState.setValue(LoadState.LOADED)
    }
    /**
     * isMakeOrder picks the order path; isPartialLoad matters only on the cart path, where it
     * chooses PARTIAL_LOAD over LOADING.
     */
    fun sendCartRequest(isPartialLoad: Boolean, isMakeOrder: Boolean) {
        var orderAPICall = object : Callback<MakeOrderResponse> {
            override fun onSuccess(response: MakeOrderResponse) {
                // The trackId and orderId from the response are stored on the presenter;
                // getOrderId later reads pendingCount back.
                cartPresenter.paymentReference = response.trackId
                cartPresenter.pendingCount = response.orderId
                // The status is trimmed and lowercased, so " Pending " matches "pending". A
                // missing status falls into the failure alert. Any other value matches no branch
                // and produces neither an alert nor a screen.
                val status = response.status?.trim()?.lowercase(Locale.getDefault())
                when (status) {
                    "failed", null -> {
                        alert.setValue(
                            CartAlert(
                                false,
                                resourceManager.getString(R.string.order_payment_failed),
                                response.message,
                                resourceManager.getString(R.string.retry_generic),
                                resourceManager.getString(R.string.order_retry_different_payment_method)
                            )
                        )
                    }
                    "pending" -> {
                        // A pending order is acted on only while the presenter is active;
                        // otherwise nothing happens.
                        if (cartPresenter.active) {
                            // The match ignores case, so "UPI" also takes the UPI app check.
                            if ("upi".equals(response.flowType, true)) {
                                cartPresenter.checkUpiAppInstalled(response.getPackageIntentData(), response.trackId)
                            } else {
                                val data = Bundle().apply {
                                    putString("order_id", response.orderId.toString())
                                    putString("track_id", response.trackId)
                                    putString("checkout_url", response.checkoutUrl)
                                    putString("response_url", response.responseUrl)
                                    putBoolean("auth_type_otp", response.isAuthTypeOtp)
                                    putString("otp_message", response.otpMessage)
                                    putString("amount", cartPresenter.getAmountString())
                                    putString("source", "galvotro_cart_page")
                                }
                                // A title is set only for card, netbanking or wallet, checked in
                                // that order. If none is selected, no title key is added. A wallet
                                // without a displayText gets an empty name in its title.
                                if (cartPresenter.isCardSelected)
                                    data.putString("title", cartPresenter.resourceManager.getString(R.string.payment_card_verification))
                                else if (cartPresenter.isNetbankingSelected)
                                    data.putString("title", cartPresenter.resourceManager.getString(R.string.netbanking))
                                else if (cartPresenter.isWalletSelected)
                                    data.putString("title", cartPresenter.resourceManager.getFormattedString(R.string.payment_wallet_payment, cartPresenter.state.wallet?.displayText ?: ""))
                                // active is checked again here. Any exception from openScreen is
                                // logged and not rethrown, so the callback always completes.
                                try {
                                    if (cartPresenter.active)
                                        cartPresenter.view.openScreen(data)
                                } catch (e: Exception) {
                                    ZCrashLogger.logException(e)
                                }
                            }
                        }
                    }
                    "success" -> alert.setValue(CartAlert(true))
                }
            }

            // A null throwable or message gives the alert an empty message.
            override fun onFailure(throwable: Throwable?) {
                alert.setValue(
                    CartAlert(
                        false,
                        resourceManager.getString(R.string.order_payment_failed),
                        throwable?.message ?: "",
                        resourceManager.getString(R.string.retry_generic),
                        resourceManager.getString(R.string.order_retry_different_payment_method)
                    )
                )
            }
        }
        // The request uses the cartData value at call time, together with initModel.id and the
        // current version map.
        cartData.let {
            CartUploadRequest(
                initModel.id,
                it,
                NetworkUtils.getVersionMap()
            )
        }.run {
            // The order path leaves loadState alone; the result arrives only through orderAPICall
            // and the alert.
            if (isMakeOrder) {
                cartPresenter.cartData = this
                cartPresenter.makeOrderCallback = orderAPICall
                cartPresenter.submitPayment()
            } else {
                loadState.setValue(
                    if (isPartialLoad)
                        LoadState.PARTIAL_LOAD
                    else
                        LoadState.LOADING
                )
                cartPresenter.cartData = this
                // The callback is stored before refreshView, so that the response finds it on the
                // presenter.
                cartPresenter.cartCallback = object : Callback<CartResponse> {
                    override fun onSuccess(response: CartResponse) {
                        footerText = response.footerText
                        val bankListener = response.paymentMethodDetails
                        // Payment details from the response are applied before the selected option
                        // is checked, so they can decide which buy button is shown.
                        if (bankListener != null) {
                            cartPresenter.paymentSelection.updateFromDetails(bankListener)
                        }
                        // With a selected option, the response's buy button is used only if it is
                        // non-null; otherwise the previous value stays. With no option, a "choose
                        // payment method" placeholder replaces it.
                        if (cartPresenter.paymentSelection.getSelectedOption() != null) {
                            val buyButton = response.buyButton
                            if (buyButton != null) {
                                this@CartViewModel.buyButton.value = buyButton
                            }
                        }
                        else {
                            this@CartViewModel.buyButton.value = HeaderText()
                                .apply {
                                    title = resourceManager.getString(R.string.galvotro_choose_payment_method)
                                    subtitle = ""
                                }
                        }
                        val items = response.cartEvent?.ticketItems
                        // The items are stored even when null; the load state below depends on
                        // this value.
                        this@CartViewModel.cartItems.setValue(items)
                        // The price sums count × price for each response item whose ticketId is
                        // selected, using the first matching selection. Example: item A at 250.0
                        // with count 2 and an unselected item B at 100.0 give 500.0. A selected
                        // item with a null price throws at price!!.
                        var price = 0.0
                        items?.filter {ticketItem ->
                            this@CartViewModel.cartData.selectedTicketItems.any { selectedTicket ->
                                selectedTicket.ticketId == ticketItem.ticketId
                            }
                        }?.forEach { ticketItem ->
                            this@CartViewModel.cartData.selectedTicketItems.filter { selectedTicket ->
                                selectedTicket.ticketId == ticketItem.ticketId
                            }[0].count.times(ticketItem.price!!).run {
                                price += this
                            }
                        }
                        // Currency settings are read from the event in this response
                        val currency = response.cartEvent?.currency ?: ""
                        // Currency falls back to "" and prefix placement to true when the response
                        // has no event.
                        val prefix = response.cartEvent?.isCurrencyAffixPrefix() ?: true
                        this@CartViewModel.grandTotal.setValue(
                            GrandTotal(price, currency, prefix)
                        )
                        // Event is stored after the total is built from this response's currency
                        // settings.
                        this@CartViewModel.cartEvent.setValue(response.cartEvent)
                        // NO_CONTENT covers both null and empty item lists; otherwise the state is
                        // LOADED.
                        if (CollectionUtils.isNullOrEmpty(this@CartViewModel.cartItems.value))
                            loadState.setValue(LoadState.NO_CONTENT)
                        else
                            loadState.setValue(LoadState.LOADED)
                    }

                    override fun onFailure(throwable: Throwable?) {
                        // A failure only sets FAILED; the items, total and buy button from the
                        // previous response stay.
                        loadState.setValue(LoadState.FAILED)
                    }
                }
                cartPresenter.refreshView()
            }
        }
    }

    override fun getFooterText(): String {
        return footerText
    }

    override fun getOrderId(): Int {
        // This is the orderId from the last MakeOrderResponse, stored as pendingCount.
        return cartPresenter.pendingCount
    }

    override fun getLoadState(): LiveData<LoadState> {
        return loadState
    }

    override fun getCartItems(): List<TicketItem>? {
        // Returns a snapshot of the current value, not something to observe.
        return cartItems.value
    }

    /**
     * cartData must be replaced before sending, since sendCartRequest reads the field.
     */
    override fun placeOrder(cartUploadData: CartUploadData) {
        cartData = cartUploadData
        sendCartRequest(false, true)
    }

    /**
     * This uses PARTIAL_LOAD rather than LOADING while the updated cart is fetched.
     */
    override fun updateCart(cartUploadData: CartUploadData) {
        cartData = cartUploadData
        sendCartRequest(true, false)
    }

    override fun updateVisibility(visible: Boolean) {
        // Writes the same LiveData that getLoading returns, not loadState.
        loading.value = visible
    }

    override fun getLoading(): LiveData<Boolean> {
        return loading
    }

    override fun getBuyButton(): LiveData<HeaderText> {
        return buyButton
    }

    /**
     * This is the same check the cart callback uses to pick the buy button.
     */
    override fun hasPaymentMethod(): Boolean {
        return cartPresenter.paymentSelection.getSelectedOption() != null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        cartPresenter.onActivityResultHandled(requestCode, resultCode, data)
    }

    override fun getPaymentDetails(): LiveData<CartPaymentDataDelegate> {
        return paymentDetailsState
    }

    /**
     * Resends the last stored cartData with a full LOADING state.
     */
    override fun refresh() {
        sendCartRequest(false, false)
    }

    override fun getCartEvent(): EventDetails? {
        return cartEvent.value
    }

    override fun onBack() {
        cartPresenter.openSavedPaymentMethods()
    }

    override fun getGrandTotalText(): String {
        // Returns "" until a successful cart response has set a total.
        return grandTotal.value?.formatPrice() ?: ""
    }

    init {
        // The screen starts in NO_CONTENT until a request runs.
        loadState.value = LoadState.NO_CONTENT
        // Sharing these LiveData lets the presenter and this view model update the same buy
        // button, total and load state.
        cartPresenter.buyButtonDataLD = buyButton
        cartPresenter.grandTotalLD = grandTotal
        cartPresenter.loadStateLD = loadState
    }

    /**
     * A success alert uses only the flag; failure alerts carry title, message, retry and
     * alternate-method texts.
     */
    class CartAlert(
        val success: Boolean,
        val title: String = "",
        val msg: String = "",
        val buttonText: String = "",
        val tryAgainText: String = ""
    ) {
        /**
         * Starts false and is never set in this class; whoever observes alert owns it.
         */
        var handled: Boolean = false
    }

    /**
     * Wraps each BankListener in a CartPaymentDataDelegate with both flags false.
     */
    object CartStateMapper: Function<BankListener, CartPaymentDataDelegate> {
        override fun apply(state: BankListener): CartPaymentDataDelegate {
            return CartPaymentDataDelegate(
                state,
                false,
                false
            )
        }
    }
}
