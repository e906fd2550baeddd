/*
 * Holds the checkout screen's state as LiveData and drives cart loading, payment-kit setup,
 * payment and analytics. Cart reads run as Runnable tasks on dbQueryExecutor and post their
 * results back into the fields here, while order creation fills createOrderResult through
 * CartRemoteSource. The payment kit must be set up by initPaymentKit and an instrument selected
 * before submitValdeLix. Its outcome is stored in preferences by markOrderProcessed and later read
 * back when the next order request is built. Checkout becomes enabled only once both the item and
 * payment flags are set.
 */
package app.privolia.checkout

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import f.b.analytics.FwAnalytics
import f.b.analytics.FwAnalyticsEvent
import f.b.analytics.FwEventProperty
import app.analytics5.SingleLiveEvent
import app.cart.api.CartRemoteSource
import f.a.b.a.support.config.SupportFormConfig
import app.menu.db.MenuItem2
import app.menu.db.MenuSection
import app.network.ResponseParser
import app.payment.callback.PaymentCompleteListener
import app.payment.callback.PaymentCompleteResult
import payments.zomato.commons.paymentkitutils.PaymentCompleteStatus
import app.payment.service.PaymentTokenService
import app.paymentflow.PaymentsManager
import app.payments.kit.PaymentKitClient
import app.ui.action.ActionData2
import app.utils.Prefs
import app.location.storage.LocationStorage
import com.library.tonguestun.faworderingsdk.baseclasses.ItemAddSource
import com.library.tonguestun.faworderingsdk.cart.api.CreateOrderResponse
import com.library.tonguestun.faworderingsdk.cart.api.LastInitiatedOrderDetails
import com.library.tonguestun.faworderingsdk.cart.api.ValidateCartItemsResponseAttributes
import com.library.tonguestun.faworderingsdk.cart.rv.items.carttotal.SnippetCartTotalData
import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDK
import com.library.tonguestun.faworderingsdk.payments.models.PaymentKitAccessToken
import com.zomato.commons.network.Resource
import com.zomato.fawanalytics.base.FwEventName
import com.zomato.fawanalytics.base.FwEventProperties
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.ValdeLixRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import java.util.concurrent.Executor

class
CheckoutViewModel(val dbQueryExecutor: Executor, val allPaymentsFetcher: PaymentTokenService, val orderCreator: CartRemoteSource) : ActionData2<ActionData2.ActionCallback>() {

    // Null until initPaymentKit finds a cart manager; submitValdeLix does nothing while it is
    // null.
    var paymentKit: PaymentKitClient? = null
    var cartValidation: ValidateCartItemsResponseAttributes? = null

    var merchantId: String? = null
    val cartItems = MutableLiveData<Resource<List<MenuSection>>>()
    val cartTotal = MutableLiveData<SnippetCartTotalData>()
    val clearCartEvent = SingleLiveEvent<Void>()
    val selectedPaymentInstrument = MutableLiveData<PaymentInstrument?>()
    // Set by CreateOrderTask from the create-order callback; getOrderId and trackOrderNotProcessed
    // read the order id from it.
    val createOrderResult = MutableLiveData<Resource<CreateOrderResponse>>()
    // Filled by LoadCartItemsTask with only the sections that hold items, or an error when none
    // do.
    val genericResult = MutableLiveData<Resource<Any?>>()
    val proceedEnabledEvent = SingleLiveEvent<Boolean>()
    val resetEvent = SingleLiveEvent<Void>()
    val successOrderIdEvent = SingleLiveEvent<String?>()
    val accessTokenResult = MutableLiveData<Resource<PaymentKitAccessToken>>()
    val checkoutEnabled = SingleLiveEvent<Resource<Boolean?>?>()
    // Posted by CartItemUpdateTask with the item id and its new quantity after every change.
    val itemCountChangedEvent = SingleLiveEvent<Pair<String?, Int>?>()
    val paymentIntentEvent = SingleLiveEvent<Pair<Intent?, Int>>()
    val paymentResult = MutableLiveData<Resource<SupportFormConfig?>>()
    /** True while the loaded cart holds no sections with items (or loading it failed). */
    val isCartEmpty: LiveData<Boolean> = Transformations.map(cartItems) { it.data.isNullOrEmpty() }

    // Both flags are read by updateCheckoutEnabled to decide whether checkout can proceed.
    var isItemsLoaded = false
    var isPaymentLoaded = false
    // Fetch attempts left for initPaymentKit when no cart manager is available yet.
    var retryCount = 3

    init {
        // Starts as loading with false data, so updateCheckoutEnabled sees checkout as not yet
        // enabled.
        checkoutEnabled.value = Resource.loading(false)
    }

    /** Loads the cart's sections from the local cart into cartItems, on the executor. */
    fun loadCartItemsFromDb() {
        dbQueryExecutor.execute(LoadCartItemsTask(this))
    }

    /** The cart may have changed elsewhere (the screen comes back): load it again. */
    fun refreshCart() = loadCartItemsFromDb()

    // Throws NullPointerException when no instrument is selected, which is the state
    // initPaymentKit posts.
    fun currentPaymentInstrument() = selectedPaymentInstrument.value!!

    /** Where the order is delivered: the saved building's name (empty when none is saved). */
    fun getDeliveryLabel(): String = LocationStorage().loadSavedLocation().building?.name ?: ""

    // The amount is the cart total as text, "0" when no total is loaded, paired with the stored
    // phone number.
    fun buildPreOrderPaymentRequest(): PreOrderPaymentRequest {
        return PreOrderPaymentRequest((cartTotal.value?.totalAmount ?: 0).toString(), Prefs.getString("fw_user_phone_number", ""))
    }

    // Prefers the response's orderId, falls back to its id, and returns null when both are empty
    // or there is no response yet.
    fun getOrderId(): String? {
        return if (!TextUtils.isEmpty(createOrderResult.value?.data?.data?.orderId)) {
            createOrderResult.value?.data?.data?.orderId
        } else {
            if (!TextUtils.isEmpty(createOrderResult.value?.data?.data?.id)) {
                createOrderResult.value?.data?.data?.id
            } else null
        }
    }

    // With a cart manager it builds the kit, enables proceeding and clears the selected
    // instrument. Without one it asks for an access token, up to three times: retryCount goes 3,
    // 2, 1, 0, and the fourth call without a manager sets an error instead. It uses setValue, so
    // it must be called on the main thread.
    fun initPaymentKit(callingComponentContext: Context) {
        val paymentKitRequestFactory = PrivoLiaSDK.cartManager
        merchantId = paymentKitRequestFactory?.tokenKey
        if (paymentKitRequestFactory != null) {
            paymentKit = PaymentKitClient(callingComponentContext.applicationContext, paymentKitRequestFactory)
            proceedEnabledEvent.postValue(true)
            selectedPaymentInstrument.postValue(null)
        } else {
            if (retryCount < 1) {
                accessTokenResult.value = Resource.error()
                return
            }
            retryCount--
            accessTokenResult.value = Resource.loading()
            allPaymentsFetcher.fetchAccessToken(AccessTokenCallback(this))
        }
    }

    fun submitValdeLix(context: Context, orderId: String, orderIdentifier: String) {
        paymentKit?.let {
            // Success and failure both end in markOrderProcessed with the kit's message, or empty
            // text when it has none.
            it.startPayment(context, currentPaymentInstrument(), buildPreOrderPaymentRequest(), ValdeLixRequest(orderId, orderIdentifier), object : PaymentCompleteListener {
                override fun onStart() {}
                override fun onPaymentComplete(paymentCompletedInfo: PaymentCompleteResult) {
                    when (paymentCompletedInfo.status) {
                        PaymentCompleteStatus.success ->
                            markOrderProcessed(orderId, paymentCompletedInfo.message ?: "")
                        // A pending payment hands its intent to the screen paired with 902; other
                        // statuses are ignored.
                        PaymentCompleteStatus.pending -> paymentIntentEvent.postValue(Pair(paymentCompletedInfo.intent, 902))
                        PaymentCompleteStatus.failed -> {
                            markOrderProcessed(orderId, paymentCompletedInfo.message ?: "")
                        }
                        else -> {}
                    }
                }
            })
        }
    }

    // Once the data is true it is never changed here. Both loaded gives success(true); items
    // loaded without payment gives loading(false); items not loaded leaves it alone. It uses
    // setValue, so it must be called on the main thread.
    fun updateCheckoutEnabled() {
        if (checkoutEnabled.value?.data != true) {
            if (isPaymentLoaded && isItemsLoaded) {
                checkoutEnabled.setValue(Resource.success(true))
            } else if (isItemsLoaded && !isPaymentLoaded) {
                checkoutEnabled.setValue(Resource.loading<Boolean?>(false))
            }
        }
    }

    fun trackOrderNotProcessed() {
        // Clears the reset event first, then assembles an order-not-processed analytics event with
        // the order's id (empty when none), the payment method type and the current time.
        resetEvent.value = null
        val orderId: String = createOrderResult.value?.data?.data?.id ?: ""
        val paymentMethodType: String = selectedPaymentInstrument.value?.paymentMethodType ?: ""
        FwAnalyticsEvent.builder().apply {
            eventName = FwEventName.ORDER_NOT_PROCESSED.eventName
            sendToFirebase = true
            sendToCleverTap = true
            addDefaultProperties(listOf(FwEventProperty.create(FwEventProperties.ORDER_ID, orderId),
                                 FwEventProperty.create(FwEventProperties.PAYMENT_METHOD, paymentMethodType),
                                 FwEventProperty.create(FwEventProperties.TIMESTAMP, System.currentTimeMillis().toString())))
        }
    }

    fun markOrderProcessed(orderID: String, message: String) {
        // Stores the order id from getOrderId, not the orderID argument, with the status
        // sdk_completed; CreateOrderTask reads and clears this preference when it builds the next
        // order.
        val lastInitiatedOrderDetails = LastInitiatedOrderDetails(getOrderId(), "sdk_completed", message)
        Prefs.putString("last_init_payment_details", (ResponseParser.toJson(lastInitiatedOrderDetails)))
        successOrderIdEvent.value = orderID
        val paymentMethodType: String = selectedPaymentInstrument.value?.paymentMethodType ?: ""
        FwAnalyticsEvent.builder().apply {
            eventName = FwEventName.ORDER_PROCESSED.eventName
            sendToFirebase = true
            sendToCleverTap = false
            addDefaultProperties(listOf(FwEventProperty.create(FwEventProperties.ORDER_ID, orderID),
                                 FwEventProperty.create(FwEventProperties.PAYMENT_METHOD, paymentMethodType),
                                 FwEventProperty.create(FwEventProperties.TIMESTAMP, System.currentTimeMillis().toString())))
        }
    }


    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun trackCartItemChange(viewModel: CheckoutViewModel, newQuantity: Int, oldQuantity: Int, cartItem: MenuItem2?, isPromotedItem: Boolean) {
            val analytics = FwAnalytics
            if (newQuantity > oldQuantity) {
                analytics.trackAddItem(
                        "", cartItem?.itemId
                        ?: "", cartItem?.counterId ?: "", cartItem?.category ?: "",
                        cartItem?.itemName ?: "", cartItem?.vegType
                        ?: -1, ItemAddSource.ADDED_FROM_CART_PAGE.value, cartItem?.price
                        ?: 0.0, if (isPromotedItem) {
                    "yes"
                } else {
                    "no"
                })
            } else if (newQuantity < oldQuantity) {
                analytics.trackRemoveItem("", cartItem?.itemId ?: "", cartItem?.counterId
                                                                      ?: "", cartItem?.category
                                                                                                ?: "", cartItem?.itemName ?: "", cartItem?.vegType
                                                                                                                                    ?: -1, ItemAddSource.ADDED_FROM_CART_PAGE.value, cartItem?.price
                                                                                                                                                                                          ?: 0.0, if (isPromotedItem) {
                    "yes"
                } else {
                    "no"
                })
            }

        }
    }



}
