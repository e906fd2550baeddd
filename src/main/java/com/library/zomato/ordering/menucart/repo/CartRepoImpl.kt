/*
 * Keeps a cart's bill and order flow: it asks the server to price the cart, folds the response
 * into shared cart state, places the order and carries it through payment. Cart state such as
 * selected items, tip, vouchers and payment data lives on the shared CartProvider this class
 * delegates to, while localOrderMaintainer holds the local order whose total is sent with the
 * order. calculateCart runs the pricing step, which ends in updateCartData. updateCartData stores
 * the payment data, contact id and address that makeOrder reads later, so a successful calculation
 * must come before an order. Results reach the UI only through the LiveData and event fields,
 * posted from background or main coroutines launched on the optional coroutineScope.
 */
package com.library.zomato.ordering.menucart.repo

import app.cart.menu.OnlinePaymentCompletedListener
import payments.zomato.paymentkit.paymentszomato.model.ValdeLixRequest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.AppContextualParams
import com.library.zomato.ordering.data.ButtonList
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.data.CalculateCartExtra
import com.library.zomato.ordering.data.CartPaymentFailureData
import com.library.zomato.ordering.data.CartRecommendationsResponse
import com.library.zomato.ordering.data.GetOrderStatusPayment
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.data.NonAvailableOrderItem
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PaymentsData
import com.library.zomato.ordering.data.PromoOrderItem
import com.library.zomato.ordering.data.SchedulingAppContextualParamsData
import com.library.zomato.ordering.data.SpecialInstructions
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.tips.RunnrTip
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.menucart.datafetcher.CalculateCartDataFetcher
import com.library.zomato.ordering.menucart.datafetcher.CalculateCartRequestBody
import app.common.ZUtil
import com.library.zomato.ordering.menucart.datafetcher.CartRecommendationsDataFetcher
import com.library.zomato.ordering.menucart.datafetcher.LocalOrderMaintainer
import com.library.zomato.ordering.menucart.datafetcher.MakeOrderDataFetcher
import com.library.zomato.ordering.menucart.datafetcher.MakeOrderRequestBody
import com.library.zomato.ordering.menucart.rv.data.OtOfCacheModel
import com.library.zomato.ordering.menucart.rv.data.PriorityDeliveryCacheModel
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRecommendedOrderItemData
import com.library.zomato.ordering.newpromos.repo.model.PromoCartOrderRequestModel
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.library.garsario.model.AlertData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import core.app.events.logs.OrderEventTracker
import core.app.lib.ordering.cart.CartLoadListener
import f.a.a.a.a.cartdata.CartDataFetchers
import core.app.lib.ordering.cart.repo.CartDataLoader
import app.cart.menu.CartProvider
import app.menu.curation.CartUtils
import app.location.GiftingContextHolder
import app.location.LocationAnalytics
import app.location.AnalyticsTracker as TrackerHelper
import app.promo.cart.PromoCartSession
import app.dialog.SchedulingContextHolder
import core.app.lib.ordering.tracking.CartAnalyticsHelper
import app.payments.kit.PaymentKitClient
import app.analytics5.SessionManager
import commons.base.utils.helpers.CoroutineUtils
import app.utils.Prefs
import app.network.NetworkHeaders
import app.utils.ResourceHelper
import app.analytics5.CleverTapTracker
import app.analytics5.ConsumableEvent
import app.analytics5.SingleLiveEvent
import app.analytics5.ZAnalyticEvent
import app.network.ResponseParser
import app.utils.ListUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.RetryPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import payments.zomato.paymentkit.retry.RetryActivity
import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import org.json.JSONException

/**
 * Every CartProvider member not overridden here goes to sharedCartModel, so reads and writes of
 * selectedItems, runnrTipAmount, paymentDataProvider and the like change shared state that other
 * holders of that model also see. The optional scope is what every background and main coroutine
 * here runs on.
 */
@Suppress("TooManyFunctions")
class CartRepoImpl(
    var cartMode : CartMode,
    var paymentSdkClient: PaymentKitClient,
    val sharedCartModel: CartProvider, val coroutineScope: CoroutineScope? = null) : CartDataLoader, CartProvider by sharedCartModel {
    var specialInstructions : SpecialInstructions? = null
    /**
     * Created with the thread's own looper; calculateCart uses it to debounce background
     * recalculations by removing and reposting the calculation runnable.
     */
    var handler = Handler()
    /**
     * Computed once from the constructor's mode; later writes to cartMode don't change it. It
     * gates the spend analytics in updateCartData and the promo event flag.
     */
    var isForeground : Boolean = cartMode == CartMode.FOREGROUND

    /**
     * Read from the shared model's init data, which the single-serve setup in init also uses.
     */
    fun getOrderType(): com.library.zomato.ordering.menucart.models.OrderType = initModel.orderType

    // region LiveData - Public
    val makeOrderResult: MutableLiveData<NetworkResource<MakeOnlineOrderResponse>> = MutableLiveData()
    /**
     * Gets loading from postCartLoading and the parsed bill from updateCartData; getAddress reads
     * its latest data.
     */
    val cartResult: MutableLiveData<Resource<CalculateCart>> = MutableLiveData()
    val recommendationsResult: MutableLiveData<Resource<CartRecommendationsResponse>> = MutableLiveData()
    /**
     * Pairs an intent with the request code it should be started for: 902 for the payment
     * session's launch intent in makeOrder, 906 for the retry screen in retryPayment.
     */
    val intentResult = MutableLiveData<Pair<Intent, Int>>()
    /**
     * Turned on when an order request starts, when a polled order succeeds or a bill asks to go to
     * payment automatically; postMakeOrderError and mainExceptionHandler turn it off.
     */
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val cartModeLiveData = MutableLiveData<CartMode>()
    /**
     * Holds the CartData snapshot built at the end of each updateCartData.
     */
    val cartDataLiveData: MutableLiveData<CartData> = MutableLiveData()
    /**
     * Fired in removeNonAvailableItems when scheduling is on or the cart ends empty.
     */
    val cartClearedEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    /**
     * Fired on every removeNonAvailableItems call, before the freebie check.
     */
    val freebieRefreshEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val nonAvailableItems: MutableLiveData<Triple<List<NonAvailableOrderItem.Container>?, Int, String>> = MutableLiveData()
    val snackbarEvent: MutableLiveData<ConsumableEvent<String>> = MutableLiveData()
    val alertEvent: MutableLiveData<ConsumableEvent<Pair<String, AlertActionData>>> = MutableLiveData()
    /**
     * Set with value, not postValue, so updateCartData must run on the main thread when a popup is
     * present.
     */
    val popupEvent: MutableLiveData<ConsumableEvent<AlertData>> = MutableLiveData()
    /**
     * Posted only when the bill's success action has a non-empty action type.
     */
    val successAction: MutableLiveData<ActionItemData> = MutableLiveData()
    /** Raised when the chosen payment method can't pay for this cart; the view model clears it. */
    val isPaymentMethodNotApplicable: MutableLiveData<Boolean> = MutableLiveData(false)
    /** Asks the cart screen to load again. */
    val retryEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    /** Messages that end the cart (calculate status 12): the view model shows each in a dialog that closes it. */
    val cartDialogSource: LiveData<ConsumableEvent<String>> get() = snackbarEvent
    /** Set once the cart screen has opened in the foreground. */
    var isCartOpened: Boolean = false
    // endregion

    override fun getCartData() = cartDataLiveData

    /**
     * A null id returns null at once; otherwise the item comes from the shared menu map, null when
     * the id isn't in it.
     */
    override fun getCartRepoItem(menuItemId: String?): ZMenuItem? {
        menuItemId?: return null
        return menuMap[menuItemId]
    }

    override fun getAddress(): CartLocationData? {
        // Null until a calculation has succeeded, and null again while cartResult holds a loading
        // value without data.
        return cartResult.value?.data?.getCartLocationData()
    }

    /**
     * Only makeOrderFetcher is called in this class; putParams also fills the params every order
     * request shares.
     */
    val cartDataFetchers = CartDataFetchers(
        CalculateCartDataFetcher(),
        MakeOrderDataFetcher(),
        CartRecommendationsDataFetcher()
    )

    /**
     * Local copy of the order: synced from each bill, given the current dishes and gold plan
     * before an order, and holding the tip, on-time-or-free and priority lines. getGrandTotal
     * reads its total.
     */
    val localOrderMaintainer = LocalOrderMaintainer()

    /**
     * Counts page-loaded events; sendCartPageLoadedEvent increments it before sending, so the
     * first event reports 1.
     */
    var loadCount : Int = 0

    var billSummaryItem: OrderItem? = null

    /**
     * Comes from the local order, not from the grandTotal field, which is read off the bill's
     * grand_total line.
     */
    override fun getGrandTotal(): Double {
        return localOrderMaintainer.utility.totalAmount
    }

    override fun getSubTotal2() = localOrderMaintainer.utility.subTotal2

    /**
     * Updated only when a bill has a grand_total line; the cash credit check in updateCartData
     * compares against it.
     */
    @JvmField
    var grandTotal: Double = 0.0
    var grandTotalDisplayCost : String = ""
    /** The cart's "grand_total" bill line, kept with the total and its display cost read off it. */
    var grandTotalItem: OrderItem? = null

    /**
     * The code of the last promo-category offer seen in a bill; updateCartData compares the next
     * bill's code with it to choose the snackbars.
     */
    private var appliedPromoCode : String? = null

    @JvmField
    var recommendedItems: ArrayList<CartRecommendedOrderItemData>? = null

    /**
     * Tip section of the latest bill; when a bill has none, updateCartData clears the local tip
     * and the shared tip amount.
     */
    var runnrTip: RunnrTip? = null

    /**
     * Keeps the save-tip analytics event to one per repo instance.
     */
    private var savedTipShown = false

    /**
     * Promo snackbars are posted only while this is true; a null counts as off.
     */
    var promoAutoApplied: Boolean? = false

    var pendingJob : Job?= null

    var recommendationsJob : Job? = null

    /**
     * Only one order request runs at a time: makeOrder cancels this job before launching the next.
     */
    var makeOrderJob : Job? = null

    /**
     * The poller of the latest cash order; its callbacks stop it once a success or failure status
     * comes back.
     */
    var orderStatusPoller : OrderStatusPoller? = null

    var lastCalculateTimestamp : Long = 0

    /**
     * Set on the main thread once an order response has status success, before payment starts.
     */
    var makeOrderResponse : MakeOnlineOrderResponse? = null

    /**
     * Taken from the last bill's user info, null when blank, and sent as contact_id with the
     * order.
     */
    var contactId: String? = null

    /**
     * In the single-serve flow the cart starts from the init model: earlier selections are dropped
     * and the offers and postback params come from that model.
     */
    init {
        if(isFlowSingleServe) {
            // Clearing prev order details and initializing with current item
            selectedItems.clear()
            sharedCartModel.dishOffers = initModel.offers
            if (initModel.availableOrder?.dishes != null) {
                // Dishes with a quantity of zero or less are skipped; for quantities 2, 0 and 1
                // only the first and third dishes go into the cart.
                arrayListOf<OrderItem>().apply {
                    initModel.availableOrder?.dishes?.forEach {
                        if (it.quantity > 0) {
                            this.add(it)
                        }
                    }
                    forEach {
                        addOrderItemInCart(it)
                    }
                }
            }

            //set postback params from init
            sharedCartModel.cartPostBackParams = initModel.postbackParams
        }
    }

    /**
     * Logs the throwable and clears loading; it isn't attached to any coroutine in this class.
     */
    val mainExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        ZCrashLogger.logException(throwable)
        loadingLiveData.postValue(false)
    }

    /**
     * Attached to the order job: any throw inside makeOrder's coroutine is logged and reported to
     * the UI as the default order error, which also turns loading off.
     */
    private val backgroundExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        ZCrashLogger.logException(throwable)
        postMakeOrderError(OrderCustomErrorCodes.DEFAULT_ERROR)
    }

    // Exposes the repo's cart state to the request param builders
    val cartDataProvider = CartDataProviderImpl(this)

    /**
     * Runs the order in up to two passes. An eligibility or auth pass opens a payment session and
     * either hands back an intent or calls itself again in MAKE_ORDER state; that pass builds the
     * order request and sends it.
     */
    override fun makeOrder(forceOrder: Boolean, orderStates: OrderStates) {
        // Throws on the caller's thread when no payment instrument is selected, before any job is
        // launched.
        val sdkPaymentData: PaymentInstrument = paymentDataProvider.paymentInstrument ?: throw IllegalStateException(OrderCustomErrorCodes.PAYMENTS_SDK_RETURNS_NULL.errorMessage())
        // Cancels a request still in flight, so a second tap or the re-entry from the auth pass
        // leaves one job running.
        makeOrderJob?.cancel()
        makeOrderJob = executeOnBackground(backgroundExceptionHandler) {
            // The amount is sent as text; paymentsData is set by updateCartData from a bill's
            // payment data.
            val amount = paymentDataProvider.paymentsData!!.amount.toString()
            val address = paymentDataProvider.paymentsData?.address
            val cityId = paymentDataProvider.paymentsData?.let { it.cityId.toString() }
            val cityName = paymentDataProvider.paymentsData?.cityName
            val email = paymentDataProvider.paymentsData?.email
            val phone = paymentDataProvider.paymentsData?.phone
            val creditsUsed = paymentDataProvider.paymentsData?.let { it.creditsUsed.toString() }
            val resCft = paymentDataProvider.paymentsData?.let { it.resCft.toString() }
            val promoCode = paymentDataProvider.paymentsData?.promoCode
            val request = PreOrderPaymentRequest(amount, phone, cityId, address, cityName, promoCode, email, resCft, creditsUsed)
            // The payment kit's request built here is sent later as payment_info, turned to text
            // by its toString.
            val orderRequest = paymentSdkClient.paymentInfo(sdkPaymentData, request, paymentDataProvider.paymentExtras)
            when(orderStates){
                // In PAYMENT_AUTH an invalid protocol hands its intent back with request code 902;
                // a valid one re-enters makeOrder in MAKE_ORDER state, which cancels this job and
                // launches a fresh one.
                // The eligibility check is this step: the payment session is made, then the order.
                OrderStates.PAYMENT_ELIGIBILITY, OrderStates.PAYMENT_AUTH ->{
                    val client = paymentSdkClient
                    val protocol = client.createPaymentSession(client.context, sdkPaymentData, request)
                    if(!protocol.enabled) {
                        intentResult.postValue(Pair(protocol.launchIntent!!.intent, 902))
                        return@executeOnBackground
                    }
                    makeOrder(forceOrder, OrderStates.MAKE_ORDER)
                    return@executeOnBackground
                }
                // Only MAKE_ORDER goes on to build and send the order; any other state ends the
                // job without posting anything.
                OrderStates.MAKE_ORDER ->{}
                else ->{
                    return@executeOnBackground
                }
            }
            // LOADING is posted before the request so observers see the order in progress while
            // the params are built.
            makeOrderResult
                .postValue(
                    NetworkResource(
                        NetworkResource.Status.LOADING,
                        null,
                        null,
                        null
                    )
                )
            loadingLiveData.postValue(true)
            // Values are mixed types here; all are converted with toString when the request body
            // is made.
            val params = hashMapOf<String, Any>()

            val commonParams = HashMap<String, String>()
            // Params every order shares come from the fetchers first, so the keys set below
            // replace any of the same name.
            cartDataFetchers.putParams(commonParams, cartDataProvider.paymentDataProvider)
            params.putAll(commonParams.toMap())

            params["res_id"] = resId.toString()
            // An empty string is sent when the selected location has no saved address.
            params["address_id"] = selectedLocation.userAddress?.let { it.id.toString() } ?: ""
            params["phone"] = user?.phone ?: ""
            params["phone_country_id"] = user?.let { it.phoneCountryId.toString() } ?: ""

            // The save-tip flag is sent only with a non-zero tip; a null choice counts as "0".
            if (runnrTipAmount != null && runnrTipAmount!= 0.0) {
                params["save_tip_for_next_order"] = if (shouldAlwaysApplyTip == true) "1" else "0"
            }
            // Sent as "1" when either the section or the header on-time-or-free cache marks it
            // applied.
            params["on_time_or_free"] = if (otOfCacheData?.isOtOfApplied == true || headerOtOfCacheData?.isOtOfApplied == true) "1" else "0"
            params["priority_delivery"] = if (priorityDeliveryCacheData?.isPDApplied == true) "1" else "0"

            params["name"] = user?.get_name() ?: ""
            params["address_special_instructions"] = this.selectedLocation.userAddress?.specialInstructions
                    ?: ""
            // The local order takes the current selection and gold plan before it is cleaned up,
            // so the order JSON matches what the user has picked now.
            localOrderMaintainer.updateDishes(selectedItems)

            localOrderMaintainer.updateGoldMemberShip(goldPlanResult)
            val order = localOrderMaintainer.getCleanedUpOrder(isGoldApplied)
            params["order"] = CartUtils.helper.toJson(order)

            // Empty string when no app id is stored in preferences.
            params["device_id"] = Prefs.getString("app_id", "")
            params["gold_unlocked"] = if (isGoldApplied) "1" else "0"
            // Voucher code is sent only when one is set.
            cartVoucherDataProvider.voucherCode?.let { params["voucher_code"] = it }

            params["is_pre_address"] = if (isPreAddress) "1" else "0"
            params["auth_key"] = vendorAuthKey ?: ""
            params["postback_params"] = cartPostBackParams ?: ""
            val specialInstruction : String = specialInstruction ?: ""
            var extrainstruction = ""
            val calculateExtrasList: List<CalculateCartExtra>? = calculateCartExtras
            // Builds a comma-joined list of the ids whose flag is true, each with a trailing
            // comma: flags 3 true, 5 false and 7 true give "3,7,". Each chosen id that matches a
            // bill extra is also tracked.
            for (i in 0 until extras.size()) {
                val key: Int = extras.keyAt(i)
                val obj: Boolean = extras.get(key)
                if (obj) {
                    extrainstruction += "$key,"
                    calculateExtrasList?.forEach {
                        if (it.extraId == key) {
                            LocationAnalytics.trackExtraInstruction(
                                resId,
                                it.extraId,
                                it.title
                            )
                        }
                    }
                }
            }
            // The key is left out when no extra is chosen.
            if(!TextUtils.isEmpty(extrainstruction)) {
                params["extra_instruction_ids"] = extrainstruction
            }
            if(!TextUtils.isEmpty(specialInstruction)){
                params["special_instructions"] = specialInstruction
            }

            // Contact id and delivery instruction come from the last bill and are sent only when
            // present.
            contactId?.let { params["contact_id"] = it }
            deliveryInstructionData?.let { params["delivery_instruction"] = it }

            // A serialisation error is logged and the contextual params are left out instead of
            // failing the order.
            val appContextualParamsJson: String? = try {
                ResponseParser.gson.toJson(
                    AppContextualParams(
                        SchedulingAppContextualParamsData(SchedulingContextHolder.source),
                        GiftingContextHolder.contextualParams
                    )
                )
            } catch (e: JsonParseException) {
                ZCrashLogger.logException(e)
                null
            }
            if (appContextualParamsJson != null) {
                params["app_contextual_params"] = appContextualParamsJson
            }

            // Add grand total
            val grandTotalCost = String.format(Locale.US, "%.2f", getGrandTotal())
            val grandTotalDouble = grandTotalCost.toDouble()
            params["total_amount"] = grandTotalDouble.toString()

            // user_forced is added only when the order is forced and is never sent as "0".
            if (forceOrder) {
                params["user_forced"] = "1"
            }

            params["payment_info"] = orderRequest

            // Serialised again and written after payment_info; it replaces the earlier key only
            // when the text is non-empty.
            val appContextualParams: String? = try {
                ResponseParser.gson.toJson(
                    AppContextualParams(
                        SchedulingAppContextualParamsData(SchedulingContextHolder.source),
                        GiftingContextHolder.contextualParams
                    )
                )
            } catch (e: JsonParseException) {
                ZCrashLogger.logException(e)
                null
            }
            if (!appContextualParams.isNullOrEmpty()) {
                params["app_contextual_params"] = appContextualParams
            }

            // Every value becomes text here, so null-free strings are needed above; an empty
            // string stands in for each missing field.
            val makeOrderResource = cartDataFetchers.makeOrderFetcher.getData(MakeOrderRequestBody(params.mapValues { it.value.toString() }))

            // Statuses other than success and error, such as loading, post nothing.
            when (makeOrderResource.status) {
                NetworkResource.Status.SUCCESS -> {
                    val orderResponse = makeOrderResource.data
                    if (orderResponse != null) {
                        // Only a response whose status is "success", in any case, counts; any
                        // other status is reported with the response as the error.
                        val successResponse = orderResponse.takeIf { it.status.equals("success", true) }
                        // The payment step runs later on the main thread; the null check only
                        // tests whether that coroutine was launched, which fails when no scope was
                        // given.
                        if (successResponse == null || executeOnMain {
                                makeOrderResponse = successResponse
                                // A cash order is paid on delivery: its status is polled. Any other
                                // payment is collected by the payment kit, whose result goes on to
                                // OnlinePaymentCompletedListener.
                                if (paymentDataProvider.selectedPaymentType.equals("cash", true)) {
                                    startOrderStatusPolling(successResponse)
                                } else {
                                    paymentSdkClient.startPayment(
                                        paymentSdkClient.context,
                                        sdkPaymentData,
                                        request,
                                        ValdeLixRequest(successResponse.orderID.toString(), successResponse.paymentsHash.toString()),
                                        OnlinePaymentCompletedListener(this, successResponse),
                                        paymentDataProvider.paymentExtras
                                    )
                                }
                            } == null) {
                            // The whole response goes to postMakeOrderError, which passes
                            // non-string data through unchanged.
                            postMakeOrderError(makeOrderResource.data)
                        }
                    } else {
                        postMakeOrderError(makeOrderResource.data)
                    }
                }
                // On a network error the resource's extra payload is what is reported.
                NetworkResource.Status.ERROR -> postMakeOrderError(makeOrderResource.extra)
                else -> {
                }
            }
        }
        makeOrderJob?.start()
    }

    /**
     * Runs the block on the default dispatcher with the given handler; returns null and runs
     * nothing when the repo has no scope.
     */
    fun executeOnBackground(
        exceptionHandler: CoroutineContext.Element,
        block: suspend () -> Unit
    ) = coroutineScope?.launch(Dispatchers.Default + exceptionHandler) { block() }

    /**
     * Same as above on the main dispatcher, with no handler of its own; null when there is no
     * scope.
     */
    fun executeOnMain(block: suspend () -> Unit) =
        coroutineScope?.launch(Dispatchers.Main) { block() }

    /** The picked dishes' subtotal, as the cart's order reports it. */
    fun getTotalAmount(): Double = getLocalSubtotal()

    /**
     * Only stores the list; it triggers no recalculation.
     */
    override fun updateRecommendedItems(list: ArrayList<CartRecommendedOrderItemData>?) {
        recommendedItems = list
    }

    /**
     * Used for cash orders after a successful order call: it polls the order's payment status
     * until a success or failure comes back.
     */
    fun startOrderStatusPolling(orderResponse: MakeOnlineOrderResponse) {
        // Gifting context is cleared so it isn't sent with later requests once this order is
        // placed.
        if (LocationSearchSource.GIFTING.source != null) {
            GiftingContextHolder.contextualParams = null
        }
        val paymentName = paymentDataProvider.paymentInstrument?.paymentMethodName
        // An order with no id is polled with an empty string.
        val orderID = orderResponse.orderID ?: ""
        val poller = OrderStatusPoller(orderID, paymentName)
        orderStatusPoller = poller
        poller.explicitStart(callback = object : LifecycleAwarePoller.PollingCallback {
            override fun onPollResponse(data: Any?) {
                val result = data as GetOrderStatusPayment?
                val status = result?.status
                // On success the order result is posted and loading stays on while the screen
                // moves on; the poller then stops.
                if (status == GetOrderStatusPayment.CurrentStatus.SUCCESS.value()) {
                    makeOrderResult.postValue(NetworkResource.success(orderResponse))
                    loadingLiveData.postValue(true)
                    orderStatusPoller?.explicitStop()
                } else if (status == GetOrderStatusPayment.CurrentStatus.FAILED.value()) {
                    val orderId = orderResponse.orderID ?: ""
                    val tracker = OrderEventTracker.builder()
                    tracker.eventName = "PlaceOrderFailedOnCart"
                    tracker.primaryValue = orderId
                    tracker.secondaryValue = paymentName
                    tracker.send()
                    // Retry uses the payment data the server sent with the failure, falling back
                    // to the cart's current payment data.
                    val paymentIntent = result?.retryInfo?.paymentData ?: paymentDataProvider.paymentsData

                    // The retry screen opens only when the server enables retry and both payment
                    // data and an instrument exist; otherwise a failure dialog is posted.
                    if (result?.retryInfo?.isEnabled == true && paymentIntent != null && paymentDataProvider.paymentInstrument != null) {
                        retryPayment(paymentIntent, paymentDataProvider.paymentInstrument!!, null)
                    } else {
                        // Without the server's failure data the generic dialog is built from the
                        // message, or a stock one when the message is null.
                        if (result?.paymentFailureData == null) {
                            postPaymentFailure(result?.message)
                        } else {
                            postMakeOrderError(result.paymentFailureData)
                        }
                    }
                    orderStatusPoller?.explicitStop()
                }
            }

            // A polling error is reported as a generic payment failure and tracked the same way as
            // a failed status.
            override fun onPollFailure(e: Exception?) {
                ZCrashLogger.logException(e)
                postPaymentFailure(null)

                val orderId = orderResponse.orderID ?: ""
                val tracker = OrderEventTracker.builder()
                tracker.eventName = "PlaceOrderFailedOnCart"
                tracker.primaryValue = orderId
                tracker.secondaryValue = paymentName
                tracker.send()
            }
        })
    }

    /**
     * Builds the payment failure dialog: the solid retry button comes first, the change-payment
     * button second, and the message falls back to a stock string when null.
     */
    private fun postPaymentFailure(errorMessage : String?){
        val btnOneText = ResourceHelper.getString(R.string.change_payment_method)
        val btn2Text = ResourceHelper.getString(R.string.retry_generic)

        val btnOne = ButtonData().apply {
            type = "text"
            text = btnOneText
            clickAction = ActionItemData("change_payment_method")
        }
        val btnTwo = ButtonData().apply {
            type = "solid"
            text = btn2Text
            clickAction = ActionItemData("retry_payment")
        }
        val infoText = ResourceHelper.getString(R.string.order_payment_failed)
        val failureMessage = errorMessage
            ?: ResourceHelper.getString(R.string.something_went_wrong_generic)
        val bottomList = arrayListOf<ButtonData>().apply {
            add(btnTwo)
            add(btnOne)
        }
        postMakeOrderError(CartPaymentFailureData(failureMessage, null, TextData(infoText), TextData(failureMessage), ButtonList(null, bottomList)))
    }

    /**
     * The address flag isn't read here; payment data, listener and call type go to
     * CalculateCartLambda, which makes the request.
     */
    override fun calculateCart(
        useAddressFromOrder: Boolean,
        paymentData: PaymentsData?,
        listener: CartLoadListener?,
        cartPageLoadCallType: CartPageLoadCallType
    ) {
        // Dropping all pending callbacks on the handler means only the newest request survives a
        // burst.
        handler.removeCallbacksAndMessages(null)

        // The calculate step: the bill request, then the default payment method for the bill.
        val calculateCartLambda: () -> Unit = CalculateCartLambda(this, cartPageLoadCallType, true, paymentData, listener)
        // In background mode repeated requests are debounced
        if (cartMode == CartMode.BACKGROUND) {
            // With a debounce of 300 ms, three calls 100 ms apart run once, 300 ms after the last;
            // without a cache config the delay is 0 but still goes through the handler.
            handler.postDelayed(calculateCartLambda, cartCacheConfig?.debounceTime ?: 0L)
        } else {
            // In foreground mode the calculation starts at once on the calling thread.
            calculateCartLambda()
        }
    }

    /**
     * The local order takes the new line first so the recalculation sends it.
     */
    override fun addOnTimeOrFree(amount: Double, itemName: String, isApplied: Boolean) {
        localOrderMaintainer.addOTOF(amount, itemName, isApplied)
        calculateCart()
    }

    override fun addPriorityDelivery(amount: Double, itemName: String, isApplied: Boolean) {
        localOrderMaintainer.addPriorityDelivery(amount, itemName, isApplied)
        calculateCart()
    }

    /**
     * Tracks the change from the current tip when asked; from 20 to 30 the delta sent is "10.0",
     * with the nudge flag in the voucher slot. No event is sent before a bill has a tip section.
     */
    override fun updateTip(tip: Double, shouldTrackAnalytics: Boolean, didTapNudge: Boolean) {
        if (shouldTrackAnalytics) {
            runnrTip?.let {
                CartAnalyticsHelper.sendAnalytics(
                    "O2TipAmountTapped",
                    resId.toString(),
                    "cart",
                    grandTotalDisplayCost,
                    (tip - (runnrTipAmount ?: 0.0)).toString(),
                    it.defaultTipAmount.toString(),
                    voucherCode = didTapNudge.toString(),
                    isPickupFlow = isPickupFlow
                )
            }
        }
        // Local order and shared amount both change before recalculating, so the request carries
        // the new tip.
        localOrderMaintainer.addTip(tip)
        sharedCartModel.runnrTipAmount = tip
        calculateCart()
    }

    /**
     * Tracks the removal and then sets the tip to zero without a second analytics event, which
     * recalculates the bill.
     */
    override fun removeTip() {
        runnrTip?.let {
            CartAnalyticsHelper.sendAnalytics(
                "O2TipAmountRemoved",
                resId.toString(),
                "cart",
                grandTotalDisplayCost,
                runnrTipAmount.toString(),
                it.defaultTipAmount.toString(),
                isPickupFlow = isPickupFlow
            )
        }
        updateTip(0.0, false, false)
    }

    /**
     * Syncs the tip without recalculating; updateCartData calls this form so that storing a bill
     * doesn't start another calculation.
     */
    override fun updateTip(tip: Double) {
        localOrderMaintainer.addTip(tip)
        sharedCartModel.runnrTipAmount = tip
    }

    /**
     * Resets lastCalculateTimestamp to 0 and posts a loading state for the bill.
     */
    fun postCartLoading() {
        lastCalculateTimestamp = 0L
        cartResult.postValue(Resource.loading())
    }

    /**
     * A string failure is replaced by the default error code; any other value, null included, is
     * posted unchanged.
     */
    fun postMakeOrderError(failureData: Any?) {
        val data = when(failureData) {
            is String -> OrderCustomErrorCodes.DEFAULT_ERROR
            else -> failureData
        }
        makeOrderResult
            .postValue(
                NetworkResource.error(
                    data
                )
            )
        loadingLiveData.postValue(false)
    }

    /**
     * Removes through the shared cart without recalculating here.
     */
    override fun removeOrderItem(orderItem: OrderItem) {
        removeItemInCart(orderItem)
    }

    /**
     * Marks the applied voucher removed and recalculates: the bill request reports it once, and the
     * server drops it from the bill.
     */
    override fun clearVoucher() {
        cartVoucherDataProvider.promoCancelled = true
        cartVoucherDataProvider.removedVoucherCode = cartVoucherDataProvider.voucherCode
        cartVoucherDataProvider.shouldSendRemovedVoucher = true
        cartVoucherDataProvider.promoCodeEntered = ""
        cartVoucherDataProvider.voucher = null
        calculateCart()
    }

    /**
     * A user turning credits off is remembered so a later bill's auto-apply doesn't turn them back
     * on.
     */
    override fun setUseZomatoCredits(isUsingCredits: Boolean) {
        zomatoCreditDataProvider.useZomatoCredits = isUsingCredits
        zomatoCreditDataProvider.isCreditsRemovedByUser = !isUsingCredits
        calculateCart()
    }

    /**
     * Folds one bill response into shared and local state, then publishes it. Steps run in a set
     * order: local order sync first, then the tip and add-on lines that write into that order,
     * then the credits, promos, events and the posted results.
     */
    fun updateCartData(calculateCart: CalculateCart, listener: CartLoadListener?) {
        // A non-blank delivery alias replaces the user name; a blank one keeps the old name.
        calculateCart.cartUserInfoData?.user?.let { user ->
            sharedCartModel.user = user
            val deliveryAlias = user.deliveryAlias
            if (!deliveryAlias.isNullOrBlank()) {
                userName = deliveryAlias
            }
        }

        // A blank contact id is stored as null so makeOrder leaves it out.
        contactId = calculateCart.cartUserInfoData?.contactId?.takeIf { it.isNotBlank() }

        sharedCartModel.deliveryInstructionData = calculateCart.deliveryInstruction?.deliveryInstructionPostBackParams?.takeIf { it.isNotBlank() }

        // A saved address wins over a plain delivery location; when the bill has neither, the
        // previous selection stays.
        if (calculateCart.getUserAddress() != null) {
            this.selectedLocation = AddressResultModel(userAddress = calculateCart.getUserAddress())
        } else if (calculateCart.deliveryLocation != null) {
            this.selectedLocation = AddressResultModel(zomatoLocation = calculateCart.deliveryLocation)
        }

        val order = calculateCart.order
        // Foreground only; total and subtotal are the first line's display cost, or an empty
        // string when the lists are empty.
        if (isForeground) {
            NetworkHeaders.contextProvider?.setUserId(Prefs.getUid().toString())
            val payload = HashMap<String, Any>()
            payload["item_ids"] = order.allItemIds
            payload["total"] = order.total?.getOrNull(0)?.total_cost ?: ""
            payload["subtotal"] = order.subtotal2?.getOrNull(0)?.total_cost ?: ""
            val eventBuilder = ZAnalyticEvent.builder()
            eventBuilder.eventName = "fb_mobile_spent_credits"
            eventBuilder.eventData = payload
            SessionManager.getInstance().sendEvent(eventBuilder.build())
        }
        billSummaryItem = calculateCart.billSummaryItem
        // The bill's payment data is what makeOrder and the payment kit read.
        calculateCart.paymentsData?.let { paymentDataProvider.paymentsData = it }
        // Synced before the grand total and add-on lines are read, since the calls below add to or
        // clear lines on this order.
        localOrderMaintainer.syncWith(order)

        // When no line has type grand_total, the total, item and display cost keep their previous
        // values.
        order.allOrderItem?.firstOrNull { !TextUtils.isEmpty(it.type) && it.type == "grand_total" }?.let {
            grandTotalItem = it
            grandTotal = it.total_cost
            grandTotalDisplayCost = it.display_cost
        }

        val expectedDeliveryTime = calculateCart.expectedDeliveryTime
        // For cash, credits can be used only when the balance covers the total: a balance of 150
        // against 200 gives false. A missing balance counts as 0.
        val isCashPayment = paymentDataProvider.selectedPaymentType.equals("cash", true)
        if (isCashPayment) {
            val creditBalance = zomatoCreditDataProvider.creditsInfo?.balance?.toDouble() ?: 0.0
            zomatoCreditDataProvider.canUseZomatoCredits = creditBalance >= grandTotal
        } else {
            zomatoCreditDataProvider.canUseZomatoCredits = true
        }

        // Extras are replaced only when the bill carries them.
        if (calculateCart.getExtras() != null) {
            sharedCartModel.calculateCartExtras = calculateCart.getExtras()
        }

        // A non-zero tip the user set is kept; otherwise the bill's default is used. A user tip of
        // 30 stays 30; a null or 0 tip with default 20 becomes 20.0; no tip section gives null.
        sharedCartModel.runnrTipAmount = if (runnrTipAmount != null && runnrTipAmount != 0.0) {
            runnrTipAmount
        } else {
            calculateCart.runnrTip?.let { it.defaultTipAmount.toDouble() }
        }
        // runnrTip is still the previous bill's here, so this runs the first time a tip section
        // appears: the local order gets the tip and, in foreground, the shown event is sent.
        if (runnrTip == null && calculateCart.runnrTip != null) {
            runnrTipAmount?.let { updateTip(it) }
            calculateCart.runnrTip?.takeIf { cartMode == CartMode.FOREGROUND }?.let {
                CartAnalyticsHelper.sendAnalytics(
                    "O2TipShown",
                    resId.toString(),
                    "cart",
                    grandTotalDisplayCost,
                    "",
                    it.defaultTipAmount.toString(),
                    isPickupFlow = isPickupFlow
                )
            }
        }
        // The user's saved-tip choice wins over the server's checkbox, and is written back into
        // the response so the UI shows it.
        sharedCartModel.shouldAlwaysApplyTip = shouldAlwaysApplyTip ?: calculateCart.runnrTip?.saveTipCheckBox?.isChecked
        calculateCart.runnrTip?.saveTipCheckBox?.isChecked = shouldAlwaysApplyTip
        // The shown default becomes the current tip, cut to an Int: 25.5 shows as 25.
        runnrTipAmount?.let {
            calculateCart.runnrTip?.defaultTipAmount = it.toInt()
        }
        // Sent the first time a bill has the save-tip checkbox.
        if (calculateCart.runnrTip?.saveTipCheckBox != null && !savedTipShown) {
            CartAnalyticsHelper.sendAnalytics(
                "O2SaveTipShown",
                resId.toString(),
                if (shouldAlwaysApplyTip == true) "1" else "0 ",
                grandTotalDisplayCost,
                runnrTipAmount.toString()
            )
            savedTipShown = true
        }

        // Stored after the checks above, which depend on the previous bill's tip.
        this.runnrTip = calculateCart.getRunnrTip()
        if (runnrTip == null) {
            localOrderMaintainer.clearTipData()
            sharedCartModel.runnrTipAmount = null
        }

        //on time or free
        if (otOfCacheData == null) {
            otOfCacheData = OtOfCacheModel()
        }

        // Priority Delivery
        if(priorityDeliveryCacheData == null) {
            priorityDeliveryCacheData = PriorityDeliveryCacheModel()
        }

        // No section clears the line and the cache. Otherwise the opt-in event fires only when the
        // checkbox turns on, the cache takes the bill's values, and they are written back with a
        // null cost becoming 0.0.
        if (calculateCart.onTimeOrFree == null) {
            localOrderMaintainer.clearOTOFData()

            otOfCacheData?.otOfAmount = 0.0
            otOfCacheData?.isOtOfApplied = null
            otOfCacheData?.itemName = null

        } else {
            if (otOfCacheData?.isOtOfApplied != true && calculateCart.onTimeOrFree?.checkBoxSelected == true) {
                CleverTapTracker.trackEvent(TrackerHelper.createEvent("O2_OTOF_OPT_IN_SUCCESSFUL"))
            }
            otOfCacheData?.otOfAmount = calculateCart.onTimeOrFree?.cost ?: 0.0
            otOfCacheData?.isOtOfApplied = calculateCart.onTimeOrFree?.checkBoxSelected
            otOfCacheData?.itemName = calculateCart.onTimeOrFree?.itemName

            calculateCart.onTimeOrFree?.cost = otOfCacheData?.otOfAmount
            calculateCart.onTimeOrFree?.checkBoxSelected = otOfCacheData?.isOtOfApplied
            calculateCart.onTimeOrFree?.itemName = otOfCacheData?.itemName
            localOrderMaintainer.addOTOF(otOfCacheData?.otOfAmount ?: 0.0, otOfCacheData?.itemName ?: "", otOfCacheData?.isOtOfApplied ?: false)
        }

        // Same handling as on-time-or-free for priority delivery, with its own cache and opt-in
        // event.
        if (calculateCart.priorityDelivey == null) {
            localOrderMaintainer.clearPriorityDeliveryData()

            priorityDeliveryCacheData?.priortyDeliveryAmount = 0.0
            priorityDeliveryCacheData?.isPDApplied = null
            priorityDeliveryCacheData?.itemName = null

        } else {
            if (priorityDeliveryCacheData?.isPDApplied != true && calculateCart.priorityDelivey?.checkBoxSelected == true) {
                CleverTapTracker.trackEvent(TrackerHelper.createEvent("O2_PD_OPT_IN_SUCCESSFUL"))
            }
            priorityDeliveryCacheData?.priortyDeliveryAmount = calculateCart.priorityDelivey?.cost ?: 0.0
            priorityDeliveryCacheData?.isPDApplied = calculateCart.priorityDelivey?.checkBoxSelected
            priorityDeliveryCacheData?.itemName = calculateCart.priorityDelivey?.itemName

            calculateCart.priorityDelivey?.cost = priorityDeliveryCacheData?.priortyDeliveryAmount
            calculateCart.priorityDelivey?.checkBoxSelected = priorityDeliveryCacheData?.isPDApplied
            calculateCart.priorityDelivey?.itemName = priorityDeliveryCacheData?.itemName
            localOrderMaintainer.addPriorityDelivery(priorityDeliveryCacheData?.priortyDeliveryAmount ?: 0.0, priorityDeliveryCacheData?.itemName ?: "", priorityDeliveryCacheData?.isPDApplied ?: false)
        }

        //header on time or free

        if (headerOtOfCacheData == null) {
            headerOtOfCacheData = OtOfCacheModel()
        }

        // Reads the first on_time_or_free line of the order; a quantity above 0 marks it applied.
        // This runs after the section block, so a bill without that line clears the maintainer's
        // OTOF data whatever the section set.
        calculateCart.order?.on_time_or_free?.let { ListUtils.getSafely(it, 0) }?.let { otof ->
            if ((headerOtOfCacheData?.isOtOfApplied != true) && otof.quantity > 0) {
                CleverTapTracker.trackEvent(TrackerHelper.createEvent("O2_OTOF_OPT_IN_SUCCESSFUL"))
            }
            headerOtOfCacheData?.otOfAmount = otof.total_cost
            headerOtOfCacheData?.isOtOfApplied = otof.quantity > 0
            headerOtOfCacheData?.itemName = otof.item_name

            localOrderMaintainer.addOTOF(headerOtOfCacheData?.otOfAmount ?: 0.0, headerOtOfCacheData?.itemName ?: "", headerOtOfCacheData?.isOtOfApplied ?: false)
        } ?: run {
            localOrderMaintainer.clearOTOFData()
            headerOtOfCacheData?.otOfAmount = 0.0
            headerOtOfCacheData?.isOtOfApplied = null
            headerOtOfCacheData?.itemName = null
        }

        // Auto-apply needs the server's flag and usable credits. Credits then stay on when already
        // on, or come on when auto-applied and not removed by the user: auto on and removed gives
        // false unless already used.
        zomatoCreditDataProvider.autoApplyCredits = calculateCart.shouldUseZCredits() && zomatoCreditDataProvider.canUseZomatoCredits
        zomatoCreditDataProvider.useZomatoCredits =  (zomatoCreditDataProvider.autoApplyCredits && !zomatoCreditDataProvider.isCreditsRemovedByUser) ||zomatoCreditDataProvider.useZomatoCredits

        this.specialInstructions = calculateCart.getSpecialInstructions()

        // With promo items present, each selected item, variants included, gets the promo item
        // with its id or none; a null list leaves them untouched.
        val promoOrderItems = calculateCart.getPromoOrderItems()
        if (promoOrderItems != null) {
            val map = HashMap<String, PromoOrderItem>()
            for (orderItem in promoOrderItems) {
                orderItem?.run {
                    this.id?.let {
                        map[it] = this
                    }
                }
            }

            val allSelectedItems = CartUtils.helper.flattenCart(selectedItems)
            for (orderItem in allSelectedItems) {
                if (map.containsKey(orderItem.item_id)) {
                    orderItem.promoOrderItem = map[orderItem.item_id]
                } else {
                    orderItem.promoOrderItem = null
                }
            }
        }

        var popup = calculateCart.popup
        if (popup != null) {
            // No popup is shown for these response codes
            if (calculateCart.code in intArrayOf(14, 15, 16)) {
                popup = null
            }

            if (popup != null) {
                popupEvent.value = ConsumableEvent(popup)
            }
        }
        var action = calculateCart.successAction
        if (action != null) {
            if (action.actionType.isNullOrEmpty()) {
                action = null
            }

            if (action != null) {
                successAction.postValue(action)
            }
        }

        // The snapshot passes references, such as selectedItems and extras, not copies.
        val cartData = CartData(
                selectedLocation,
                selectedItems,
                order.allOrderItem,
                calculateCart.infoData,
                order.popUpItems,
                order.cancellationPopUpItems,
                order.subtotalSummaryPopupItems,
                calculateCart.offerData,
                calculateCart.promoCodeData,
                calculateCart.getShouldShowPromo(),
                calculateCart.getExtras(),
                calculateCart.runnrTip,
                calculateCart.getSpecialInstructions(),
                specialInstruction,
                getDiscountedSubtotal(),
                currency,
                currencySuffix,
                calculateCart.cartSections,
                billSummaryItem,
                extras,
                calculateCart.goldData,
                calculateCart.goldPlanSection,
                calculateCart.cartResInfoData,
                calculateCart.onTimeOrFree,
                calculateCart.checkoutButtonData,
                calculateCart.code,
                calculateCart.status,
                calculateCart.message,
                calculateCart.userHasAddresses,
                calculateCart.cartUserInfoData,
                calculateCart.deliveryInstruction,
                calculateCart.itemBottomSnippets,
                calculateCart.giftingData,
                calculateCart.headerData?.items,
                calculateCart.priorityDelivey,
                calculateCart.cartSnippetItems,
                calculateCart.postbackParams,
                calculateCart.requestTriggerTimestamp,
                calculateCart.cartMode,
                calculateCart.cartPageLoadCallType,
                calculateCart.shouldProceedToPaymentAutomatically(),
                calculateCart.popup != null,
                calculateCart.getzCreditsData()
            )

        // Bill result first, then loading for automatic payment, then the snapshot, then the
        // listener; observers of cartDataLiveData may rely on cartResult already being set.
        cartResult.postValue(Resource.success(calculateCart))

        if (calculateCart.shouldProceedToPaymentAutomatically()) {
            loadingLiveData.postValue(true)
        }

        cartDataLiveData.postValue(cartData)

        listener?.onComplete()

        // The promo session gets the current order and phone only when both a session and an
        // instrument exist; a serialisation error is logged and skipped.
        val session = PromoCartSession.instance
        val paymentInstrument = paymentDataProvider.paymentInstrument
        if (session != null && paymentInstrument != null) {
            try {
                val currentOrderObject = localOrderMaintainer.getCleanedUpOrder(isGoldApplied)
                session.orderId = CartUtils.helper.toJson(currentOrderObject)
                session.promoRequest = PromoCartOrderRequestModel(
                    currentOrderObject,
                    user?.phone ?: ""
                )
            } catch (e: Exception) {
                ZCrashLogger.logException(e)
            }
        }

        // For each promo offer whose code differs from the last one and with promoAutoApplied
        // true: "A" to "B" posts B applied then A removed; "A" to none posts A removed; none to
        // "B" posts B applied. The code is stored in every case.
        calculateCart.offerData?.items?.forEach { offer ->
            if (offer.offerCategory?.contains("promo") == true) {
                if ((offer.code == null || offer.code != appliedPromoCode) && this.promoAutoApplied == true) {
                    if (offer.code.isNullOrBlank()) {
                        this.appliedPromoCode?.let {
                            sharedCartModel.updateSnackbarData(Pair(it, "promo_removed"))
                        }
                    } else if (!this.appliedPromoCode.isNullOrBlank()) {
                        offer.code?.let {
                            sharedCartModel.updateSnackbarData(Pair(it, "promo_applied"))
                        }
                        this.appliedPromoCode?.let {
                            sharedCartModel.updateSnackbarData(Pair(it, "promo_removed"))
                        }
                    } else {
                        offer.code?.let {
                            sharedCartModel.updateSnackbarData(Pair(it, "promo_applied"))
                        }
                    }
                }
                appliedPromoCode = offer.code
            }

        }

    }

    /**
     * Opens the payment kit's retry screen through intentResult with request code 906, carrying
     * the instrument, a payment request built from the data and the optional retry info.
     */
    fun retryPayment(
        paymentsData: PaymentsData,
        paymentInstrument: PaymentInstrument,
        retryPaymentRequest: RetryPaymentRequest?
    ) {
        val client = paymentSdkClient
        val context = client.context
        val retryPaymentMethodRequest = RetryPaymentMethodRequest(
            paymentInstrument,
            buildPaymentMethodRequest(paymentsData),
            retryPaymentRequest
        )
        // The kit is initialised before its context is resolved to an activity; without an
        // activity this throws.
        client.ensureInitialized()
        val activity = CoroutineUtils.getActivity(context)
            ?: throw RuntimeException("[CRASH] Activity context not provided")
        // Launches the payment retry screen
        val intent = Intent(activity, RetryActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("payment_instrument", retryPaymentMethodRequest.currentPaymentInstrument)
        bundle.putSerializable("payment_method_request", retryPaymentMethodRequest.paymentMethodRequest)
        bundle.putSerializable("track_id", retryPaymentMethodRequest.retryPaymentRequest?.trackId)
        bundle.putSerializable("message", retryPaymentMethodRequest.retryPaymentRequest?.message)
        // The screen reads all four values from one bundle under page_data; track id and message
        // are null when no retry request is given.
        intent.putExtra("page_data", bundle)
        intentResult.postValue(Pair(intent, 906))
    }

    /**
     * With null payment data, amount and city id become the text "null" and the other fields null.
     */
    fun buildPaymentMethodRequest(paymentsData: PaymentsData?): PaymentMethodRequest {
        val amount = paymentsData?.amount.toString()
        val cityId = paymentsData?.cityId.toString()
        val phone = paymentsData?.phone
        val priceText = paymentsData?.priceText
        val additionalParams = paymentsData?.additionalParams
        val email = paymentsData?.email
        val onlinePayment = paymentsData?.let { it.onlinePaymentFlag.toString() }
        val subscriptionSupport = paymentsData?.subscriptionSupport
        val data = paymentsData?.userData

        return PaymentMethodRequest(
            amount,
            cityId,
            phone,
            subscriptionSupport,
            data,
            additionalParams,
            priceText,
            email,
            onlinePayment
        )
    }

    /**
     * Lists each cleaned-up dish with its quantity and variant ids numbered across all its groups:
     * groups [a, b] and [c] give var_1 a, var_2 b and var_3 c. Numbering restarts for each dish.
     */
    fun buildOrderItemsJson(): String {
        val cleanedOrder = localOrderMaintainer.getCleanedUpOrder(isGoldApplied)
        val items = JsonArray()
        return try {
            for (orderItem in cleanedOrder.dishes) {
                val itemJson = JsonObject()
                itemJson.addProperty("item_id", orderItem.item_id)
                val variantIds = JsonArray()
                var variantIndex = 1
                for (group in orderItem.groups) {
                    for (groupItem in group.items) {
                        val variantJson = JsonObject()
                        variantJson.addProperty("var_$variantIndex", groupItem.item_id)
                        variantIds.add(variantJson)
                        variantIndex++
                    }
                }
                itemJson.add("variant_ids", variantIds)
                itemJson.addProperty("quantity", orderItem.quantity)
                items.add(itemJson)
            }
            items.toString()
        } catch (e: JSONException) {
            ZCrashLogger.logException(e)
            ""
        }
    }

    /**
     * Sends the page-loaded analytics for a bill; any exception is logged so tracking never breaks
     * the cart.
     */
    fun sendCartPageLoadedEvent(cartData: CartData, startTs: Long, cartPageLoadCallType: CartPageLoadCallType){
        try {
            val resId = resId.toString()
            // "1" only when a user exists and is phone-verified.
            val phoneVerified: String = if (user != null && user?.isPhoneVerified == true) "1" else "0"
            val paymentType = paymentDataProvider.selectedPaymentType
            val locationId = selectedLocation.userAddress?.id?.toString() ?: "0"
            val placeId = selectedLocation.userAddress?.place?.placeId ?: ""
            val placeType = selectedLocation.userAddress?.place?.placeType ?: ""
            val restaurantDelivers: String = if (selectedLocation.userAddress?.isRestaurantDelivers == true) "1" else "0"
            val appliedPromoCode = cartVoucherDataProvider.voucherCode
            // Bill lines are keyed by type with their total cost; a later line of the same type
            // replaces an earlier one.
            val orderItemMetaData = JsonObject().apply {
                cartData.billItems?.forEach {
                    val type = it.type
                    if (type != null) {
                        addProperty(type, it.total_cost)
                    }
                }
            }.toString()
            val code = cartData.code.toString()
            val orderStatus = cartData.status
            val messageToUser = cartData.message
            val unlockedWithMultipleItems = isPorItemsAdded.toString()
            val isSingleServe: String = if (isFlowSingleServe) "1" else "0"
            val singleServeItem = buildOrderItemsJson()
            val isPickupFlow = isPickupFlow
            val postbackParams = cartData.postbackParams
            val timeSlot = AppContextualParams(
                SchedulingAppContextualParamsData(SchedulingContextHolder.source),
                GiftingContextHolder.contextualParams
            ).schedulingData?.slotId
            // Time taken is measured from the caller's start timestamp to now, in milliseconds.
            val timeM = (System.currentTimeMillis() - startTs).toString()
            val totalCartCalls = (++loadCount).toString()
            val pageLoadCallType = cartPageLoadCallType.name.lowercase(Locale.getDefault())
            CartAnalyticsHelper.sendAnalytics(
                "O2CartPageLoaded", resId, phoneVerified, paymentType, locationId, placeId, placeType,
                restaurantDelivers, appliedPromoCode, orderItemMetaData, code, orderStatus, messageToUser,
                unlockedWithMultipleItems, isSingleServe,
                orderItems = singleServeItem,
                postbackParams = postbackParams,
                slotId = timeSlot,
                timeTaken = timeM,
                callCount = totalCartCalls,
                callType = pageLoadCallType,
                isPickupFlow = isPickupFlow
            )
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }
    }

    /**
     * Tracks a promo apply attempt; the entered and applied code fields both carry the current
     * voucher code and the discount amount is sent as null.
     */
    fun sendPromoAppliedEvent(status: Boolean, errorString : String?) {
        val moq = minOrderValue.toString()
        val subTotal = getLocalSubtotal().toString()
        val promoCodeEntered = cartVoucherDataProvider.voucherCode
        val promoCode = cartVoucherDataProvider.voucherCode
        val event = TrackerHelper.createEvent("Promo_Code_Applied")
        event.put("Promo_Code_Discount_Amount", null)
        event.put("Success", status)
        event.put("Is_New_Cart", isForeground)
        event.put("MOQ", moq)
        event.put("Subtotal", subTotal)
        event.put("Failure_Message_Displayed", errorString)
        event.put("Promo_Code_Entered", promoCodeEntered)
        event.put("Promo_Code", promoCode)
        CleverTapTracker.trackEvent(event)
    }

    /**
     * Removes each unavailable item by id. Uses value, so it must run on the main thread.
     */
    fun removeNonAvailableItems(orderItems: List<NonAvailableOrderItem.Container>?, isOrderSchedulingOn: Boolean) {
        orderItems?.let {
            for(it2 in it) {
                val item2 = it2.item
                val orderItemId = item2.id
                removeOrderItemByID(orderItemId)
            }
        }

        // With scheduling off and items left, freebie availability is recomputed when any freebies
        // are in the cart; otherwise the cart-cleared event fires too.
        if(!isOrderSchedulingOn && !this.isCartEmpty) {
            freebieRefreshEvent.value = null
            if (CartUtils.helper.getFreebieEntries(sharedCartModel.selectedItems).size > 0) {
                sharedCartModel.calculateFreebieItemsAvailability(sharedCartModel.selectedItems)
            }
        } else {
            freebieRefreshEvent.value = null
            cartClearedEvent.value = null
        }
    }

    /** The membership plan this cart carries, for tracking: the gold plan's id, 0 when none is added. */
    fun getCartPlan(): Int = goldPlanResult?.planId ?: 0

}
