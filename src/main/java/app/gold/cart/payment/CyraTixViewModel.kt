/*
 * Drives a payment cart page. It holds the cart's payment state, builds the bottom cart button
 * from that state, opens the payment kit's option picker, runs the payment and then asks for the
 * payment status. The host screen implements CyraTixInteraction to supply the context, the adapter
 * and navigation, and the view model calls back into it instead of holding views. showError moves
 * errorCode, the error texts and pageState, notifies data binding and, for most codes, rebuilds
 * the button through updateCartButton, which itself reads errorCode and loaderLiveData. Payment
 * results reach the page through interaction.showPaymentResult, and status answers arrive through
 * the repository's paymentStatus LiveData; analytics events are sent along the way.
 */
package app.gold.cart.payment

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.models.CyraTixData
import com.application.zomato.gold.newgold.cart.models.CyraTixResponseContainer
import com.application.zomato.gold.newgold.cart.repositories.CyraTixRepository
import com.application.zomato.gold.newgold.cart.viewmodels.ObservableViewModel
import com.application.zomato.red.thankyoupage.BeldaVikModel
import com.library.zomato.ordering.dine.commons.anim.DineActionProgressData
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.NewCartButton.CartButtonData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.organisms.snippets.lanromex.type3.LanroMexSnippetDataType3
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

import app.location.core.LocationController
import app.cart.payment.options.NextActionDecider
import app.cart.payment.options.PhoneVerificationRouter
import app.location.TrackingDispatcher
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.analytics5.SingleLiveEvent
import app.utils.ResourceUtils
import app.gold.cart.extras.CyraTixMarker
import gold.cart.curation.CyraTixDelegate
import app.payments.kit.PaymentKitClient
import f.b.b.a.tracking.TrackingHolder
import app.payment.callback.PaymentCompleteListener
import app.payment.callback.PaymentCompleteResult
import payments.zomato.commons.paymentkitutils.PaymentCompleteStatus
import app.common.ListUtils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.network.BaseApiCallback
import com.application.zomato.gold.newgold.cart.models.GoldPaymentStatusResponse
import com.application.zomato.gold.newgold.cart.models.GoldPaymentStatusData
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Response

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.ValdeLixRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest

/**
 * The LifecycleOwner goes only to the repository; build this through ViewModelFactory so a
 * ViewModelProvider can pass both constructor arguments.
 */
class CyraTixViewModel(val interaction: CyraTixInteraction, lifecycleOwner: LifecycleOwner) : ObservableViewModel() {

    /**
     * Callbacks the host screen implements. When getContext returns null, startPaymentFlow and
     * executePayment do nothing.
     */
    interface CyraTixInteraction {
        fun getAdapter(): UniversalAdapter
        fun startActivityForResult(intent: Intent, requestCode: Int)
        fun openCartResult(cartData: CyraTixData, success: Boolean)
        fun openThankYouPage(cartData: BeldaVikModel?)
        fun showMessage(msg: String)
        fun showDialog(title: String? = null, subTitle: String)
        /** Places the order with the chosen payment method (the fragment's startPayment). */
        fun placeOrder()
        /** Fetches the cart again; [initial] shows the full-page loader, as on the first load. */
        fun refreshCart(initial: Boolean)
        fun getContext(): Context?
        fun showPaymentResult(id: String?, status: String?, message: String?)
        fun onPlanSelected(planView: View, planData: LanroMexSnippetDataType3)
    }

    /**
     * Adapts a payment instrument to the cart button's payment info. The image and subtitle come
     * from the instrument, while the title comes from ListUtils and does not depend on the
     * instrument.
     */
    class CartPaymentInstrumentData(instrument: PaymentInstrument): CartButtonData.PaymentInfo {
        private var paymentInstrument: PaymentInstrument? = null
        override val title: String?
            get() = ListUtils.getPaymentMethodTitle()

        override val imageUrl: String?
            get() = paymentInstrument?.imageURL

        override val subTitle: String?
            get() = paymentInstrument?.displayText

        init {
            paymentInstrument = instrument
        }
    }

    companion object {
        /**
         * Matches the starting errorCode. While errorCode is 100 the cart button is built
         * disabled, and showError does not rebuild the button for this code.
         */
        const val LOADING_CODE = 100
        const val RETRY_COUNT: Long = 3
        // The place-order countdown's full progress, and its length when the server gives none (as
        // the other carts' confirmation countdowns).
        const val CONFIRM_PROGRESS_ID = 100
        const val DEFAULT_CONFIRMATION_TIME_SECONDS = 3L
        /**
         * Sets the page's error state on ctx and notifies data binding. Code 600 turns the loader
         * on, and moving from 600 to any other code turns it off: 600 then 300 shows and then
         * hides the loader, while 300 then 400 leaves it alone. pageState is reset to 1 on every
         * call. For codes 100 and 600 the button LiveData keeps its previous value.
         */
        fun showError(ctx: CyraTixViewModel, errorCode: Int, errorSubTitle: String = "", errorTitle: String = ResourceUtils.getString(R.string.error_generic)) {
            if (errorCode == 600) {
                ctx.loaderLiveData.value = true
            } else if (ctx.errorCode == 600) {
                ctx.loaderLiveData.value = false
            }
            // Assigned only after the check above has read the previous code; assigning it earlier
            // would mean the loader is never switched off when leaving 600.
            ctx.errorCode = errorCode
            ctx.errorTitle = errorTitle
            ctx.errorSubTitle = errorSubTitle
            ctx.pageState = 1
            // data-binding property ids
            ctx.notifyPropertyChanged(392)
            ctx.notifyPropertyChanged(391)
            ctx.notifyPropertyChanged(393)
            ctx.notifyPropertyChanged(490)
            ctx.notifyPropertyChanged(519)
            ctx.notifyPropertyChanged(720)
            ctx.notifyPropertyChanged(394)
            ctx.notifyPropertyChanged(454)
            // Runs after the new code is stored because updateCartButton reads errorCode to decide
            // whether the button is enabled.
            if (ctx.errorCode != 100 && ctx.errorCode != 600) {
                ctx.updateCartButton()
            }
        }
    }

    /** The page state for errorCode on this view model (see the companion's showError). */
    fun showError(errorCode: Int, errorSubTitle: String = "", errorTitle: String = ResourceUtils.getString(R.string.error_generic)) =
        showError(this, errorCode, errorSubTitle, errorTitle)

    /**
     * Must be set by the host before payments start. While it is null, startPaymentFlow only shows
     * the proceed-for-payment message and executePayment does nothing.
     */
    var paymentKit: PaymentKitClient? = null
    var trackingData: TrackingHolder? = null
    val trackingHelper = CyraTixMarker()

    /**
     * updateCartButton posts to this LiveData rather than setting it. A null value means the
     * server sent no button data.
     */
    val cartButtonLiveData: MutableLiveData<NewCartButton.CartButtonData> = MutableLiveData()

    /**
     * Set to true by showError(600) and to false when the page leaves 600; updateCartButton copies
     * its current value into the button's loader flag.
     */
    val loaderLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val progressLiveData: SingleLiveEvent<DineActionProgressData> = SingleLiveEvent()

    /**
     * Starts at 100, so the button is disabled and, through buttonVisibility, hidden until another
     * code arrives.
     */
    var errorCode : Int = 100
    /**
     * Rewritten by updateCartButton whenever there is server button data and passed into the
     * button. The local variable of the same name there holds the server's raw action string.
     */
    var nextActionType = NextActionType.NONE
    /**
     * Stays true until PaymentResultListener tracks page_success for the first selected method, so
     * that event goes out once per view model.
     */
    var isInitialPayment = true

    val cartData = CartPaymentState()
    /** The last cart the server calculated (kept for reference when it is fetched again). */
    var cartResponse: CyraTixResponseContainer? = null
    val cyraTixRepository = CyraTixRepository(lifecycleOwner)
    var errorTitle = ""
    var errorSubTitle = ""
    var pageState: Int = 1
    /**
     * Sends the page-open analytics event once each time a view model is created.
     */
    init {
        CyraTixDelegate(PhoneVerificationRouter(), NextActionDecider())
        AnalyticsTracker.trackEvent(AnalyticsEvent.builder()
                .setEventName("CyraTixPageOpen").setVariable1("Gold Cart Payment SDK Page")
                .build(), "")
    }

    /**
     * Opens the payment kit's option picker under request code 900, passing the cart's amount,
     * currency, mode, source, flow type and callback URL. A city id of 0 is sent as null. Without
     * a context nothing happens; if the kit returns no intent, the user sees a message instead.
     */
    fun startPaymentFlow() {
        val apartmentID = LocationController.getCityId()
        interaction.getContext()?.let {
            val intent = paymentKit?.getPaymentOptionsIntent(it, PaymentMethodRequest(
                    cartData.amount?.toString(),
                    if (apartmentID == 0) null else apartmentID.toString(),
                    cartData.currencyCode,
                    paymentMode = cartData.paymentMode,
                    paymentSource = cartData.source,
                    paymentFlowType = cartData.flowType,
                    callbackUrl = cartData.callbackUrl))
            if (intent != null) {
                interaction.startActivityForResult(intent, 900)
            } else {
                interaction.showMessage(ResourceUtils.getString(R.string.proceed_for_payment))
            }
        }
    }

    /** The status of the last payment: its first answer, then those of the polls that follow. */
    val paymentStatus: MutableLiveData<Resource<GoldPaymentStatusResponse>>
        get() = cyraTixRepository.paymentStatusLiveData

    /**
     * Asks for the status of the payment of [orderId] after the payment screen returned
     * [status] and [message]; a pending payment is polled again by the repository.
     */
    fun getPaymentStatus(orderId: String?, status: String?, message: String?) {
        // Records when the check starts so the tracked status can report the time taken.
        initData.startedAt = System.currentTimeMillis()
        // Loading is posted before the request so observers can show progress while it runs.
        paymentStatus.value = Resource.loading()
        // Null order id, status or message are sent as empty strings.
        cyraTixRepository.api.getPurchaseStatus(orderId ?: "", status ?: "", message ?: "")
            .enqueue(object : BaseApiCallback<GoldPaymentStatusResponse>() {
                override fun onFailureImpl(call: Call<GoldPaymentStatusResponse>, t: Throwable) {
                    paymentStatus.value = Resource.error()
                }

                override fun onResponseImpl(call: Call<GoldPaymentStatusResponse>, response: Response<GoldPaymentStatusResponse>) {
                    val body = response.body()
                    // A response without a body is reported as an error. Otherwise the body goes
                    // to the repository with the same (null-defaulted) parameters.
                    if (body == null) {
                        paymentStatus.value = Resource.error()
                    } else {
                        cyraTixRepository.handlePaymentStatus(orderId ?: "", status ?: "", message ?: "", body)
                    }
                }
            })
    }

    /** The last payment status that the server answered with. */
    var lastPaymentStatus: GoldPaymentStatusData? = null
        private set

    /**
     * Stored for later reads through lastPaymentStatus, whose setter is private.
     */
    fun setPaymentStatusData(data: GoldPaymentStatusData) {
        lastPaymentStatus = data
    }

    val universalAdapter: UniversalAdapter
        get() {
            return interaction.getAdapter()
        }

    /**
     * Only codes 200, 300 and 600 show the button. At the start (100) or after showError(400), it
     * is gone.
     */
    val buttonVisibility: Int
        get() {
            return if (errorCode == 300 || errorCode == 200 || errorCode == 600) View.VISIBLE else View.GONE
        }

    /**
     * Runs the payment through the kit and needs both a context and paymentKit, or nothing
     * happens. onStart moves the page to code 100, which disables the button until a later
     * showError. Success, failed and unknown results all go to handlePaymentCompleted; any other
     * status is ignored.
     */
    fun executePayment(paymentInstrument: PaymentInstrument, preRequest: PreOrderPaymentRequest, postRequest: ValdeLixRequest) {
        interaction.getContext()?.let {ctx ->
            paymentKit?.let { paymentKitClient ->
                paymentKitClient.startPayment(ctx, paymentInstrument, preRequest, postRequest,
                        object : PaymentCompleteListener{
                            override fun onPaymentComplete(paymentCompletedInfo: PaymentCompleteResult) {
                                when (paymentCompletedInfo.status) {
                                    PaymentCompleteStatus.success -> {
                                        handlePaymentCompleted(postRequest, paymentCompletedInfo)
                                    }
                                    PaymentCompleteStatus.failed -> {
                                        handlePaymentCompleted(postRequest, paymentCompletedInfo)
                                    }
                                    PaymentCompleteStatus.unknown -> {
                                        handlePaymentCompleted(postRequest, paymentCompletedInfo)
                                    }
                                    // A pending payment with an intent hands off to another screen under
                                    // request code 902; without one it is reported as a completed
                                    // result.
                                    PaymentCompleteStatus.pending -> {
                                        paymentCompletedInfo.intent?.let {
                                            interaction.startActivityForResult(it, 902)
                                        }?: handlePaymentCompleted(postRequest, paymentCompletedInfo)
                                    }
                                    else -> {}
                                }
                            }

                            override fun onStart() {
                                showError(this@CyraTixViewModel, 100)
                            }
                        })
            }
        }
    }

    /**
     * Turns a blank or missing message into null, then passes the order id from postRequest and
     * the status name to the host.
     */
    fun handlePaymentCompleted(postRequest : ValdeLixRequest?, paymentCompletedInfo: PaymentCompleteResult){
        val message = paymentCompletedInfo.message?.let {
            if (it.isNotBlank()) it else null
        }
        interaction.showPaymentResult(postRequest?.orderId, paymentCompletedInfo.status.toString(), message)
    }

    /**
     * Sends page_success with the method type as var1; a null holder sends nothing.
     */
    fun trackPageSuccess(trackingDataHolder: TrackingHolder?, paymentMethodType: String) {
        trackingDataHolder?.let {
            val customData = LinkedHashMap<String, Any?>()
            customData["var1"] = paymentMethodType
            TrackingDispatcher.trackEvents(it, "page_success", customData)
        }
    }

    /**
     * Sends a tap with the action as var1; a null holder sends nothing.
     */
    fun trackTap(trackingDataHolder: TrackingHolder?, action: String) {
        trackingDataHolder?.let {
            val customData = HashMap<String, Any?>()
            customData["var1"] = action
            TrackingDispatcher.trackEvents(it, "tap", customData)
        }
    }

    /** The cart fetched again with what the page holds now (plan, promo, payment method). */
    fun refreshCart() = interaction.refreshCart(true)

    /**
     * Sends pay_click with the method type as var1; a null holder sends nothing.
     */
    fun trackPayClicked(trackingDataHolder: TrackingHolder?, paymentMethodType: String) {
        trackingDataHolder?.let {
            val customData = LinkedHashMap<String, Any?>()
            customData["var1"] = paymentMethodType
            TrackingDispatcher.trackEvents(it, "pay_click", customData)
        }
    }

    /**
     * Unlike trackTap, this needs a non-null holder; the promo code goes as var1 of a tap event.
     */
    fun fireTrackApplyPromoEvent(trackingDataHolder: TrackingHolder, promoCode: String) {
        val customData = LinkedHashMap<String, Any?>()
        customData["var1"] = promoCode
        TrackingDispatcher.trackEvents(trackingDataHolder, "tap", customData)
    }

    /**
     * Sends a tap event with no custom data.
     */
    fun fireTrackRemovePromoEvent(trackingDataHolder: TrackingHolder) {
        TrackingDispatcher.trackEvents(trackingDataHolder, "tap")
    }

    fun trackPayFailure(trackingDataProvider: TrackingHolder) {
        TrackingDispatcher.trackEvents(trackingDataProvider, "pay_failure")
    }

    /** A retry of the failed payment with the selected method, tracked. */
    fun fireTrackInitiatePaymentRetryEvent(paymentMethodId: String, paymentMethodType: String) {
        AnalyticsTracker.trackEvent(AnalyticsEvent.builder()
                .setEventName("CyraTixPaymentRetry")
                .setVariable1(paymentMethodId)
                .setVariable2(paymentMethodType)
                .build(), "")
    }

    /**
     * The time taken is sent as a string in var3.
     */
    fun trackPaymentStatus(status: String, orderID: String, timeTaken: Int) {
        AnalyticsTracker.trackEvent(AnalyticsEvent.builder()
                .setEventName("CyraTixPaymentStatus")
                .setVariable1(status)
                .setVariable2(orderID)
                .setVariable3(timeTaken.toString())
                .build(), "")
    }

    fun trackPlaceOrderSuccess(planID: String, planAmount: String, mrp: String?) {
        AnalyticsTracker.trackEvent(AnalyticsEvent.builder()
            .setEventName("CyraTixPlaceOrderSuccess")
            .setVariable1(planID)
            .setVariable2(planAmount)
            .setVariable3(mrp)
            .build(), "")
    }

    fun trackPlaceOrderFailure(planID: String, planAmount: String, mrp: String?, message: String) {
        AnalyticsTracker.trackEvent(AnalyticsEvent.builder()
            .setEventName("CyraTixPlaceOrderFailure")
            .setVariable1(planID)
            .setVariable2(planAmount)
            .setVariable3(mrp)
            .setVariable4(message)
            .build(), "")
    }

    /** The order could not go on to payment, for [reason]. */
    fun trackProceedFailure(reason: String) {
        AnalyticsTracker.trackEvent(AnalyticsEvent.builder()
            .setEventName("CyraTixProceedFailure")
            .setVariable1(reason)
            .build(), "")
    }

    /**
     * Builds the cart button from the server's button data and the selected instrument. With no
     * instrument, it is an enabled Add payment button. With an instrument whose status is "0", it
     * is Change, with the instrument's description as the message. Otherwise it uses the server's
     * texts and action. Because the result is posted, the latest call wins.
     */
    fun updateCartButton() {
        val cartButtonNetworkData = cartData.cartButtonNetworkData
        // Without server button data the button is cleared, and nextActionType keeps its old
        // value.
        if (cartButtonNetworkData == null) {
            cartButtonLiveData.postValue(null)
            return
        }

        val rightTitle: String?
        var amountText: String?
        var subtitle: String?
        val messageText: String?
        val messageBgColor: ZColorData?
        val messageTextColor: ZColorData?
        var nextActionType: String?
        var isPaymentValid = false
        val isButtonEnabled: Boolean
        val alignment: Int?

        when {
            cartData.paymentInstrument == null -> {
                alignment = null
                messageText = null
                messageTextColor = null
                messageBgColor = null
                amountText = null
                subtitle = null
                isButtonEnabled = true
                rightTitle = ResourceUtils.getString(R.string.add_payment);
                this.nextActionType = NextActionType.ADD_PAYMENT
            }
            // On a null status, equals returns false, so such instruments fall through to the
            // server case.
            cartData.paymentInstrument?.status.equals("0") -> {
                this.nextActionType = NextActionType.CHANGE_PAYMENT
                rightTitle = ResourceUtils.getString(R.string.change)
                subtitle = null
                messageText = cartData.paymentInstrument?.description?:""
                messageBgColor = null
                messageTextColor = null
                amountText = null
                isButtonEnabled = true
                alignment = null
            }
            else -> {
                cartButtonNetworkData.let {cartData ->
                    rightTitle = cartData.rightButtonData?.rightTitle?.text
                    amountText = cartData.rightButtonData?.leftTitle?.text
                    subtitle = cartData.rightButtonData?.leftSubtitle?.text
                    // The server's message wins; without one, the instrument's description is
                    // shown.
                    messageText = cartData.messageContainer?.title?.text?:this@CyraTixViewModel.cartData.paymentInstrument?.description
                    messageBgColor = cartData.messageContainer?.bgColor?.let { colorVal -> ZColorData.Companion.create(data = colorVal, defValue = R.color.translucent_gold) }
                    messageTextColor = cartData.messageContainer?.title?.color?.let { colorVal -> ZColorData.Companion.create(data = colorVal, defValue = R.color.color_night) }
                    nextActionType = cartData.rightButtonData?.clickAction?.actionType
                    // Any action other than change_payment_method, including a missing one,
                    // becomes PLACE_ORDER.
                    this.nextActionType = when {
                        nextActionType.equals("change_payment_method") -> NextActionType.CHANGE_PAYMENT
                        nextActionType.equals("place_order") -> NextActionType.PLACE_ORDER
                        else -> NextActionType.PLACE_ORDER
                    }
                    // A missing disabled flag counts as enabled.
                    isButtonEnabled = (cartData.rightButtonData?.isDisabled ?: false).not()
                    isPaymentValid = this@CyraTixViewModel.cartData.paymentInstrument != null
                    // With neither an amount nor a subtitle, the title is centred, for example a
                    // lone Pay label; otherwise the default alignment is used.
                    alignment = if (TextUtils.isEmpty(amountText) && TextUtils.isEmpty(subtitle)) {
                        Gravity.CENTER
                    } else {
                        null
                    }
                }
            }
        }

        // Change payment never shows an amount or subtitle, whichever case set them.
        if (this@CyraTixViewModel.nextActionType == NextActionType.CHANGE_PAYMENT) {
            amountText = ""
            subtitle = ""
        }

        // Enabled only when the chosen case allows it, the page is not at code 100, and the cart
        // is not a default one with default status 0. For example, a server-enabled button right
        // after executePayment's onStart is still disabled.
        val checkoutData = CartButtonData.CartButtonCheckoutData(
                rightTitle ?: "",
                amountText ?: "",
                subtitle ?: "",
                (isButtonEnabled && errorCode != 100 && !(cartData.isDefault == true && cartData.defaultStatus == 0)),
                alignment
        )
        checkoutData.placeOrderIconEnd = ""

        var cartButtonData = CartButtonData(checkoutData, this@CyraTixViewModel.nextActionType)
        cartButtonData.messageText = messageText
        cartButtonData.messageBgColor = messageBgColor
        cartButtonData.messageTextColor = messageTextColor
        cartButtonData.loader = loaderLiveData.value ?: false
        // Payment info is attached only in the server case, the only one that sets isPaymentValid;
        // the Add and Change buttons carry none.
        cartButtonData.cartButtonPaymentData = if (cartData.paymentInstrument != null && isPaymentValid)
            CartPaymentInstrumentData(cartData.paymentInstrument!!)
        else
            null

        cartButtonLiveData.postValue(cartButtonData)
    }

    /**
     * Lets a ViewModelProvider build the view model with the host's interaction and lifecycle
     * owner.
     */
    class ViewModelFactory(private val interaction: CyraTixInteraction, private val lifecycleOwner: LifecycleOwner) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Always builds a CyraTixViewModel whatever class is asked for, so the unchecked cast
         * holds only for that class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CyraTixViewModel(interaction, lifecycleOwner) as T
        }
    }

    /** The start of the current payment status check; the tracked statuses send its time taken. */
    val initData = PaymentStatusInitData()
}
