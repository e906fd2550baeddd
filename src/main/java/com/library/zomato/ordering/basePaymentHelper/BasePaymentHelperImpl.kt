/*
 * Drives a cart checkout button through a payment SDK. setPaymentData builds the SDK client and
 * asks for a default payment method, updateCartButton picks a button from the loaded, cancelled,
 * phone, instrument, processing and retry state, and onCartButtonClicked routes taps to phone
 * verification, payment options or startPayment. Payment runs as a chain of payBill steps:
 * eligibility, order creation, payment, then status polling. Each step runs in the subclass's
 * coroutine scope and may hand off to a screen whose result returns through onActivityResult under
 * a companion request code, which resumes the chain at the next step. Subclasses supply the scope,
 * network calls, navigation and rendering through the abstract members.
 */
package com.library.zomato.ordering.basePaymentHelper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import app.cart.payment.options.DelegatingPaymentOptions
import app.cart.payment.options.NextActionDecider
import app.cart.payment.options.PhoneVerificationRouter
import app.common.ui.PaymentCompletionListener
import app.common.ui.PaymentFailureInfo
import app.common.ui.PaymentSdkHandler
import app.common.ui.PaymentStatusData
import app.location.core.LocationController
import app.payment.callback.PaymentCompleteResult
import payments.zomato.commons.paymentkitutils.PaymentCompleteStatus
import app.payments.kit.PaymentKitClient
import app.payments.kit.model.PaymentConfig
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.ZomatoCreditsInfo
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.ValdeLixRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * Every context use goes through contextRef.get(), and the work is skipped when the reference has
 * been cleared.
 */
abstract class BasePaymentHelperImpl(
    val contextRef: WeakReference<Context>
) : DelegatingPaymentOptions(PhoneVerificationRouter(), NextActionDecider()), PaymentSdkHandler {
  /**
   * Created lazily in setPaymentData, and only while the context is alive. While it is null, every
   * SDK call is skipped and requestDefaultPaymentMethod resumes with false.
   */
  var paymentSdk: PaymentKitClient? = null
  var paymentData: GenericPaymentSdkData? = null
  /**
   * Replaced by the payment options result. Null gives the add-payment button and ends the
   * eligibility step early. A status of "0" gives the change-payment button.
   */
  var selectedInstrument: PaymentInstrument? = null
  /**
   * Filled by the MAKE_ORDER step; its orderID and paymentHash feed MAKE_PAYMENT, polling and the
   * orderId property.
   */
  var placeOrderResponse: PaymentFailureInfo? = null
  var creditsInfo: ZomatoCreditsInfo? = null
  /**
   * Set from the eligibility info when the NOD screen returns OK, or null when it returns no data;
   * passed to getPaymentToken and startPayment.
   */
  var paymentExtras: HashMap<String, String>? = null

  /**
   * Read only by updateCartButton, where it gives the non-clickable simple button once every
   * earlier check has passed.
   */
  var isRetryState = false
  /**
   * Until this is true, updateCartButton shows the loading default button whatever the other state
   * is.
   */
  var isLoaded = false
  /**
   * Cleared by setPaymentData and set by onPaymentCancelled; while it is set, the button is the
   * loading default one.
   */
  var isCancelled = false
  /**
   * Set by startPayment and cleared only on a cancelled NOD or NO result, a successful poll,
   * showPaymentError, or an eligibility step that ends early. While it is set, startPayment
   * ignores new calls and the button shows the pending state.
   */
  var isPaymentProcessing = false

  /**
   * The last button built; onCartButtonClicked reads its checkoutClickable before starting a
   * payment.
   */
  var cartButtonData = GenericCartButton.CartButtonData2()
  /**
   * isPaymentInProgress and canRetryPayment compare against this value, and onCartButtonClicked
   * branches on its ordinal.
   */
  var nextActionType = NextActionType.NONE
  /**
   * Chooses SHOW_CANCEL_AND_PLACE_ORDER over PLACE_ORDER in buildPlaceOrderButton.
   */
  var showCancelOption = true

  /**
   * Stores the payment data, creates the payment sdk once and fetches the default payment method
   * */
  open suspend fun setPaymentData(paymentData: GenericPaymentSdkData?): Boolean {
    // Clearing the flag lets later button updates leave the cancelled loading state.
    this.isCancelled = false
    this.paymentData = paymentData
    // The config is built from the countryID of the first call only; later calls reuse the same
    // client. If the context is gone, the client stays null.
    if (paymentSdk == null) {
      contextRef.get()?.let { context ->
        val config = PaymentConfig(getPaymentSource(), paymentData?.countryID.toString())
        paymentSdk = PaymentKitClient(context, config)
      }
    }
    // The Boolean is whatever requestDefaultPaymentMethod resumes with.
    return requestDefaultPaymentMethod()
  }

  /**
   * Starts the pay bill flow unless one is already running
   **/
  open fun startPayment() {
    // Guards against a second chain while one is running.
    if (isPaymentProcessing) {
      return
    }
    isPaymentProcessing = true
    // The flag is set first so the button can show the pending state. It only does so when the
    // not-loaded, cancelled, phone and instrument checks in updateCartButton all pass.
    updateCartButton()
    // Each chain starts at the eligibility step.
    payBill(PayBillStep.ELIGIBLE_FOR_PAYMENT)
  }

  override fun onPaymentStarted() {
    startPayment()
  }

  override fun onPaymentCancelled() {
    // This does not clear isPaymentProcessing. It only switches the button to the loading default.
    isCancelled = true
    updateCartButton()
  }

  /**
   * True only for the action that buildPlaceOrderButton picks when showCancelOption is set.
   */
  override fun isPaymentInProgress(): Boolean =
      nextActionType == NextActionType.SHOW_CANCEL_AND_PLACE_ORDER

  override fun canRetryPayment(): Boolean = nextActionType == NextActionType.PLACE_ORDER

  /**
   * Null until the MAKE_ORDER step stores a response.
   */
  override val orderId: String?
    get() = placeOrderResponse?.orderID

  /** The payment SDK handler's name for setting up the payment data. */
  override suspend fun processPayment(paymentData: GenericPaymentSdkData): Boolean = setPaymentData(paymentData)

  /** The cart button's tap, under the payment SDK handler's name. */
  override fun dismissPayment() = onCartButtonClicked()

  /** The payment options, under the payment SDK handler's name. */
  override fun onPaymentFinished() = openPaymentOptions()

  open fun onCartButtonClicked() {
    // Branches on the ordinal of the pending action
    when (nextActionType.ordinal) {
      // A missing country id becomes 0, and an ISD code that does not parse as an Int, such as an
      // empty string, also becomes 0.
      3 -> {
        val userDetails = paymentData?.userDetails
        val bundle = buildPhoneVerificationArgs(
            getSessionId(),
            userDetails?.countryID ?: 0,
            userDetails?.countryISDCode?.toIntOrNull() ?: 0,
            userDetails?.phoneNumber ?: "",
            userDetails?.userName
        )
        // The screen opens only while the context is alive. Its result comes back under
        // requestCodePersonalDetail.
        contextRef.get()?.let { context ->
          val intent = Intent(context, PersonalDetailsActivity::class.java)
          intent.putExtras(bundle)
          startActivityForResult(intent, requestCodePersonalDetail)
        }
      }
      // Both ordinals open the payment options screen.
      10, 12 -> openPaymentOptions()
      17, 18 -> {
        // The pending and simple buttons set checkoutClickable to false, so taps on them start
        // nothing.
        if (cartButtonData.checkoutClickable) {
          startPayment()
        }
      }
    }
  }

  open fun openPaymentOptions() {
    // Nothing opens when the context is cleared or the SDK client has not been built.
    contextRef.get()?.let {
      // The city id is read from LocationController at call time, not from the payment data.
      val request = PaymentMethodRequest(
          paymentData?.amount,
          LocationController.getCityId().toString(),
          paymentData?.userDetails?.phoneNumber,
          additionalParams = paymentData?.additionalParams,
          priceText = paymentData?.priceText,
          email = paymentData?.userDetails?.userEmail,
          onlinePaymentsFlag = paymentData?.onlinePaymentFlag
      )
      paymentSdk?.let { sdk ->
        startActivityForResult(sdk.getPaymentOptionsIntent(it, request), REQUEST_CODE_PAYMENT_OPTIONS)
      }
    }
  }

  open fun handlePlaceOrderFailure(placeOrderResponse: PaymentFailureInfo, defaultErrorMessage: String) {
    // The failure data's subtitle wins over the default message. A null title makes
    // showPaymentError use the generic failure title.
    val error = placeOrderResponse.paymentFailureData?.subtitle1?.text ?: defaultErrorMessage
    val title = placeOrderResponse.paymentFailureData?.title?.text
    showPaymentError(error, title)
  }

  /**
   * The first matching check wins. For example, a cancelled user with no phone gets the loading
   * default button, not verify-phone. A running payment whose instrument has status "0" shows
   * change-payment, not pending.
   */
  open fun updateCartButton() {
    val userDetails = paymentData?.userDetails

    // Until loading has finished, the loading default button is shown before any other check runs.
    if (!isLoaded) {
      cartButtonData = buildDefaultButton()
    }
    else if (isCancelled) {
      cartButtonData = buildDefaultButton()
    }
    else if (userDetails?.isPhoneVerified == 0 || userDetails?.phoneNumber == null) {
      // Add verify phone
      cartButtonData = buildVerifyPhoneButton()
    }
    else if (selectedInstrument == null) {
      // Add payment
      cartButtonData = buildAddPaymentButton()
    }
    else if (selectedInstrument?.status == "0") {
      // Change payment
      cartButtonData = buildChangePaymentButton()
    }
    else if (isPaymentProcessing) {
      // Pending payment
      cartButtonData = buildPendingButton()
    }
    else if (isRetryState) {
      // Shown only after all the checks above it have passed.
      cartButtonData = buildSimpleCartButton()
    }
    else {
      cartButtonData = buildPlaceOrderButton()
    }
    // The stored data is rendered so that later taps see the same state.
    renderCartButton(cartButtonData)
  }

  /**
   * Both halves show loading; no text or action is set.
   */
  open fun buildDefaultButton(): GenericCartButton.CartButtonData2 {
    return GenericCartButton.CartButtonData2().apply {
      paymentLoading = true
      checkoutLoading = true
    }
  }

  /**
   * Inside apply, the bare paymentData refers to the button's own property, so the helper's data
   * needs the qualified receiver.
   */
  open fun buildSimpleCartButton(): GenericCartButton.CartButtonData2 = GenericCartButton.CartButtonData2().apply {
    checkoutData = GenericCartButton.GenericCheckoutData(
      this@BasePaymentHelperImpl.paymentData?.cartButtonsData?.rightButtonData?.leftTitle?.text,
      this@BasePaymentHelperImpl.paymentData?.cartButtonsData?.rightButtonData?.leftSubtitle?.text,
      this@BasePaymentHelperImpl.paymentData?.cartButtonsData?.rightButtonData?.rightTitle?.text
    )
    paymentLoading = true
    checkoutLoading = true
    checkoutClickable = false
    nextActionType = NextActionType.NONE
  }

  /**
   * With an instrument, the left side shows its payment view and can be tapped.
   */
  open fun buildVerifyPhoneButton(): GenericCartButton.CartButtonData2 = GenericCartButton.CartButtonData2().apply {
    val instrument = selectedInstrument

    if (instrument != null) {
      paymentData = createPaymentMethodView(instrument)
      paymentClickable = true
    }
    else {
      // Without an instrument, the checkout action is centered instead.
      checkoutActionCentered = true
    }
    checkoutData = GenericCartButton.GenericCheckoutData(
        null,
        null,
        ResourceHelper.getString(R.string.verify_phone_number_string)
    )
    checkoutGravity = Gravity.CENTER
    nextActionType = NextActionType.ADD_PHONE
  }

  /**
   * No payment view is set, so only the centered add-payment text shows.
   */
  open fun buildAddPaymentButton(): GenericCartButton.CartButtonData2 = GenericCartButton.CartButtonData2().apply {
    this.checkoutActionCentered = true
    this.checkoutData = GenericCartButton.GenericCheckoutData(
        null,
        null,
        ResourceHelper.getString(R.string.payment_add_payment)
    )
    this.checkoutGravity = Gravity.CENTER
    nextActionType = NextActionType.ADD_PAYMENT
  }

  /**
   * The layout matches the verify-phone button, but with the change-payment text and the
   * ADD_PAYMENT action.
   */
  open fun buildChangePaymentButton(): GenericCartButton.CartButtonData2 = GenericCartButton.CartButtonData2().apply {
    val instrument = selectedInstrument

    if (instrument != null) {
      paymentData = createPaymentMethodView(instrument)
      paymentClickable = true
    }
    else {
      checkoutActionCentered = true
    }
    checkoutGravity = Gravity.CENTER
    checkoutData = GenericCartButton.GenericCheckoutData(
        null,
        null,
        ResourceHelper.getString(R.string.change_payment_method)
    )

    nextActionType = NextActionType.ADD_PAYMENT
  }

  /**
   * Both halves are disabled: the payment view is not clickable, and checkout is not clickable and
   * shows loading.
   */
  open fun buildPendingButton(): GenericCartButton.CartButtonData2 = GenericCartButton.CartButtonData2().apply {
    selectedInstrument?.let {
      paymentData = createPaymentMethodView(it)
      paymentClickable = false
    }
    checkoutData = GenericCartButton.GenericCheckoutData(
      this@BasePaymentHelperImpl.paymentData?.cartButtonsData?.rightButtonData?.leftTitle?.text,
      this@BasePaymentHelperImpl.paymentData?.cartButtonsData?.rightButtonData?.leftSubtitle?.text,
      this@BasePaymentHelperImpl.paymentData?.cartButtonsData?.rightButtonData?.rightTitle?.text
    )
    nextActionType = NextActionType.NONE
    checkoutClickable = false
    checkoutLoading = true
  }

  /**
   * Checkout shows the right-button texts from the payment data, with the instrument's view
   * clickable on the left.
   */
  open fun buildPlaceOrderButton(): GenericCartButton.CartButtonData2 = GenericCartButton.CartButtonData2().apply {
    selectedInstrument?.let {
      paymentData = createPaymentMethodView(it)
      paymentClickable = true
    }
    checkoutData = GenericCartButton.GenericCheckoutData(
      this@BasePaymentHelperImpl.paymentData?.cartButtonsData?.rightButtonData?.leftTitle?.text,
      this@BasePaymentHelperImpl.paymentData?.cartButtonsData?.rightButtonData?.leftSubtitle?.text,
      this@BasePaymentHelperImpl.paymentData?.cartButtonsData?.rightButtonData?.rightTitle?.text
    )
    // A null isDisabled counts as false, so the button is enabled; only an explicit true disables
    // it.
    checkoutEnabled = !(this@BasePaymentHelperImpl.paymentData?.cartButtonsData?.rightButtonData?.isDisabled ?: false)
    nextActionType = when {
      showCancelOption -> NextActionType.SHOW_CANCEL_AND_PLACE_ORDER
      else -> NextActionType.PLACE_ORDER
    }
  }

  /**
   * Falls back to an empty payment view when the context has been cleared.
   */
  open fun createPaymentMethodView(paymentMethodModel: PaymentInstrument): GenericCartButton.GenericPaymentData =
      contextRef.get()?.let { createButton(it, paymentMethodModel) }
          ?: GenericCartButton.GenericPaymentData()

  /**
   * Create the network object to make the payment request
   **/
  open fun buildPreOrderRequest(): PreOrderPaymentRequest = PreOrderPaymentRequest(
    paymentData?.amountPlusZCredits ?: "",
    paymentData?.userDetails?.phoneNumber,
    LocationController.getCityId().toString(),
    cityName = LocationController.getCity()?.name,
    promoCode = paymentData?.promoCode,
    email = paymentData?.userDetails?.userEmail,
    credits = paymentData?.zcredits
  )

  /**
   * Resumes with false at once when there is no payment SDK; otherwise the suspension resumes
   * only when PaymentSdkCallback invokes the continuation.
   */
  open suspend fun requestDefaultPaymentMethod(): Boolean = suspendCoroutine { continuation ->
    if (paymentSdk == null) return@suspendCoroutine continuation.resume(false)
    // The request sends the currently selected instrument's id and type, which are null before any
    // instrument is chosen.
    paymentSdk?.setDefaultPaymentMethod(
      PaymentSdkCallback(continuation, this),
      DefaultPaymentMethodRequest(
          paymentData?.amount,
          paymentData?.onlinePaymentFlag,
          selectedInstrument?.paymentMethodId,
          selectedInstrument?.paymentMethodType,
          paymentData?.criteria,
          paymentData?.userDetails?.phoneNumber,
          creditsUsed = paymentData?.zcredits,
          cityId = LocationController.getCityId().toString(),
          additionalParams = paymentData?.additionalParams
      )
    )
  }

  /**
   * Results are routed by request code. The personal details and payment options screens act only
   * on RESULT_OK, and the NOD and NO screens act on OK or CANCELED only.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    when (requestCode) {
      requestCodePersonalDetail -> {
        if (resultCode == Activity.RESULT_OK) {
          // The subclass is told that the details were updated before it hears of the state
          // change.
          onPersonalDetailsUpdated()
          onPaymentStateChanged()
        }
      }
      REQUEST_CODE_PAYMENT_OPTIONS -> {
        if (resultCode == Activity.RESULT_OK) {
          // Null data returns from onActivityResult at once, so the instrument, the button and the
          // callbacks stay unchanged.
          selectedInstrument = paymentSdk?.parseInstrument(data ?: return)
          // The button is rebuilt before the subclass callbacks run.
          updateCartButton()

          onPaymentMethodSelected()
          onPaymentStateChanged()
        }
      }
      REQUEST_CODE_NOD -> {
        if (resultCode == Activity.RESULT_OK) {
          // After the extras are stored, the chain resumes at order creation.
          paymentExtras = if (data != null) paymentSdk?.getEligibilityInfo(data) else null
          payBill(PayBillStep.MAKE_ORDER)
        } else if (resultCode == Activity.RESULT_CANCELED) {
          // A cancel clears the processing flag, notifies the subclass, then re-renders the
          // button.
          isPaymentProcessing = false
          onPaymentCancelled2()
          updateCartButton()
        }
      }
      REQUEST_CODE_NO -> {
        if (resultCode == Activity.RESULT_OK) {
          // The payment screen finished, so the chain moves on to status polling.
          payBill(PayBillStep.POLL_FOR_STATUS)
        } else if (resultCode == Activity.RESULT_CANCELED) {
          isPaymentProcessing = false
          onPaymentCancelled2()
          updateCartButton()
        }
      }
    }
  }

  /**
   * Each call launches a new coroutine, and steps call payBill for the next step, so each step
   * runs in its own coroutine. If getCoroutineScope returns null, no step runs.
   */
  open fun payBill(payBillStep: PayBillStep) {
    // Passed as the coroutine context of the launch, so uncaught exceptions in a step reach this
    // handler.
    val exceptionHandler = PaymentErrorHandler(CoroutineExceptionHandler.Key, this)
    getCoroutineScope()?.launch(exceptionHandler) {
      when (payBillStep) {
        PayBillStep.ELIGIBLE_FOR_PAYMENT -> {
          // A missing instrument or context ends processing and restores the button.
          val instrument = selectedInstrument ?: return@launch endProcessing()
          val context = contextRef.get() ?: return@launch endProcessing()
          val eligibility = paymentSdk?.createPaymentSession(context, instrument, buildPreOrderRequest())
          // A null eligibility result, or a failure that carries no intent, ends the flow and
          // clears the processing state.
          if (eligibility != null) {
            if (eligibility.enabled) {
              // If the session is eligible, the chain goes straight to order creation without any
              // screen.
              payBill(PayBillStep.MAKE_ORDER)
            } else {
              // Otherwise the SDK's screen opens, and its result resumes the chain in
              // onActivityResult under REQUEST_CODE_NOD.
              eligibility.launchIntent?.intent?.let {
                startActivityForResult(it, REQUEST_CODE_NOD)
              } ?: endProcessing()
            }
          } else {
            endProcessing()
          }
        }
        PayBillStep.MAKE_ORDER -> {
          val instrument = selectedInstrument ?: return@launch
          // A missing client or a null token becomes an empty string, which counts as a failed
          // token.
          val paymentInfo = paymentSdk?.getPaymentToken(instrument, buildPreOrderRequest(), paymentExtras) ?: ""
          if (paymentInfo.isEmpty()) {
            showPaymentError(ResourceHelper.getString(R.string.something_went_wrong_generic), null)
            return@launch
          }
          val response = fetchPaymentStatus(
              hashMapOf(
                  "cart" to paymentData?.cart.toString(),
                  "payment_info" to paymentInfo
              )
          )
          // The response is stored before it is checked, so orderId and the failure handling see
          // it even when it failed.
          placeOrderResponse = response

          // Both orderID and paymentHash must be present, because MAKE_PAYMENT sends them in
          // ValdeLixRequest. The checks run in order, and the first failing one decides
          // the message.
          when {
            // Example: status "success" with a blank orderID skips this branch and fails on the
            // next one, using the response message or the invalid-order-id text.
            response.status != "success" -> {
              handlePlaceOrderFailure(
                  placeOrderResponse = response,
                  defaultErrorMessage = response.message ?: ResourceHelper.getString(R.string.error_generic)
              )
            }
            response.orderID.isNullOrBlank() -> {
              handlePlaceOrderFailure(
                  placeOrderResponse = response,
                  defaultErrorMessage = response.message ?: "Invalid order id (Null or blank)"
              )
            }
            response.paymentHash.isNullOrBlank() -> {
              handlePlaceOrderFailure(
                  placeOrderResponse = response,
                  defaultErrorMessage = response.message ?: "Invalid payment hash (Null or blank)"
              )
            }
            else -> {
              // Order placed successfully
              onOrderPlaced(response)

              // Start payment after order is placed
              payBill(PayBillStep.MAKE_PAYMENT)
            }
          }
        }
        PayBillStep.MAKE_PAYMENT -> {
          // payment flow
          val instrument = selectedInstrument ?: return@launch
          val context = contextRef.get() ?: return@launch
          // The coroutine suspends until PaymentCompletionListener resumes the continuation.
          // Because the suspension is cancellable, cancelling the scope ends the wait.
          val response = suspendCancellableCoroutine<PaymentCompleteResult> { continuation ->
            paymentSdk?.startPayment(
                context,
                instrument,
                buildPreOrderRequest(),
                ValdeLixRequest(
                    placeOrderResponse?.orderID ?: "",
                    placeOrderResponse?.paymentHash ?: ""
                ),
                PaymentCompletionListener(continuation),
                paymentExtras
            )
          }

          // Only the failed status yields an error; any other status carries on to the intent
          // check.
          val errorMessage = when (response.status) {
            PaymentCompleteStatus.failed -> response.message ?: "Make payment status failed"
            else -> null
          }
          if (errorMessage != null) {
            showPaymentError(errorMessage, null)
            return@launch
          }
          val intent = response.intent
          // An intent opens the SDK's screen, whose OK result polls; otherwise polling starts at
          // once.
          if (intent != null) {
            startActivityForResult(intent, REQUEST_CODE_NO)
          } else {
            payBill(PayBillStep.POLL_FOR_STATUS)
          }
        }
        PayBillStep.POLL_FOR_STATUS -> {
          val paymentStatus = pollOrderStatus(placeOrderResponse?.orderID)

          // The message falls back from the resource's message to the data's message, then to the
          // generic error.
          val errorMessage = if (paymentStatus.status != Resource.Status.SUCCESS) {
            paymentStatus.message ?: paymentStatus.data?.message ?: ResourceHelper.getString(R.string.error_generic)
          } else {
            null
          }
          if (errorMessage != null) {
            // Poll status failed
            showPaymentError(
              paymentStatus.data?.paymentFailureData?.subtitle1?.text ?: errorMessage,
              paymentStatus.data?.paymentFailureData?.title?.text
            )
          }
          else {
            // The flag is cleared before handlePaymentResponse runs. The button is not rebuilt
            // here.
            isPaymentProcessing = false
            handlePaymentResponse(paymentStatus.data)
          }
        }
      }
    }
  }

  /**
   * Clears processing and re-renders, so the button leaves the pending state.
   */
  private fun endProcessing() {
    isPaymentProcessing = false
    updateCartButton()
  }

  /**
   * Called after a successful order and before MAKE_PAYMENT is launched; it does nothing by
   * default.
   */
  open fun onOrderPlaced(placeOrderResponse: PaymentFailureInfo) {}
  abstract fun getCoroutineScope(): CoroutineScope?
  /** The source that the personal details screen is opened for. */
  abstract fun getSessionId(): String
  abstract fun getPaymentSource(): String
  /** The payment screen was left without paying. */
  abstract fun onPaymentCancelled2()
  abstract fun showFailureDialog(data: PaymentFailureData)
  abstract fun onPaymentMethodSelected()
  abstract fun onPaymentError(message: String?)
  abstract fun handlePaymentResponse(response: PaymentStatusData?)
  abstract fun onPersonalDetailsUpdated()
  /**
   * Its result becomes placeOrderResponse and must carry status, orderID and paymentHash for the
   * chain to go on.
   */
  abstract suspend fun fetchPaymentStatus(params: HashMap<String, String>): PaymentFailureInfo
  abstract fun onPaymentStateChanged()
  /**
   * Its SUCCESS status decides between the failure dialog and handlePaymentResponse.
   */
  abstract suspend fun pollOrderStatus(orderId: String?): Resource<PaymentStatusData>
  /**
   * The chain continues only if the results of these launches reach onActivityResult with the same
   * request code.
   */
  abstract fun startActivityForResult(intent: Intent, requestCode: Int)
  abstract fun renderCartButton(data: GenericCartButton.CartButtonData2)

  /**
   * Listed in the order the chain runs; each step launches the next step itself or through an
   * activity result.
   */
  enum class PayBillStep {
    ELIGIBLE_FOR_PAYMENT,
    MAKE_ORDER,
    MAKE_PAYMENT,
    POLL_FOR_STATUS,
  }

  /**
   * Clears processing and rebuilds the button before showing the dialog, so the button is no
   * longer pending behind it.
   */
  open fun showPaymentError(message: String?, errorTitle: String?) {
    isPaymentProcessing = false
    updateCartButton()

    showFailureDialog(
      PaymentFailureData(
        errorTitle ?: ResourceHelper.getString(R.string.payment_gateway_failure_title),
        message,
        ResourceHelper.getString(R.string.retry_generic),
        ResourceHelper.getString(R.string.order_retry_different_payment_method)
      )
    )
  }

  /**
   * The codes are distinct so that onActivityResult can tell the four screens apart.
   */
  companion object {
    private const val requestCodePersonalDetail = 23436

    private const val REQUEST_CODE_PAYMENT_OPTIONS = 900
    private const val REQUEST_CODE_NOD = 901
    private const val REQUEST_CODE_NO = 902
  }
}
