/*
 * Turns the repository's cart, purchase and payment-status streams into screen data and drives a
 * ticket checkout through a payment kit. The cart stream builds rows for offers, tickets and
 * terms. It also copies user and payment fields into paymentState, totals the amount, and creates
 * the payment kit client before asking for a default instrument or clearing the cart. placeOrder
 * then posts the chosen tickets with the kit's payment info. On a placed order the purchase stream
 * opens a payment session and either charges directly or opens a screen whose result returns
 * through onBoardResult. A finished payment starts polling, which orderStatus passes through,
 * while ticketCounts keeps per-ticket counts across reloads and paymentState carries data from
 * step to step.
 */
package app.galvotro.cart.payment

import android.content.Intent
import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.cartpaymentsdk.viewmodels.BottomSheetZLPaymentCartVMCurateSnippetRvDataInlinedForEachLambda1
import com.application.zomato.galvotro.v2.data.GalvotroCartItemData
import com.library.zomato.ordering.data.OrderPromo
import com.library.zomato.ordering.data.TextObject
import com.library.zomato.ordering.menucart.rv.data.MenuPromoData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.zomato.commons.network.Resource
import com.zomato.commons.network.Resource.Status
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.text.ZTextRvData
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.cart.payment.options.NextActionDecider
import app.cart.payment.options.PhoneVerificationRouter
import app.payments.kit.PaymentKitClient
import app.payments.kit.model.PaymentConfig
import app.location.core.LocationController
import app.payment.callback.PaymentCompleteListener
import app.payment.callback.PaymentCompleteResult
import app.payment.callback.PaymentListener
import app.payment.model.PaymentSelection
import app.paymentflow.PaymentLaunchData
import app.utils.ResourceHelper
import app.galvotro.cart.ui.CartScreen
import galvotro.cart.viewmodel.GalvotroPaymentViewModel
import galvotro.cart.delegate.CartPaymentsDelegate
import galvotro.cart.model.CartPaymentState

import f.c.a.a.a.a.models.OffersSection
import f.c.a.a.a.a.models.TncSection
import f.c.a.a.a.a.models.TicketsSection
import f.c.a.a.a.a.models.GalvotroCartResponse
import f.c.a.a.a.a.models.GalvotroPaymentPlaceOrderResponse
import f.c.a.a.a.a.models.GalvotroPaymentStatusResponse

import org.json.JSONArray
import org.json.JSONObject

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.ValdeLixRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest

/**
 * Holds the cart screen as cartView and calls back into it for loading state, messages, cart
 * clearing and launching intents; repository supplies the LiveData sources and the fetch, purchase
 * and polling calls.
 */
class PaymentCartViewModel(
    private val repository: GalvotroPaymentViewModel,
    val cartView: CartScreen,
) : ViewModel() {

    /**
     * Count per ticket id, seeded from the server the first time a ticket is seen and changed by
     * updateTicketCount; reload keeps it, so a count the user set wins over the server's on later
     * loads, and placeOrder sends it.
     */
    private val ticketCounts = mutableMapOf<Int, Int>()
    /**
     * Ticket rows built on each successful cart load; the amount and ticket total are summed from
     * these, and reload empties it.
     */
    private val selectedItems = mutableListOf<GalvotroCartItemData>()

    /**
     * State passed between steps: the cart load fills it, the default-instrument callback and the
     * 900 result set the instrument, placeOrder sets the pre-order request and the purchase stream
     * sets the post-order request.
     */
    val paymentState = CartPaymentState()

    /**
     * Last cart response; getNextAction reads its phone-verified flag and placeOrder its user
     * phone and country.
     */
    var orderInfo: GalvotroCartResponse? = null
    /**
     * Created only once a cart with a country id loads while a context exists; until then every
     * kit call here is skipped through the safe call.
     */
    private var paymentSdk: PaymentKitClient? = null
    /**
     * Decides the next action from the instrument and its selected flag once the phone is
     * verified.
     */
    val nextActionResolver =
        CartPaymentsDelegate(PhoneVerificationRouter(), NextActionDecider())

    /**
     * Maps each cart resource to list rows, passing loading and error through with their message.
     */
    val cartItems: LiveData<Resource<List<UniversalRvData>>> =
        Transformations.map(repository.cartLiveData) { resource ->
            when (resource.status) {
                Status.ERROR -> {
                    Resource.error(resource.message)
                }

                Status.LOADING -> {
                    Resource.loading()
                }

                Status.SUCCESS -> {
                    val data: GalvotroCartResponse? = resource.data
                    if (data != null) {
                        // Kept for getNextAction and placeOrder, which read its user data later.
                        this.orderInfo = data
                        // Each field below is copied only when present, so a field missing from
                        // this response keeps the value from an earlier load.
                        data.onlinePaymentFlag?.let {
                            paymentState.paymentDetails.paymentMethodId = it
                        }
                        data.paymentCriteria?.let {
                            paymentState.paymentDetails.paymentMethodType = it
                        }

                        data.paymentParams?.let {
                            paymentState.paymentDetails.postbackParams = it
                        }
                        // Unlike the fields around it this one is always set, falling back to 2.5
                        // when the response has no loader duration.
                        paymentState.paymentDetails.walletAmount = data.paymentLoaderDuration ?: 2.5
                        data.disableSuccessAnimation?.let {
                            paymentState.isPolling = it
                        }
                        // User fields are stored as they stand: country id as retryCount, ISD code
                        // as status, phone as orderId and email as message; the kit requests built
                        // later send orderId and message from here.
                        data.userModel?.countryId?.let {
                            paymentState.retryCount = it.toInt()
                        }
                        data.userModel?.countryIsdCode?.let {
                            paymentState.status = it
                        }
                        data.userModel?.phone?.let {
                            paymentState.orderId = it
                        }
                        data.userModel?.email?.let {
                            paymentState.message = it
                        }
                    }

                    // A missing or empty section list skips all building and falls to
                    // Resource.error() below.
                    resource.data?.sections?.takeIf { it.isNotEmpty() }?.let {
                        val universalList = mutableListOf<UniversalRvData>()
                        // Summed after every section is read, in the same loop that totals the
                        // amount.
                        var totalTickets = 0
                        it.forEach { item ->
                            when (val sectionData = item.data) {
                                is OffersSection -> {
                                    // Each offer becomes one promo keyed by its position, and all
                                    // of them go into a single horizontal row.
                                    val menuPromoData = mutableListOf<MenuPromoData>()
                                    sectionData.items.orEmpty().forEachIndexed { index, offerItem ->
                                        val promo = OrderPromo().apply {
                                            // A missing image becomes an empty url, and a missing
                                            // description a null subtitle text.
                                            promoImage = offerItem.image?.url ?: ""
                                            subtitleData = TextObject().apply {
                                                text = offerItem.description?.text
                                            }
                                        }
                                        menuPromoData.add(MenuPromoData(promo, index))
                                    }
                                    val promoData = HorizontalRvData(menuPromoData)
                                    universalList.add(promoData)
                                }

                                is TicketsSection -> {
                                    // Tickets without an id are left out of the rows, the counts
                                    // and the totals.
                                    sectionData.items?.forEach { ticketItem ->
                                        val ticketId = ticketItem.ticketId
                                        if (ticketId != null) {
                                            // A count already in ticketCounts wins over the
                                            // server's; otherwise the server count is used and a
                                            // null becomes 0. For example, a server count of 2
                                            // after the user raised the ticket to 3 gives 3.
                                            val count = if (ticketCounts.containsKey(ticketId)) {
                                                ticketCounts[ticketId]
                                            } else {
                                                ticketItem.count
                                            } ?: 0

                                            val obj = GalvotroCartItemData(
                                                ticketItem,
                                                ZTextData.create(12, ticketItem.info),
                                                count,
                                            )

                                            universalList.add(obj)
                                            // Writing back seeds the map on first sight so
                                            // updateTicketCount and placeOrder find the ticket.
                                            ticketCounts[ticketId] = count
                                            selectedItems.add(obj)
                                        }
                                    }
                                }

                                is TncSection -> {
                                    // Each terms line becomes its own grey-background text row of
                                    // size 13.
                                    sectionData.items?.forEachIndexed { index, tncItem ->
                                        val zTextData =
                                            ZTextRvData(
                                                ZTextData.create(
                                                    13,
                                                    text = tncItem.text,
                                                    color = R.color.sushi_grey_600,
                                                ),
                                            )
                                        // The spacing is built from this line, its index, the
                                        // whole section, the view model and the list being built.
                                        zTextData.spacingConfiguration = BottomSheetZLPaymentCartVMCurateSnippetRvDataInlinedForEachLambda1(tncItem, index, item, this@PaymentCartViewModel, universalList)
                                        zTextData.bgColor = ColorData(type = "grey", tint = "100")
                                        universalList.add(zTextData)
                                    }
                                }
                            }
                        }

                        // Only items with a parseable price count towards the amount and the ticket total
                        var totalAmount = 0.0
                        // Example: prices "150" with count 2 and "abc" with count 1 give amount
                        // 300.0 and 2 tickets, because the price that does not parse is skipped.
                        selectedItems.forEach { cartItemData ->
                            cartItemData.cartItem.price?.toDoubleOrNull()?.let { price ->
                                totalAmount += price * cartItemData.count
                                totalTickets += cartItemData.count
                            }
                        }
                        // eventId holds the ticket total, which validateSelection checks for 0.
                        paymentState.amount = totalAmount
                        paymentState.eventId = totalTickets

                        // Build the payment kit client from the user data of the cart
                        val userProfile = this.orderInfo?.userModel
                        val countryId = userProfile?.countryId

                        // Without a country id or a context no client is made, so no default
                        // instrument is fetched either.
                        if (countryId != null) {
                            // Converted to Int before String, so any fractional part is dropped.
                            val regionString = countryId.toInt().toString()

                            val context = cartView.getContext()
                            if (context != null) {

                                // A new client replaces the previous one on each successful load.
                                this@PaymentCartViewModel.paymentSdk =
                                    PaymentKitClient(context = context, config = PaymentConfig(serviceType = "", countryId = regionString))

                                // The fourth entry of NextActionType clears the cart instead
                                if (getNextAction().ordinal != 3) {
                                    // Runs only after paymentSdk is set just above, since it calls
                                    // through the client.
                                    fetchDefaultPaymentInstrument()
                                } else {
                                    cartView.clearCart()
                                }
                            }
                        }

                        // Non-empty sections give success even when no row was built from them.
                        return@map Resource.success(universalList)
                    }
                    // Reached when the data or its section list is null or empty.
                    Resource.error()
                }
            }
        }

    /**
     * Runs once per purchase result from placeOrder; it needs the instrument and pre-order request
     * saved beforehand, otherwise it only shows a message.
     */
    val paymentStatus: LiveData<Resource<GalvotroPaymentPlaceOrderResponse>> =
        Transformations.map(repository.purchaseLiveData) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.let { order: GalvotroPaymentPlaceOrderResponse ->
                        val preOrderRequest = paymentState.paymentDetails.preOrderRequest
                        val paymentInstrument = paymentState.paymentDetails.instrument

                        if (paymentInstrument != null && preOrderRequest != null) {
                            when (order.status) {
                                "success", "pending" -> run placed@{
                                    // The ticket deeplink is stored in promoCode, empty when
                                    // absent.
                                    paymentState.promoCode = order.ticketDeeplink ?: ""
                                    val orderId = order.orderID
                                    // A missing order id or payment hash shows a generic error and
                                    // re-enables the loading control without starting payment.
                                    if (orderId == null) {
                                        val message = ResourceHelper.getString(R.string.error_generic)
                                        cartView.setLoading(active = true, enabled = true)
                                        cartView.showErrorMessage(message)
                                        return@placed
                                    }

                                    val paymentHash = order.paymentHash
                                    if (paymentHash == null) {
                                        val message = ResourceHelper.getString(R.string.error_generic)
                                        cartView.setLoading(active = true, enabled = true)
                                        cartView.showErrorMessage(message)
                                        return@placed
                                    }

                                    val postOrderRequest = ValdeLixRequest(orderId = orderId, paymentsHash = paymentHash)
                                    // Saved so the 901 and 902 results can resume the payment or
                                    // poll with this order id.
                                    paymentState.paymentDetails.postOrderRequest = postOrderRequest

                                    // Without a context the branch ends with no payment and no
                                    // message.
                                    val appContext = cartView.getContext() ?: return@placed

                                    // Ask the payment SDK for a launch session
                                    val paymentSession: PaymentLaunchData? =
                                        paymentSdk?.createPaymentSession(
                                            context = appContext,
                                            instrument = paymentInstrument,
                                            request = preOrderRequest,
                                        )

                                    // A null paymentSdk also gives a null session and lands in the
                                    // else branch, which then shows the proceed message.
                                    when {
                                        // The SDK can charge directly
                                        paymentSession?.enabled == true -> {
                                            processPayment(
                                                instrument = paymentInstrument,
                                                request = preOrderRequest,
                                                postOrderRequest = postOrderRequest,
                                            )
                                        }

                                        // Otherwise open the payment options screen, if the SDK gave one
                                        else -> {
                                            val legacyIntent = paymentSession?.launchIntent?.intent

                                            if (legacyIntent != null) {
                                                // Its result comes back as 901 in onBoardResult,
                                                // which calls processPayment with the saved
                                                // requests.
                                                cartView.launchIntent(intent = legacyIntent, requestCode = 901)
                                            } else {
                                                // No session and nothing to launch
                                                val message = ResourceHelper.getString(R.string.proceed_for_payment)
                                                cartView.showErrorMessage(message)
                                                cartView.setLoading(active = true, enabled = true)
                                            }
                                        }
                                    }
                                }

                                "failed" -> {
                                    // Failed shows a retry banner with the server message; any
                                    // other status does nothing here, yet the order is still
                                    // returned.
                                    cartView.showRetryBanner(true, order.message ?: "")
                                }
                            }
                        } else {
                            // Reached when placeOrder found no instrument, so no pre-order request
                            // was saved.
                            val message = ResourceHelper.getString(R.string.proceed_for_payment)
                            cartView.showErrorMessage(message)
                        }
                        return@map Resource.success(order)
                    }
                    Resource.error()
                }
                Status.LOADING -> {
                    Resource.loading()
                }
                Status.ERROR -> {
                    Resource.error(resource.message)
                }
            }
        }

    /**
     * Passes the polled status through, turning a success without data into an error.
     */
    val orderStatus: LiveData<Resource<GalvotroPaymentStatusResponse>> =
        Transformations.map(repository.paymentStatusLiveData) { resource ->
            when (resource.status) {
                Status.SUCCESS -> resource.data?.let { Resource.success(it) } ?: Resource.error()
                Status.LOADING -> Resource.loading()
                Status.ERROR -> Resource.error(resource.message)
            }
        }

    /**
     * Opens the kit's payment options with the current amount and user data; the chosen method
     * returns as result 900.
     */
    fun startPaymentActivity() {
        cartView.getContext()?.let {
            val regionId = LocationController.cityId
            // cityId is sent only when non-zero, and the amount goes as its Double text, so 300.0
            // is sent as "300.0".
            val intent =
                paymentSdk?.getPaymentOptionsIntent(
                    businessActivityContext = it,
                    paymentMethodRequest =
                        PaymentMethodRequest(
                            amount = paymentState.amount.toString(),
                            cityId = if (regionId != 0) regionId.toString() else null,
                            orderId = paymentState.orderId,
                            paymentMethodId = paymentState.paymentDetails.paymentMethodId,
                            postbackParams = paymentState.paymentDetails.postbackParams,
                            orderNote = paymentState.orderNote,
                            email = paymentState.message,
                        ),
                )

            // A null intent, including the case where paymentSdk has not been made yet, shows the
            // proceed message.
            if (intent != null) {
                cartView.launchIntent(intent, 900)
            } else {
                val message = ResourceHelper.getString(R.string.proceed_for_payment)
                cartView.showErrorMessage(message)
            }
        }
    }

    /**
     * Reloads the cart with the current instrument's method id and type, both null when no
     * instrument is set.
     */
    fun fetchPaymentMethods(campaignId: String = "") =
        repository.fetchCart(
            paymentState.paymentDetails.instrument?.paymentMethodId,
            paymentState.paymentDetails.instrument?.paymentMethodType,
        )

    /**
     * A missing or 0 phone-verified flag, including before any cart loads, gives ADD_PHONE without
     * asking the resolver.
     */
    fun getNextAction(): NextActionType {
        val phoneVerified = orderInfo?.userModel?.isPhoneVerified ?: 0
        return if (phoneVerified == 0) {
            NextActionType.ADD_PHONE
        } else {
            nextActionResolver.resolveNextAction(
                paymentState.paymentDetails.instrument,
                paymentState.paymentDetails.isSelected,
            )
        }
    }

    /**
     * Asks the kit for a default instrument; the listener updates paymentState and the screen as
     * the request starts, fails or succeeds.
     */
    fun fetchDefaultPaymentInstrument() {
        cartView.getContext()?.let {
            val regionId = LocationController.cityId

            // The request passes the current instrument as the initial choice, so a method already
            // chosen is handed back to the kit.
            paymentSdk?.setDefaultPaymentMethod(
                defaultPaymentMethod =
                    object : PaymentListener {
                        // On failure the progress is hidden, loading is cleared, the control is
                        // re-enabled and the error is shown as a toast.
                        override fun onFailure(error: String?) {
                            cartView.setProgressVisible(visible = false)
                            paymentState.isLoading = false
                            cartView.setLoading(active = true, enabled = true)
                            cartView.showToast(isError = true, message = error)
                        }

                        // Stores the instrument and its credits flag, then clears the cart view
                        // and re-enables the control.
                        override fun onPaymentSelected(defaultPaymentInformation: PaymentSelection) {
                            paymentState.paymentDetails.apply {
                                this.instrument = defaultPaymentInformation.instrument
                                this.isSelected = defaultPaymentInformation.useCredits
                            }
                            paymentState.isLoading = false
                            cartView.setProgressVisible(visible = false)
                            cartView.clearCart()
                            cartView.setLoading(active = true, enabled = true)
                        }

                        override fun onStart() {
                            paymentState.isLoading = true
                            // Progress stays hidden while the phone still needs adding.
                            if (getNextAction() != NextActionType.ADD_PHONE) {
                                cartView.setProgressVisible(visible = true)
                            }
                        }
                    },
                defaultPaymentMethodRequest =
                    DefaultPaymentMethodRequest(
                        amount = paymentState.amount.toString(),
                        paymentMethodType = paymentState.paymentDetails.paymentMethodType,
                        paymentMethodId = paymentState.paymentDetails.paymentMethodId,
                        initialPaymentMethodId = paymentState.paymentDetails.instrument?.paymentMethodId,
                        initialPaymentMethodType = paymentState.paymentDetails.instrument?.paymentMethodType,
                        orderId = paymentState.orderId,
                        cityId = if (regionId != 0) regionId.toString() else null,
                        postbackParams = paymentState.paymentDetails.postbackParams,
                    ),
            )
        }
    }

    /**
     * Starts the kit payment for a placed order; called from the purchase stream when the session
     * is enabled and from the 901 result.
     */
    fun processPayment(
        instrument: PaymentInstrument,
        request: PreOrderPaymentRequest,
        postOrderRequest: ValdeLixRequest,
    ) {
        cartView.getContext()?.let { context ->
            paymentSdk?.let {
                it.startPayment(
                    businessActivityContext = context,
                    paymentInstrument = instrument,
                    preOrderPaymentRequest = request,
                    valdeLixRequest = postOrderRequest,
                    makePayment =
                        object : PaymentCompleteListener {
                            override fun onStart() {
                                // Disables the control while the kit is charging.
                                cartView.setLoading(active = false, enabled = false)
                            }

                            override fun onPaymentComplete(paymentCompletedInfo: PaymentCompleteResult) {
                                // Statuses are told apart by their position in the status enum
                                when (paymentCompletedInfo.status.ordinal) {
                                    // These statuses go straight on to polling below.
                                    0, 1, 3 -> Unit

                                    // With a next-page intent the kit page opens and its result
                                    // arrives as 902, which polls there; without one this status
                                    // also polls here.
                                    2 -> {
                                        val nextActionIntent = paymentCompletedInfo.intent
                                        if (nextActionIntent != null) {
                                            cartView.launchIntent(intent = nextActionIntent, requestCode = 902)
                                            return
                                        }
                                    }

                                    else -> return
                                }
                                // Polls with the order id and the status text; a blank or missing
                                // message is sent as null.
                                repository.startPolling(
                                    orderID = postOrderRequest.orderId,
                                    status = paymentCompletedInfo.status.toString(),
                                    s = paymentCompletedInfo.message?.takeIf { message -> !message.isBlank() },
                                )
                            }
                        },
                )
            }
        }
    }

    /**
     * Builds the purchase parameters from the instrument, user and ticket counts and sends them;
     * the purchase stream handles the reply.
     */
    fun placeOrder() {
        val showProgress = { message: String ->
            cartView.showErrorMessage(message)
        }

        var paymentInfoString = ""
        val regionId = LocationController.cityId
        paymentState.paymentDetails.instrument?.let {
            val preOrderRequest =
                PreOrderPaymentRequest(
                    amount = paymentState.amount.toString(),
                    orderId = paymentState.orderId,
                    cityId = if (regionId != 0) regionId.toString() else null,
                    email = paymentState.message,
                    currency = LocationController.city?.name,
                    orderNote = null,
                )
            // Saved for the purchase stream and the 901 result, which both need it to pay.
            paymentState.paymentDetails.preOrderRequest = preOrderRequest

            // Empty when no client exists or the kit returns null.
            paymentInfoString = paymentSdk?.paymentInfo(instrument = it, request = preOrderRequest).orEmpty()
            preOrderRequest
        } ?: run {
            showProgress(ResourceHelper.getString(R.string.proceed_for_payment))
            null
        }

        val placeOrderParams = HashMap<String, String>()
        placeOrderParams["payment_info"] = paymentInfoString
        paymentState.paymentDetails.instrument?.paymentMethodType?.let {
            placeOrderParams["payment_method_type"] = it
        }
        paymentState.paymentDetails.instrument?.paymentMethodId?.let {
            placeOrderParams["payment_method_id"] = it
        }
        // event_id comes from the repository, not from paymentState.eventId.
        placeOrderParams["event_id"] = repository.eventId.toString()
        // Phone fields are sent only when a cart was loaded, with empty text for missing values.
        orderInfo?.userModel?.let { userModel ->
            placeOrderParams["phone"] = userModel.phone.orEmpty()
            placeOrderParams["phone_country_id"] = userModel.countryId?.toString().orEmpty()
        }
        placeOrderParams["selected_ticket_items"] =
            JSONArray()
                .apply {
                    // Only counts above 0 are sent; for ticket 5 with count 2 and ticket 7 with
                    // count 0 the value is [{"ticket_id":5,"count":2}].
                    ticketCounts.entries.filter { (_, count) -> count > 0 }.forEach { (ticketId, count) ->
                        put(
                            JSONObject().apply {
                                put("ticket_id", ticketId)
                                put("count", count)
                            },
                        )
                    }
                }.toString()

        repository.purchaseTickets(placeOrderParams)
    }

    /**
     * Results of the screens the cart opens: a chosen payment method (900) becomes the instrument,
     * the payment session's screen (901) goes on to the payment, the kit's next page (902) polls
     * the order's status with its outcome, and a finished phone verification (1899) loads the
     * cart again with the verified user.
     */
    fun onBoardResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            900 -> data?.let {
                // A null from the kit, or a missing client, leaves the instrument null.
                paymentState.paymentDetails.instrument = paymentSdk?.getPaymentInstrument(it)
                cartView.clearCart()
            }
            901 -> paymentState.paymentDetails.run {
                // Any missing instrument or request returns without paying.
                processPayment(instrument ?: return, preOrderRequest ?: return, postOrderRequest ?: return)
            }
            902 -> {
                // Missing data, client, parsed result or saved order id each return without
                // polling.
                val result = paymentSdk?.parseResult(data ?: return) ?: return
                repository.startPolling(
                    orderID = paymentState.paymentDetails.postOrderRequest?.orderId ?: return,
                    status = result.status.toString(),
                    s = result.message?.takeIf { message -> !message.isBlank() },
                )
            }
            1899 -> reload("")
        }
    }

    /**
     * Clears the loaded cart and totals before refetching, while ticketCounts stays, so counts the
     * user set are kept.
     */
    fun reload(campaignId: String) {
        orderInfo = null
        selectedItems.clear()
        paymentState.amount = 0.0
        paymentState.eventId = 0

        // Start the initial cart fetch.
        fetchPaymentMethods(campaignId = campaignId)
    }

    /**
     * Has no lower bound: decrementing 0 stores -1, which placeOrder leaves out.
     * paymentState.amount does not change until the rows are built again.
     */
    fun updateTicketCount(
        ticketId: Int,
        increment: Boolean,
    ) {
        val currentCount = ticketCounts[ticketId] ?: 0
        ticketCounts[ticketId] = if (increment) currentCount + 1 else currentCount - 1
    }

    /**
     * A ticket total of 0 returns false with no message, while a missing instrument shows the
     * proceed message.
     */
    fun validateSelection(): Boolean {
        if (paymentState.eventId == 0) {
            return false
        }
        if (paymentState.paymentDetails.instrument == null) {
            val message = ResourceHelper.getString(R.string.proceed_for_payment)
            cartView.showErrorMessage(message)
            return false
        }
        return true
    }

    /**
     * Called when the ViewModel is cleared. Explicitly stop any active polling.
     */
    override fun onCleared() {
        super.onCleared()
        // Stops the repository's status poller, if one is running.
        repository.statusPoller?.explicitStop()
    }

    companion object {
        private const val defaultIndex = 0
    }
}
