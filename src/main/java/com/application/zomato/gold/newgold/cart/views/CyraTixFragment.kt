/*
 * Hosts a bottom-sheet cart for a plan purchase: it copies its launch arguments into the view
 * model's cartData, builds the cart list, and calls fetchCart to send a cart request. On success,
 * fetchCart copies the server's cart, payment and promo fields back into cartData, creates a
 * PaymentKitClient and asks it for a default payment method. startPayment later reads those same
 * cartData fields to build the order payload and observe the place-order result. onActivityResult
 * sends payment kit results for request codes 900, 901 and 902 back into the view model. cartData
 * on the fragment-scoped view model is the only state these steps share, so startPayment depends
 * on fetchCart and the result handlers having filled it first.
 */
package com.application.zomato.gold.newgold.cart.views

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.databinding.FragmentGoldCartBinding
import gold.cart.curation.CyraTixCurator
import com.application.zomato.gold.newgold.cart.CyraTixPresenter
import com.application.zomato.gold.newgold.cart.models.CyraTixDataContainer
import app.gold.cart.callbacks.CartButtonDataObserver
import app.gold.cart.callbacks.CartButtonEnabledObserver
import app.gold.cart.callbacks.CartScrollListener
import app.gold.cart.callbacks.DineProgressObserver
import app.gold.cart.callbacks.CyraTixActionListener
import app.gold.cart.callbacks.CyraTixFooterProvider
import app.gold.cart.callbacks.CyraTixItemDecoration
import app.gold.cart.callbacks.CyraTixItemProvider
import app.gold.cart.callbacks.CyraTixViewActions
import app.gold.cart.callbacks.PlaceOrderObserver
import app.gold.cart.callbacks.SpacingConfigurationProvider
import app.gold.cart.payment.PaymentResultListener
import app.gold.cart.payment.CyraTixViewModel
import app.location.core.LocationController.LocationHelper
import app.ui.rv.snippets.TextSnippetType4Renderer as CartSnippetRenderer
import app.location.TrackingDispatcher
import app.home.observers.RendererFactory as SnippetRendererHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import app.payments.kit.PaymentKitClient
import app.payments.kit.model.PaymentConfig
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.decorations.ConfigItemDecoration
import app.ui.animation.ConfigurableSpacingDecoration
import f.j.b.f.h.a.um
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest

/**
 * Shown as a dialog through the companion show; the host activity can receive dismiss and keyboard
 * callbacks by implementing CartFragmentListener.
 */
class CyraTixFragment : BaseBottomSheetProviderFragment() {

    /**
     * Set in onAttach and stays null when the host activity does not implement
     * CartFragmentListener, in which case onDismiss notifies no one.
     */
    var listener: CartFragmentListener? = null
    /**
     * Null until onCreateView inflates the layout, so every use goes through a safe call.
     */
    var binding: FragmentGoldCartBinding? = null
    val cartPresenter = CyraTixPresenter(CyraTixViewActions(this))

    val recycler: RecyclerView.OnScrollListener = CartScrollListener(this)


    val ratio = 0.75

    /**
     * Scoped to this fragment as ViewModelStoreOwner, so one instance survives configuration
     * changes and is shared by the observers, listeners and result handlers that receive this
     * fragment.
     */
    private val viewModelLazy by lazy {
        ViewModelProvider(this, CyraTixViewModel.ViewModelFactory(CyraTixViewActions(this), this)).get(CyraTixViewModel::class.java)
    }

    /** Places the order again with the payment method already selected. */
    fun retryPayment() = startPayment(this)

    /**
     * The only accessor for the view model. It creates the instance on first call, and that first
     * call needs the fragment attached to an activity, because the fragment's ViewModelStore is
     * unavailable otherwise.
     */
    fun getCartViewModel() : CyraTixViewModel {
        return viewModelLazy
    }

    /**
     * Implemented by the host activity; onAttach picks it up by casting the activity.
     */
    interface CartFragmentListener {
        fun onCartDismissed()
        fun hideKeyboard(v: View?)
    }

    /**
     * Built on first use. The cast of activity to FragmentActivity requires the fragment to be
     * attached at that moment, which holds when onViewCreated first calls getAdapter.
     */
    private val adapterLazy by lazy {
        UniversalAdapter(SnippetRendererHelper.createRenderers(CyraTixFragmentSetAdapterClosure(this,
            activity as FragmentActivity, "key_interaction_source_gold_plan_page"), arrayListOf(CartSnippetRenderer()))).apply {
            setFooterProvider(CyraTixFooterProvider())
        }
    }

    fun getAdapter() : UniversalAdapter {
        return adapterLazy
    }

    companion object {

        /** Shows the cart sheet with the plan extras (plan id, amount, promo flags) as its arguments. */
        @JvmStatic
        fun show(extras: Bundle?, fragmentManager: FragmentManager) {
            CyraTixFragment().apply { arguments = extras }.show(fragmentManager, "CyraTixFragment")
        }

        /**
         * Builds the place-order payload from cartData as a flat String map and sends it through
         * the repository. Keys are put in order, so later puts win: if additionalParams contains
         * "name", the cartData.name entry added afterwards replaces it.
         */
        @JvmStatic
        fun startPayment(cartFragment: CyraTixFragment){
            val cyraTixRepository = cartFragment.getCartViewModel().cyraTixRepository
            val orderPayload = HashMap<String, String>()

            // A city id of 0 is treated as no city and becomes null in the request.
            val cityId = LocationHelper.getCityId()
            var phoneNumber = ""
            //Extracting all data.
            cartFragment.getCartViewModel().let{
                val paymentInfo = cartFragment.getCartViewModel().cartData.paymentInstrument
                // Without a payment instrument, only a message is shown; payment_info is left as
                // "" and the rest of the payload is still built and sent below.
                if (paymentInfo == null) {
                    it.interaction.showMessage(ResourceUtils.getString(R.string.proceed_for_payment))

                    phoneNumber = ""
                }
                else {
                    // A missing amount is sent as an empty string, not null.
                    val amount = cartFragment.getCartViewModel().cartData.paymentAmount?: ""
                    val promoCode = cartFragment.getCartViewModel().cartData.paymentPromoCode
                    val city = if (cityId != 0) cityId.toString() else null
                    val cityName = LocationHelper.getCity()?.name
                    val email = cartFragment.getCartViewModel().cartData.userEmail
                    val phone = cartFragment.getCartViewModel().cartData.phoneNumber

                    // Kept on cartData as well, so the request-code 901 branch of onActivityResult
                    // can pass the same request to executePayment.
                    val preOrderPaymentRequest =
                        PreOrderPaymentRequest(
                            amount,
                            phone,
                            city,
                            cityName = cityName,
                            promoCode = promoCode,
                            email = email
                        )

                    cartFragment.getCartViewModel().cartData.preOrderRequest = preOrderPaymentRequest

                    val paymentInfoJson =
                        paymentInfo.let{
                            // paymentKit is only created in fetchCart's success path; while it is
                            // null the token is null and payment_info falls back to "".
                            cartFragment.getCartViewModel().paymentKit?.getPaymentToken(
                                it,
                                preOrderPaymentRequest
                            )
                        }

                    // Despite its name, phoneNumber here carries the payment token string, or ""
                    // when none was produced.
                    phoneNumber = paymentInfoJson ?: ""
                }

                orderPayload.put("payment_info",phoneNumber)

                //Adding Additional Params
                val additionalParams = cartFragment.getCartViewModel().cartData.cartButtonNetworkData?.additionalParams
                if ( additionalParams!= null){
                    for ( entry in additionalParams){
                        // Entries with a null value are skipped, so a null never reaches the map.
                        if (entry.value != null) {
                            orderPayload.put(entry.key, entry.value.orEmpty())
                        }
                    }
                }

                //adding name
                cartFragment.getCartViewModel().cartData.name?.let { name->
                    orderPayload.put("name" , name)}

                // adding email
                cartFragment.getCartViewModel().cartData.userEmail?.let {email->
                    orderPayload.put("email" , email) }

                // adding payment method id
                cartFragment.getCartViewModel().cartData.paymentInstrument?.paymentMethodId?.let { paymentID->
                    orderPayload.put("payment_method_id" , paymentID) }

                // adding payment method type
                cartFragment.getCartViewModel().cartData.paymentInstrument?.paymentMethodType?.let { paymentType->
                    orderPayload.put("payment_method_type", paymentType) }


                // adding activation code Id
                cartFragment.getCartViewModel().cartData.activationCode?.let { activationCode->
                    orderPayload.put("is_activation_code_applied",activationCode.toString()) }


                // adding KEY & VALUE FOR VAT
                cartFragment.getCartViewModel().cartData.vatKey?.let { vatKey->
                    if (!vatKey.isNullOrBlank()) {
                        // The VAT entry uses the server-supplied key as the map key, and the value
                        // is cartData.vatValue passed through um.I2.
                        orderPayload.put(
                            vatKey,
                            um.I2(cartFragment.getCartViewModel().cartData.vatValue)
                        )
                    }
                }

                // adding KEY & VALUE FOR TERMS CONDITIONS
                cartFragment.getCartViewModel().cartData.termsKey?.let { termsKey->
                    if (!(termsKey.isNullOrBlank())) {
                        // termsDefault is sent as text; for example, 1 becomes "1", and null
                        // becomes "0".
                        orderPayload.put(
                            termsKey,
                            cartFragment.getCartViewModel().cartData.termsDefault?.toString() ?: "0"
                        )
                    }
                }

                // adding KEY & VALUE FOR PROMO CODE
                cartFragment.getCartViewModel().cartData.promoKey?.let { promoKey ->
                    if (!(promoKey.isNullOrBlank())) {
                        // The promo entry is only added when promoState is exactly "applied"
                        // (case-sensitive); a null state compares false. fetchCart, by contrast,
                        // sends the promo key whatever the state.
                        val isApplied = cartFragment.getCartViewModel().cartData.promoState.equals("applied")
                        if (isApplied) {
                            orderPayload.put(promoKey, um.I2(cartFragment.getCartViewModel().cartData.promoCode))
                        }
                    }
                }

                // adding postback params
                cartFragment.getCartViewModel().cartData.postbackParams?.let { postBackParams->
                    orderPayload.put("postback_params", postBackParams) }

                // adding extra params
                cartFragment.getCartViewModel().cartData.extraParams?.let { extraParams->
                    orderPayload.put("extra_params", extraParams) }

            }

            // The repository may return null, in which case no observer is attached and the result
            // is not handled here.
            val placeOrderLiveData = cyraTixRepository.startPayment(orderPayload)
            // Skipping a LiveData that already has an active observer keeps a second
            // PlaceOrderObserver from handling the same result twice.
            if (placeOrderLiveData != null && !placeOrderLiveData.hasActiveObservers()) {
                placeOrderLiveData.observe(
                    cartFragment, PlaceOrderObserver(cartFragment)
                )
            }
        }
    }

    /**
     * Sends the cart request built from cartData and handles the response. initial decides which
     * showError code is used at each stage and whether an applied activation code forces
     * is_voucher_removed to "0".
     */
    fun fetchCart(initial:Boolean){
        val cyraTixRepository = getCartViewModel().cyraTixRepository
        val cartPayload = HashMap<String, String>()

        getCartViewModel().cartData.let {
            it.planId?.let { planId ->
                cartPayload.put("plan_id", planId)
            }
            // amount comes from the plan_amount argument as Double text, for example 499.0 becomes
            // "499.0".
            it.amount?.let { amount ->
                cartPayload.put("amount", amount)
            }
            it.paymentInstrument?.paymentMethodType?.let { paymentMethodType ->
                cartPayload.put("payment_method_type",paymentMethodType)
            }
            it.paymentInstrument?.paymentMethodId?.let {
                paymentMethodId ->
                cartPayload.put("payment_method_id",paymentMethodId)
            }
            // Maps voucherRemoved false to "1" and true to "0".
            val voucherRemovedVal = if(!it.voucherRemoved) "1" else "0"
            cartPayload.put("is_voucher_removed",voucherRemovedVal)
            it.voucherId?.let { voucherId ->
                cartPayload.put("voucher_id", voucherId)
            }
            // includePaymentInfo is reset to false after each successful response, so only
            // requests sent before a success can send "1".
            val includePaymentInfoVal = if (it.includePaymentInfo) "1" else "0"
            cartPayload.put("include_payment_info", includePaymentInfoVal)

            it.activationCode?.let { actCode ->
                cartPayload.put("is_activation_code_applied", actCode)
            }
            if (!initial) {
                val isPromoApplied = it.activationCode?.equals("1")
                isPromoApplied?.let { isApplied ->
                    if (isApplied) {
                        cartPayload.put("is_voucher_removed", "0")
                    }
                }
            }

            // adding KEY & VALUE FOR VAT
            it.vatKey?.let { vatName ->
                if (!vatName.isNullOrBlank()) {
                    cartPayload.put(vatName, um.I2(it.vatValue))
                }
            }
            // adding KEY & VALUE FOR TERMS CONDITIONS
            it.termsKey?.let { tName ->
                if (!tName.isNullOrBlank()) {
                    cartPayload.put(tName, it.termsDefault?.toString() ?: "0")
                }
            }
            // adding KEY & VALUE FOR PROMO CODE
            it.promoKey?.let { pKey ->
                if (!pKey.isNullOrBlank()) {
                    cartPayload.put(pKey, um.I2(it.promoCode))
                }
            }
            it.postbackParams?.let { pback ->
                cartPayload.put("postback_params", pback)
            }
            it.extraParams?.let { ext ->
                cartPayload.put("extra_params", ext)
            }
        }

        // Unlike startPayment, this result is treated as non-null.
        val cartLiveData = cyraTixRepository.getPlaceOrder(cartPayload)
        // Observers registered with the fragment itself as owner are removed first, and a new
        // observer is only added when no active one remains, so a repeated fetchCart does not
        // stack observers.
        cartLiveData.removeObservers(this)
        if (!cartLiveData.hasActiveObservers()) {
            // Bound to viewLifecycleOwner, so this observer stops when the view is destroyed. It
            // also means fetchCart must only be called while the fragment's view exists.
            cartLiveData.observe(viewLifecycleOwner, object : Observer<Resource<*>> {
                override fun onChanged(o: Resource<*>?) {
                    if (o != null) {
                        when (o.status) {
                            Resource.Status.LOADING -> {
                                if (!initial) {
                                    // During loading, initial selects the code: fetchCart(false)
                                    // passes 100, fetchCart(true) passes 600.
                                    getCartViewModel().showError(100)
                                } else {
                                    getCartViewModel().showError(600)
                                }
                            }

                            Resource.Status.SUCCESS -> {
                                if (!initial) {
                                    getCartViewModel().showError(200)
                                } else {
                                    getCartViewModel().showError(300)
                                }
                                // A null data or a data object that is not a CyraTixDataContainer
                                // gives null, and nothing else in the success branch runs.
                                val goldResponse = (o.data as CyraTixDataContainer?)?.response

                                if (goldResponse != null) {
                                    getCartViewModel().let {
                                        //Saving Gold Cart Response for reference
                                        it.cartResponse = goldResponse.response

                                        //Fire Track Page Success Here.
                                        val trackingDataProvider = goldResponse.response
                                        // Page-success tracking fires only on the first successful
                                        // response, because the flag is cleared right after.
                                        if (it.isInitialPayment) {
                                            it.trackPageSuccess(
                                                trackingDataProvider,
                                                it.cartData.paymentInstrument?.paymentMethodType.orEmpty()
                                            )
                                            it.isInitialPayment = false
                                        }

                                        //Saving various necessary data to cart view model

                                        //Sdk payment Data
                                        it.cartData.paymentAmount =
                                            goldResponse.response?.paymentSdkData?.amount
                                        // paymentAmount and paymentAmount2 both receive the same
                                        // SDK amount.
                                        it.cartData.paymentAmount2 =
                                            goldResponse.response?.paymentSdkData?.amount
                                        it.cartData.amountDouble =
                                            goldResponse.response?.paymentSdkData?.amount?.toDouble()

                                        //User Details
                                        goldResponse.response?.paymentSdkData?.userDetails?.phoneNumber?.let { phoneNumber ->
                                            it.cartData.phoneNumber = phoneNumber
                                        }
                                        goldResponse.response?.paymentSdkData?.userDetails?.userEmail?.let { userEmail ->
                                            it.cartData.userEmail = userEmail
                                        }
                                        goldResponse.response?.paymentSdkData?.userDetails?.userName?.let { userName ->
                                            it.cartData.name = userName
                                        }

                                        //Additional Parameters
                                        goldResponse.response?.paymentSdkData?.additonalParams?.let { additionalParams ->
                                            it.cartData.additionalParams = additionalParams
                                        }

                                        goldResponse.response?.cartState?.promoStatusContainer?.promoCode?.let { voucherId ->
                                            it.cartData.voucherId = voucherId
                                        }

                                        goldResponse.response?.paymentSdkData?.onlinePaymentFlag?.let { onlinePaymentFlag ->
                                            it.cartData.onlinePaymentFlag = onlinePaymentFlag
                                        }
                                        goldResponse.response?.paymentSdkData?.criteria?.let { criteria ->
                                            it.cartData.criteria = criteria
                                        }

                                        // The second let has no safe call, so termsKey is
                                        // overwritten with null when the response has no terms
                                        // key.
                                        goldResponse.response?.cartState?.termsConditionContainer?.tncKey?.let { um.I2(it) }.let { termsKey ->
                                            it.cartData.termsKey = termsKey
                                        }
                                        // A missing default becomes 0, which startPayment then
                                        // sends as "0".
                                        it.cartData.termsDefault =
                                            goldResponse.response?.cartState?.termsConditionContainer?.default ?: 0
                                        it.cartData.termsRequired =
                                            goldResponse.response?.cartState?.termsConditionContainer?.required ?: false
                                        // termsApplied starts equal to termsRequired on every
                                        // successful response.
                                        it.cartData.termsApplied = it.cartData.termsRequired ?: false

                                        it.cartData.vatRequired =
                                            goldResponse.response?.cartState?.vatInfoContainer?.required ?: false
                                        um.I2(goldResponse.response?.cartState?.vatInfoContainer?.vatKey).let { vatKey ->
                                            it.cartData.vatKey = vatKey
                                        }
                                        goldResponse.response?.cartState?.promoStatusContainer?.promoCode.let { promoCode ->
                                            it.cartData.promoCode = promoCode
                                        }
                                        goldResponse.response?.cartState?.promoStatusContainer?.promoKey.let { promoKey ->
                                            it.cartData.promoKey = promoKey
                                        }
                                        goldResponse.response?.cartState?.promoStatusContainer?.promoState.let { promoState ->
                                            it.cartData.promoState = promoState
                                        }

                                        goldResponse.response?.cartButtonNetworkData.let { cartButtonData ->
                                            it.cartData.cartButtonNetworkData = cartButtonData
                                        }
                                        goldResponse.response?.postbackParams.let { postbackParams ->
                                            it.cartData.postbackParams = postbackParams
                                        }

                                        // An empty or missing promo code both become null; for
                                        // example, "" gives null and "SAVE10" gives "SAVE10".
                                        val cpValue =
                                            if (goldResponse.response?.cartState?.promoStatusContainer?.promoCode.isNullOrEmpty())
                                                null
                                            else goldResponse.response?.cartState?.promoStatusContainer?.promoCode

                                        it.cartData.paymentPromoCode = cpValue

                                        // Cleared so the next fetchCart sends include_payment_info
                                        // "0".
                                        it.cartData.includePaymentInfo = false

                                        it.cartData.response = goldResponse.response

                                        // openCartResult receives the whole container together
                                        // with the initial flag, before the loader code is set.
                                        it.interaction.openCartResult(goldResponse, initial)

                                        if (!initial) {
                                            it.showError(200)
                                        } else {
                                            it.showError(300)
                                        }

                                        if (goldResponse.response?.cartButtonNetworkData != null) {
                                            //Initializing the sdk
                                            it.interaction.getContext()?.let { context ->
                                                it.paymentKit = PaymentKitClient(
                                                    context, PaymentConfig(
                                                        "",
                                                        goldResponse.response?.paymentSdkData?.countryID.toString()
                                                    )
                                                )
                                            }


                                            val cityId = LocationHelper.getCityId()
                                            // Code 600 and a true loader value are posted before
                                            // the asynchronous default-method request.
                                            // PaymentResultListener then receives the view model
                                            // and this response for the callback.
                                            it.showError(600)
                                            it.loaderLiveData.postValue(true)

                                            it.paymentKit?.setDefaultPaymentMethod(
                                                PaymentResultListener(
                                                    it,
                                                    goldResponse
                                                ), DefaultPaymentMethodRequest(
                                                    amount = it.cartData.amountDouble?.toString(),
                                                    onlinePaymentsFlag = it.cartData.onlinePaymentFlag,
                                                    paymentMethodId = it.cartData.paymentInstrument?.paymentMethodId,
                                                    paymentMethodType = it.cartData.paymentInstrument?.paymentMethodType,
                                                    criteria = it.cartData.criteria,
                                                    phone = it.cartData.phoneNumber,
                                                    cityId = if (cityId == 0) null else {
                                                        cityId.toString()
                                                    },
                                                    additionalParams = it.cartData.additionalParams
                                                )
                                            )
                                        } else {
                                            it.showError(300)
                                        }


                                        val promoState =
                                            goldResponse.response?.cartState?.promoStatusContainer?.promoState

                                        // Inside this let, it is the promoState string, not the
                                        // view model.
                                        promoState?.let {
                                            if (it.equals("applied")) {
                                                TrackingDispatcher.trackEvents(
                                                    goldResponse.response!!,
                                                    "promo_applied"
                                                )
                                            }

                                        }

                                    }
                                }
                            }

                            // A missing message is passed as "".
                            Resource.Status.ERROR -> {
                                getCartViewModel().showError(
                                    400,
                                    o.message ?: ""
                                )
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Fills the error layout's title, subtitle and two buttons. It does nothing before the binding
     * exists, or when the layout root is not a ConstraintLayout.
     */
    fun showErrorState(title: String ? , message : String ? ) {
        val parent = binding?.errorLayout?.root as? ConstraintLayout

        parent?.run {

            val textViewTitle = findViewById<ZTextView>(R.id.tv_fail_title)
            val textViewSubTitle = findViewById<ZTextView>(R.id.tv_fail_subtitle)
            val zButton = findViewById<ZButton>(R.id.btn_retry)
            val zButton2 = findViewById<ZButton>(R.id.btn_change)



            textViewTitle.text = title
            textViewSubTitle.text = message
            zButton.text = getString(R.string.retry_caps)
            // The listener's first argument tells the buttons apart: 0 for the retry button, 1 for
            // the change-payment button.
            zButton.setOnClickListener(PaymentActionClickListener(0,this@CyraTixFragment))
            zButton2.text = getString(R.string.change_payment)
            zButton2.setOnClickListener(PaymentActionClickListener(1,this@CyraTixFragment))

        }
    }

    /**
     * Sends payment kit results back into the view model by request code; result codes other than
     * those checked are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {


            // A successful result for request code 900 replaces the payment instrument with the
            // one read from the returned intent, then refreshes the cart. Without intent data,
            // nothing happens.
            900 -> {
                if (resultCode == Activity.RESULT_OK) {
                    getCartViewModel().let {
                        data?.let { intent ->
                            it.cartData.paymentInstrument =
                                it.paymentKit?.getPaymentInstrument(intent)
                            it.interaction.refreshCart(true)
                        }
                    }
                }
            }

            901 -> {
                if (resultCode == Activity.RESULT_OK) {
                    getCartViewModel().let {
                        val preOrderPaymentRequest = it.cartData.preOrderRequest
                        val paymentInstrument = it.cartData.paymentInstrument
                        val valdeLixRequest = it.cartData.postOrderRequest

                        // All three inputs must be present; preOrderRequest is set by
                        // startPayment, and the instrument by the 900 branch or the payment SDK.
                        if (paymentInstrument == null || preOrderPaymentRequest == null || valdeLixRequest == null) {
                            it.interaction.showMessage(ResourceUtils.getString(R.string.proceed_for_payment))

                        } else {
                            it.executePayment(
                                paymentInstrument,
                                preOrderPaymentRequest,
                                valdeLixRequest
                            )
                        }
                    }

                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // Cancelling at this step only sets code 300.
                    getCartViewModel().showError(300)
                }

            }
            902 -> {
                if (resultCode == Activity.RESULT_OK) {
                    getCartViewModel().let {
                        val orderRequest = it.cartData.postOrderRequest
                        // Both the stored order request and the result intent are needed before
                        // the payment kit parses the result.
                        if (orderRequest != null && data != null) {
                            val paymentResultObject = it.paymentKit?.parseResult(data)
                            // Inside this let, it is the parsed payment result, which is passed
                            // with the order request to handlePaymentCompleted.
                            paymentResultObject?.let {
                                getCartViewModel().handlePaymentCompleted(
                                    orderRequest,
                                    it
                                )
                            }
                        }
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    getCartViewModel().showError(300)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves listener null instead of throwing when the host activity does not
        // implement the interface.
        listener = activity as? CartFragmentListener?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Makes the activity window resize when the keyboard shows, so the sheet's content stays
        // above it.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Inflated without a parent; the dialog attaches the returned root itself.
        binding = FragmentGoldCartBinding.inflate(inflater, null, false)
        binding?.let {
            // Gives the layout the same view model instance that the rest of the fragment uses.
            it.setCartModel(getCartViewModel())
        }

        return binding?.root
    }


    /**
     * Notifies the host on every dismissal, whatever caused it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onCartDismissed()
    }

    /**
     * Copies the launch arguments into cartData, wires the list, registers observers, and only
     * then requests the cart.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Extracting necessary info here
        arguments?.let { argument ->
            if (argument.containsKey("is_activation_code_applied")) {
                arguments?.let { activationCodeApplied ->
                    val promoCode =
                        activationCodeApplied.getInt("is_activation_code_applied")
                    getCartViewModel().cartData.activationCode = promoCode.toString()
                }
            }
            if (argument.containsKey("plan_id")) {
                arguments?.let { pId ->
                    val planId = pId.getInt("plan_id")
                    getCartViewModel().cartData.planId = planId.toString()
                }
            }
            if (argument.containsKey("plan_amount")) {
                arguments?.let { pAmount ->
                    val planAmount = pAmount.getDouble("plan_amount")
                    // A plan_amount of 499.0 is stored as the text "499.0".
                    getCartViewModel().cartData.amount = planAmount.toString()
                }
            }
            if (argument.containsKey("deeplink_params")) {
                val extraParams = arguments?.getString("deeplink_params")
                getCartViewModel().cartData.extraParams = extraParams
            }
            if (argument.containsKey("is_promo_applied")) {
                arguments?.let { promoApplied ->
                    val isPromoApplied = promoApplied.getBoolean("is_promo_applied")
                    // is_promo_applied true sets voucherRemoved to true, which fetchCart then
                    // sends as is_voucher_removed "0".
                    getCartViewModel().cartData.voucherRemoved = isPromoApplied
                }
            }
        }

        binding?.let {
            // The same sushi_2x dimension is passed once as a pixel offset and once as a pixel
            // size.
            val cartItemDecoration = CyraTixItemDecoration(
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_2x),
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_2x)
            )
            it.recyclerView?.addItemDecoration(cartItemDecoration)

            // A second CyraTixItemProvider instance supplies per-item decoration config; a third
            // one backs the layout manager's span lookup below.
            val berthItemDecoration = ConfigItemDecoration(CyraTixItemProvider(this))
            it.recyclerView?.addItemDecoration(berthItemDecoration)

            val layoutManager: LinearLayoutManager = SpanLayoutConfigGridLayoutManager(
                requireContext(),
                itemLookup = CyraTixItemProvider(this)
            )
            // RecyclerView adds up the offsets from all three decorations for each item.
            it.recyclerView?.addItemDecoration(ConfigurableSpacingDecoration(SpacingConfigurationProvider(this)))
            // When the RecyclerView detaches from the window, its child views are returned to the
            // recycled view pool.
            layoutManager.recycleChildrenOnDetach = true
            it.recyclerView?.layoutManager = layoutManager
        }
        binding?.let {
            it.recyclerView?.adapter = getAdapter()
        }

        // All three observers are tied to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and added again on the next onViewCreated.
        getCartViewModel().cartButtonLiveData.observe(viewLifecycleOwner, CartButtonDataObserver<Any?>(this))

        getCartViewModel().loaderLiveData.observe(viewLifecycleOwner, CartButtonEnabledObserver<Any?>(this))

        getCartViewModel().progressLiveData.observe(viewLifecycleOwner, DineProgressObserver<Any?>(this))

        // CyraTixActionListener receives this fragment, so it can reach the view model and
        // startPayment.
        binding?.let { it.cartButton?.setClickListener(CyraTixActionListener(this)) }

        // Called here rather than earlier because fetchCart observes with viewLifecycleOwner,
        // which only exists once the view has been created.
        fetchCart(false)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
