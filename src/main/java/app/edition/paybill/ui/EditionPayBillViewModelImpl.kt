/*
 * Drives a pay-bill screen by turning the repository's bill, place-order and poller resources into
 * LiveData for the view, and by handing payments to a PaymentKitClient. The bill mapping fills the
 * shared PayBillFormState as a side effect. updatePaymentInstrument and startPayment later read
 * that state, so they only have the bill's values after a successful load has been mapped. Payment
 * outcomes either go back to the repository as polling or out to the view as intents, toasts and
 * overlays through MutableLiveData event fields. paymentKit is assigned from outside and must be
 * set before makePayment or startPayment can reach the payment kit.
 */
package app.edition.paybill.ui

import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.Resource
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.error.EditionErrorCodes
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer
import com.zomato.library.edition.misc.models.EditionActionItemData
import com.zomato.library.edition.paybill.EditionCartButtonState
import com.zomato.library.edition.paybill.EditionPayBillPlaceOrderResponse
import com.zomato.library.edition.paybill.EditionPayBillPollerResponse
import com.zomato.library.edition.paybill.EditionPayBillViewModelImplGetOverlayErrorStateClosure
import com.zomato.library.edition.paybill.EditionPayBillViewModelImplOverlayLDClosure1x1
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.core.commons.helpers.ResourceUtils
import app.edition.router.EditionDeepLinkRouter
import app.edition.overlay.EditionOverlayHelper
import app.payments.kit.PaymentKitClient
import androidx.fragment.app.FragmentActivity
import app.payment.callback.PaymentCompleteListener
import app.payment.callback.PaymentCompleteResult
import payments.zomato.commons.paymentkitutils.PaymentCompleteStatus
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.ValdeLixRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest

@Suppress("TooManyFunctions")
class EditionPayBillViewModelImpl(val repository: PayBillViewModel) : ViewModel() {

    /**
     * While this is null, makePayment does nothing and startPayment shows the fallback toast
     * instead of an intent.
     */
    var paymentKit: PaymentKitClient? = null

    /**
     * Form state shared across methods: the cartButtonData mapping writes it on each successful
     * bill, and updatePaymentInstrument and startPayment read it afterwards.
     */
    val state = PayBillFormState()

    val model: PayBillEmptyMarker = PayBillEmptyMarker()
    val actionItemData = MutableLiveData<EditionActionItemData>()
    val cartButtonData: LiveData<GenericCartButton.GenericCheckoutData?>
    val overlayLD: LiveData<NitroOverlayData>
    val itemsData: LiveData<List<UniversalRvData?>?>
    val pageTitle: LiveData<TextData?>
    /**
     * Posted directly by the placeOrderResponse mapping and by updatePaymentInstrument, separately
     * from cartButtonData.
     */
    val cartButtonState = MutableLiveData<GenericCartButton.CartButtonData2>()
    val placeOrderResponse: LiveData<EditionPayBillPlaceOrderResponse?>
    val pollerResponse: LiveData<EditionPayBillPollerResponse?>
    val pollingActive: LiveData<Boolean?>
    val paymentMethodDisplay = MutableLiveData<GenericCartButton.GenericPaymentData?>()
    /**
     * Holds an intent and a request code for the view to launch: startPayment posts 900 and a
     * pending payment posts 902, so the view can tell the two results apart.
     */
    val intentEvent = MutableLiveData<Pair<Intent, Int>?>()
    val toastMessage = MutableLiveData<String?>()
    /**
     * Carries overlays raised by calls, unlike overlayLD, which only follows billLiveData.
     */
    val overlayEvent = MutableLiveData<NitroOverlayData?>()
    val viewEvent = MutableLiveData<Pair<Boolean, View?>>()

    init {
        // Transformations.map runs lazily, only while the result has an active observer. The error
        // text falls back from the resource message, to the payload message, to a generic string.
        overlayLD = Transformations.map(repository.billLiveData) {
            when (it.status) {
                Resource.Status.LOADING -> EditionOverlayHelper.utils.createLoadingOverlayData(true)
                Resource.Status.SUCCESS -> EditionOverlayHelper.utils.createLoadingOverlayData(false)
                Resource.Status.ERROR -> EditionOverlayHelper.utils.createErrorOverlayData(
                    -1,
                    it.message
                            ?: it.data?.message
                            ?: ResourceUtils.getString(R.string.something_went_wrong_generic),
                    "",
                    EditionPayBillViewModelImplOverlayLDClosure1x1(this)
                )
            }
        }

        itemsData = Transformations.map(repository.billLiveData, PayBillItemsMapper)
        pageTitle = Transformations.map(repository.billLiveData, PageTitleMapper)
        // Besides building the button data, this mapping copies the bill's values into state. If
        // cartButtonData is never observed, state stays unfilled. Any status other than SUCCESS
        // maps to null.
        cartButtonData = Transformations.map(repository.billLiveData) {
            var data: GenericCartButton.GenericCheckoutData? = null
            if (it.status == Resource.Status.SUCCESS) {
                val response = it.data
                val sdkModel = it.data?.paymentData?.sdkModel
                // Each value is copied as-is and may be null; later reads of state depend on these
                // assignments.
                state.extras.amountsById = response?.paymentData?.amountMap
                state.buttonText = response?.checkoutButton?.subTitleText ?: ResourceUtils.getString(R.string.total_label)
                state.statusText = response?.checkoutButton?.actionText ?: ResourceUtils.getString(
                    R.string.payment_proceed_to_pay,
                    ""
                )
                state.currencySymbol = response?.currencyModel?.symbol
                state.helperText = sdkModel?.serviceType
                state.extras.couponCode = sdkModel?.paymentParams
                state.extras.orderId = sdkModel?.forceActiveCheck
                state.minimumLength = response?.userDetails?.phoneCountryId
                state.extras.paymentMethodId = sdkModel?.isOnlinePayments
                state.maximumLength = response?.userDetails?.cityId
                state.payableText = response?.userDetails?.email
                state.currencyCode = response?.userDetails?.phone
                state.extras.tipText = sdkModel?.paymentCriteria
                // First default-selected option of the first radio snippet that has one
                val selectedOption = response?.items?.firstNotNullOfOrNull { item ->
                    (item.data as? EditionGenericListDeserializer.RadioButtonSnippetType2Data)?.radioButtonData?.itemList
                        ?.find { option -> option.isDefaultSelected == true }
                }
                // If no option is default-selected, state.amount keeps its previous value. If the
                // selected option's id is missing from amountMap, the amount becomes 0f.
                if (selectedOption != null) {
                    state.amount = response?.paymentData?.amountMap?.get(selectedOption.id) ?: 0f
                }
                val selectedText = selectedOption?.subtitleData?.valueText?.text
                // With no selected option, or an option without value text, the error overlay is
                // posted, yet the button data is still built below with a null display amount.
                if (selectedText == null) {
                    showErrorOverlay(EditionErrorCodes.logErrorCode(EditionErrorCodes.KHEER))
                }
                state.displayAmount = selectedText
                data = GenericCartButton.GenericCheckoutData(
                    state.displayAmount,
                    response?.checkoutButton?.subTitleText
                            ?: ResourceUtils.getString(R.string.total_label),
                    response?.checkoutButton?.actionText ?: ResourceUtils.getString(
                        com.zomato.library.edition.R.string.payment_proceed_to_pay,
                        ""
                    )
                )
            }
            data
        }

        // Besides passing the result through, this mapping drives the checkout button: disabled
        // and unclickable while the order is loading, then re-enabled on error or success. Only
        // SUCCESS passes its data through; LOADING and ERROR give null.
        placeOrderResponse = Transformations.map(repository.placeOrderLiveData) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    cartButtonState.postValue(GenericCartButton.CartButtonData2().apply {
                        checkoutClickable = false
                        checkoutEnabled = false
                    })
                    null
                }
                Resource.Status.ERROR -> {
                    cartButtonState.postValue(GenericCartButton.CartButtonData2().apply {
                        checkoutClickable = true
                        checkoutEnabled = true
                    })
                    toastMessage.postValue(it.message ?: it.data?.message ?: ResourceUtils.getString(
                        R.string.something_went_wrong_generic
                    ))
                    null
                }
                Resource.Status.SUCCESS -> {
                    cartButtonState.postValue(GenericCartButton.CartButtonData2().apply {
                        checkoutClickable = true
                        checkoutEnabled = true
                    })
                    it.data
                }
            }
        }

        // pollerResponse and pollingActive both derive from the same poller resource, so they
        // update together.
        pollerResponse = Transformations.map(repository.pollerLiveData, PollerResponseMapper)
        pollingActive = Transformations.map(repository.pollerLiveData) { ResourceStatusMapper.apply(it) }
    }

    /**
     * The result arrives asynchronously through repository.billLiveData, which feeds overlayLD,
     * itemsData, pageTitle and cartButtonData.
     */
    fun loadPayBill() {
        repository.getBillData(model)
    }

    /**
     * Posts through overlayEvent rather than overlayLD, so it can be raised from any step, such as
     * the bill mapping. A null message becomes the generic error text.
     */
    fun showErrorOverlay(message: String?) {
        overlayEvent.postValue(EditionOverlayHelper.utils.createErrorOverlayData(
            -1,
            message ?: ResourceUtils.getString(com.zomato.library.edition.R.string.something_went_wrong_generic),
            "",
            EditionPayBillViewModelImplGetOverlayErrorStateClosure(this)
        ))
    }

    /**
     * The listener maps the kit's outcome. Success, failed and unknown all start polling the order
     * id from postMakeOrderModel. Pending with an intent sends that intent to the view with code
     * 902, and pending without an intent also polls. Any other status is ignored.
     */
    fun makePayment(
        activity: FragmentActivity,
        paymentMethodModel: PaymentInstrument,
        preMakeOrderModel: PreOrderPaymentRequest,
        postMakeOrderModel: ValdeLixRequest
    ) {

        paymentKit?.startPayment(
            activity,
            paymentMethodModel,
            preMakeOrderModel,
            postMakeOrderModel,
            object : PaymentCompleteListener {
                override fun onPaymentComplete(paymentCompletedInfo: PaymentCompleteResult) {
                    when (paymentCompletedInfo.status) {
                        PaymentCompleteStatus.success -> {
                            repository.startPolling(postMakeOrderModel.orderId)
                        }
                        PaymentCompleteStatus.failed -> {
                            repository.startPolling(postMakeOrderModel.orderId)
                        }
                        PaymentCompleteStatus.pending -> {
                            val intent = paymentCompletedInfo.intent
                            if (intent != null) {
                                intentEvent.postValue(Pair(
                                            intent,
                                            902
                                        ))
                            } else {
                                repository.startPolling(postMakeOrderModel.orderId)
                            }
                        }
                        PaymentCompleteStatus.unknown -> {
                            repository.startPolling(postMakeOrderModel.orderId)
                        }
                        else -> {
                        }
                    }
                }

                // Shows a loading overlay as soon as the kit reports that payment has started.
                override fun onStart() {
                    overlayEvent.postValue(EditionOverlayHelper.utils.createLoadingOverlayData(true))
                }
            }
                )
    }

    /**
     * Chooses one of three button modes and records it in state.cartButtonState. No instrument
     * asks the user to add a payment method. Status "0" asks the user to change it. Any other
     * status shows the instrument and the checkout amount.
     */
    fun updatePaymentInstrument(instrument: PaymentInstrument?) {
        if (instrument == null) {
            state.cartButtonState = EditionCartButtonState.ADD_PAYMENT_METHOD
            cartButtonState.postValue(GenericCartButton.CartButtonData2().apply {
                    checkoutActionCentered = true
                    checkoutData = GenericCartButton.GenericCheckoutData(
                        "",
                        "",
                        ResourceUtils.getString(R.string.payment_add_payment)
                )
            })

        } else {
            if (instrument.status == "0") {
                state.cartButtonState = EditionCartButtonState.CHANGE_PAYMENT_METHOD
                cartButtonState.postValue(
                    GenericCartButton.CartButtonData2().apply {
                        checkoutActionCentered = true
                        checkoutData = GenericCartButton.GenericCheckoutData(
                            "",
                        "",
                            ResourceUtils.getString(R.string.change_payment_method)
                    )
                })
            } else {
                state.cartButtonState = EditionCartButtonState.PLACE_ORDER
                cartButtonState.postValue(
                    GenericCartButton.CartButtonData2().apply {
                        checkoutActionCentered = false
                        paymentLoading = false
                        val payUsingText = ResourceUtils.getString(R.string.pay_using)
                        // Joins the title and subtitle. For example, "Card" and "1234" give "Card
                        // - 1234". A blank title shows only the subtitle, and a blank subtitle
                        // leaves only the title.
                        var displayText = instrument.displayText ?: ""
                        val subtitle = instrument.subtitle ?: ""
                        if (displayText.isBlank()) {
                            displayText = subtitle
                        } else if (!subtitle.isBlank()) {
                            displayText = "$displayText - $subtitle"
                        }
                        paymentData = GenericCartButton.GenericPaymentData(
                            instrument.imageURL,
                            payUsingText,
                            displayText
                        )
                        // Reads state filled by the last successful bill mapping. Before that
                        // mapping runs, the amount and status text are null, and only the total
                        // label has a fallback.
                        checkoutData = GenericCartButton.GenericCheckoutData(
                            state.displayAmount,
                        state.buttonText ?: ResourceUtils.getString(R.string.total_label),
                            state.statusText
                    )
                })
            }
        }
    }

    /**
     * Builds the request from state, so it needs a bill that has already been mapped. The second
     * argument falls back to the navigator's version when state.maximumLength is null, and a
     * version of 0 is passed as null.
     */
    fun startPayment(context: FragmentActivity) {
        /* Request model for fetching the payment methods */
        val paymentMethodRequest = PaymentMethodRequest(
                state.amount.toString(),
                state.maximumLength?.toString()
                        ?: EditionDeepLinkRouter.navigator?.version?.takeIf { it != 0 }?.toString(),
                state.currencyCode,
                additionalParams = state.extras.couponCode,
                priceText = state.displayAmount,
                email = state.payableText,
                paymentMethodId = state.extras.paymentMethodId?.toString()
        )

        // When the kit is unset or returns no intent, a toast is shown instead of launching
        // anything.
        paymentKit?.getPaymentOptionsIntent(context, paymentMethodRequest)?.let {
            intentEvent.postValue(Pair(it, 900))
        } ?: run {toastMessage.postValue(ResourceUtils.getString(R.string.proceed_for_payment))}
    }

    companion object {
        const val STATUS_SUCCESS = 0

        /**
         * Supplies the repository to the constructor, which the no-argument construction in
         * NewInstanceFactory cannot do.
         */
        class ViewModelFactory(val repo: PayBillViewModel) : ViewModelProvider.NewInstanceFactory() {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val viewModel = EditionPayBillViewModelImpl(repo)
                // The cast to T is unchecked, so the requested class is not compared with the
                // created view model.
                return viewModel as? T ?: super.create(modelClass)
            }
        }
    }
}
