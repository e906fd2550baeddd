/*
 * Turns the order-result and checkout-result streams of a GalvotroPlaceOrderViewModel into UI data
 * for a ticket cart, and drives its payment flow as a PaymentFlowPresenter. Each successful cart
 * load stores the response, passes the preferred payment method to the CartViewImpl, builds a flat
 * list of offer, ticket and terms rows, and recomputes the total and item count before refreshUi
 * updates the bottom button. submitRequest posts the selected ticket counts as a form body, and
 * the returned order status then finishes the order, shows a retry alert, or opens UPI or a
 * payment screen. ticketCounts, cartItems, total and checkoutResponse are mutable state shared by
 * the button logic, the request builder and reset.
 */
package app.zomato.actions

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.v2.cart.viewmodels.BottomSheetZLCartVMCurateSnippetRvDataInlinedForEachLambda1
import com.application.zomato.galvotro.v2.data.GalvotroCartItemData
import com.library.zomato.ordering.R as OrderingR
import com.library.zomato.ordering.data.OrderPromo
import com.library.zomato.ordering.data.TextObject
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.rv.data.MenuPromoData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import com.zomato.library.payments.verification.data.InitModel
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.text.ZTextRvData
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.utils.Prefs
import app.utils.ResourceHelper
import app.payments.common.PaymentConfig
import app.galvotro.cart.ui.CartViewContract
import app.galvotro.cart.ui.CartViewImpl
import f.c.a.a.a.a.models.OffersSection
import f.c.a.a.a.a.models.TicketsSection
import f.c.a.a.a.a.models.TncSection
import f.c.a.a.a.a.models.GalvotroCartResponse
import f.c.a.a.a.a.models.GalvotroPlaceOrderResponse
import f.c.a.a.a.a.viewmodel.PlaceOrderCallback
import f.c.a.a.a.a.viewmodel.GalvotroPlaceOrderViewModel
import app.util2.CommonHelpers
import app.cart.checkout.payment.PaymentFlowPresenter

import okhttp3.FormBody

import org.json.JSONArray
import org.json.JSONObject

/**
 * repository supplies both LiveData sources, the cityId sent as event_id, the purchase service and
 * placeOrder; interaction and paymentModel are handed to the base presenter.
 */
class GalvotroCartPaymentVM(
    val repository: GalvotroPlaceOrderViewModel,
    val interaction: CartViewContract,
    val paymentModel: CartViewImpl
) : PaymentFlowPresenter<CartViewContract, CartViewImpl>(paymentModel, interaction) {

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Latest successful cart response. It is null until the first load and again after reset.
     * refreshUi reads its user phone fields, and submitRequest and openPhoneVerification also read
     * phone data from it.
     */
    var checkoutResponse: GalvotroCartResponse? = null
    /**
     * Kept so that a later UPI activity result can be matched to the trackId of the pending order.
     */
    var placeOrderResponse: GalvotroPlaceOrderResponse? = null
    /**
     * Sum of price times count over cartItems, recomputed after each cart load. For example, two
     * tickets priced "250" with counts 2 and 1 give 750.0.
     */
    var total: Double = 0.0
    var totalItemCount: Int = 0
    /**
     * Ticket id mapped to its selected count. On a reload, an existing entry wins over the count
     * in the response, so changes made through updateTicketCount survive. submitRequest sends only
     * entries above zero.
     */
    val ticketCounts = mutableMapOf<Int, Int>()
    val cartItems = mutableListOf<GalvotroCartItemData>()
    /**
     * Starts with empty checkout data and action NONE; payment data is filled in once a preferred
     * method with a default object is found.
     */
    var cartButtonData: NewCartButton.CartButtonData? = NewCartButton.CartButtonData(
        NewCartButton.CartButtonData.CartButtonCheckoutData("", "", "", false), NextActionType.NONE)

    /**
     * Sets the payments SDK key as soon as the presenter is built, before any payment call.
     */
    init {
        initPaymentsSdk(null)
    }

    // Status ordinals: 0 = success, 1 = error, 2 = loading
    val cartItemsData: LiveData<Resource<List<UniversalRvData>>> = Transformations.map(repository.orderResult) { resource ->
        when (resource.status.ordinal) {
            // A null body maps to an error. Otherwise the response is stored before any row is
            // built, so refreshUi sees the new user data.
            0 -> {
                with(resource.data ?: return@map Resource.error<List<UniversalRvData>>()) {
                    checkoutResponse = this
                    paymentMethodDetails?.apply {
                        with(paymentModel) {
                            updateFromDetails(this@apply)
                            var type: String? = userPreferredPayment?.paymentMethodType
                            val paymentCategory = userPreferredPayment?.paymentCategory
                            // The third-party wallet category overrides the method type, so the
                            // button treats such a method as a plain wallet.
                            if (paymentCategory == "third_party_wallets") {
                                type = "wallet"
                            }
                            val defaultPaymentObject = userPreferredPayment?.defaultPaymentObject?.defaultPaymentObject
                            // Payment data is set only when both the type and the default object
                            // exist. The payment model is then updated a second time so that it
                            // sees the new paymentType.
                            if (type != null && defaultPaymentObject != null) {
                                val data = NewCartButton.CartButtonData.CartButtonPaymentData(type, defaultPaymentObject)
                                cartButtonData?.cartButtonPaymentData = data
                                paymentType = type
                                updateFromDetails(this@apply)

                            }
                        }
                        // Runs even if no sections follow, so the button still reflects the
                        // payment details.
                        refreshUi()
                    }
                    // Sections are folded into one list in the order received, each appending its
                    // own rows. A null or empty section list skips this and falls through to the
                    // error below.
                    sections?.takeIf { it.isNotEmpty() }?.let { list ->
                        return@map Resource.success(list.fold(mutableListOf<UniversalRvData>()) { acc, item ->
                            with(item.data) {
                                when (this) {
                                    is OffersSection -> {
                                        // All offers become one horizontal row of promo cards,
                                        // each indexed by its position. Missing items give an
                                        // empty row.
                                        acc.add(HorizontalRvData(items?.mapIndexed { position, it ->
                                            MenuPromoData(OrderPromo().apply {
                                                promoImage = it.image?.url.orEmpty()
                                                subtitleData = TextObject().apply {
                                                    text = it.description?.text
                                                }
                                            }, position)
                                        } ?: ArrayList()))
                                        acc
                                    }
                                    is TicketsSection -> {
                                        acc.apply {
                                            items?.forEach {
                                                // Tickets without an id are skipped. A null count
                                                // becomes 0 both in the row and in ticketCounts.
                                                it.ticketId?.let { ticketId ->
                                                    (if (ticketCounts.containsKey(ticketId)) ticketCounts[ticketId] else it.count).let { count ->
                                                        val data = GalvotroCartItemData(it,
                                                            ZTextData.create(12, it.info), count ?: 0)
                                                        acc.add(data)
                                                        ticketCounts[ticketId] = count ?: 0
                                                        cartItems.add(data)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    is TncSection -> {
                                        acc.apply {
                                            items?.forEachIndexed { position, data ->
                                                add(ZTextRvData(ZTextData.create(13, colorResId = R.color.sushi_grey_600,
                                                    text = data.text)).apply {
                                                    // The spacing configuration is given the terms
                                                    // entry, its position, the section, this presenter
                                                    // and the list being built.
                                                    spacingConfiguration = BottomSheetZLCartVMCurateSnippetRvDataInlinedForEachLambda1(
                                                        data, position, item, this@GalvotroCartPaymentVM, acc)
                                                    bgColor = ColorData("grey", "100")
                                                })
                                            }
                                        }
                                    }
                                    else -> acc
                                }
                            }
                        }.apply {
                            // Totals are computed only after all sections are folded. Items whose
                            // price does not parse as a double add to neither the sum nor the
                            // count, so a price of "abc" is ignored.
                            var sum = 0.0
                            var itemCount = 0
                            cartItems.forEach { data ->
                                data.cartItem.price?.toDoubleOrNull()?.let { price ->
                                    sum += price * data.count
                                    itemCount += data.count
                                }
                            }
                            total = sum
                            totalItemCount = itemCount
                            refreshUi()
                        })
                    }
                }
                // Reached only when the response has no usable sections.
                Resource.error<List<UniversalRvData>>()
            }
            1 -> Resource.error(resource.message)
            2 -> Resource.loading()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Maps checkout results into order outcomes, acting on the status string as a side effect
     * while the mapping runs.
     */
    val placeOrderLiveData: LiveData<Resource<GalvotroPlaceOrderResponse>> = Transformations.map(repository.checkoutResult) { resource ->
        when (resource.status.ordinal) {
            0 -> {
                with(resource.data ?: return@map Resource.error<GalvotroPlaceOrderResponse>()) {
                    placeOrderResponse = this
                    status?.let {
                        // A null message is replaced by an empty string before it reaches
                        // showError.
                        val message = if (message != null) message else ""
                        when (it) {
                            "success" -> view.onOrderPlaced(null)
                            "failed" -> showError(message)
                            "pending" -> if (active) {
                                if (flowType.equals("upi", true)) {
                                    checkUpiAppInstalled(intent, trackId)
                                } else {
                                    // Arguments for the payment screen. The title depends on the
                                    // selected method and is left out when none of card,
                                    // netbanking or wallet is selected.
                                    val args = Bundle().apply {
                                        putString("order_id", orderId)
                                        putString("track_id", trackId)
                                        putString("checkout_url", checkoutUrl)
                                        putString("response_url", responseUrl)
                                        putString("amount", getAmountString())
                                        putString("source", "galvotro_cart")
                                        when {
                                            isCardSelected() -> {
                                                putString("title", ResourceHelper.getString(R.string.payment_card_verification))
                                            }
                                            isNetbankingSelected() -> {
                                                putString("title", ResourceHelper.getString(R.string.netbanking))
                                            }
                                            isWalletSelected() -> {
                                                putString("title", ResourceHelper.getStringWithArgs(R.string.payment_wallet_payment,
                                                    state.wallet?.displayText?.let { it } ?: ""))
                                            }
                                        }
                                    }
                                    // A failure to open the screen is logged instead of thrown, so
                                    // the mapping still returns success.
                                    try {
                                        if (active) {
                                            view.openScreen(args)
                                        }
                                    } catch (e: Exception) {
                                        ZCrashLogger.logException(e)
                                    }
                                }
                            }
                        }
                    }
                    // Success is returned for every non-null body, including a null or
                    // unrecognized status.
                    return@map Resource.success(this)
                }
            }
            1 -> Resource.error(resource.message)
            2 -> Resource.loading()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The phone check comes first. Each branch installs an ActionClickListener with its own index,
     * which tells the listener what the button press should do.
     */
    override fun refreshUi() {
        if (checkoutResponse?.userModel?.isPhoneVerified == 0 || checkoutResponse?.userModel?.phone == null) {
            view.showMessage("", "", ResourceHelper.getString(R.string.verify_phone_number_string), true)
            primaryClickListener = ActionClickListener(0, this)
        } else {
            if (!isPaymentValid()) {
                view.showMessage("", "", ResourceHelper.getString(OrderingR.string.payment_add_payment), true)
                primaryClickListener = ActionClickListener(1, this)
            }
            if (!isPaymentValid()) {
                view.showMessage("", "", ResourceHelper.getString(OrderingR.string.payment_add_payment), true)
                primaryClickListener = ActionClickListener(2, this)
            } else if (state.status == 0) {
                view.showMessage("", "", ResourceHelper.getString(OrderingR.string.change_payment_method), true)
                primaryClickListener = ActionClickListener(3, this)
            } else {
                // The total and item count come from the last cart load. The button is enabled
                // only when at least one ticket is counted.
                primaryClickListener = ActionClickListener(4, this)
                view.showMessage(CommonHelpers.newBuilderWithChar('₹').append(total).toString(),
                    ResourceHelper.getString(R.string.total_string),
                    ResourceHelper.getString(OrderingR.string.buy_tickets), totalItemCount > 0)
            }
        }
    }

    /**
     * Builds the model from the trackId and message it is given.
     */
    override fun createInitModel(trackId: String, message: String) = InitModel(trackId, message)

    override fun getBaseArguments(): Bundle = Bundle()

    override fun getTotalAmount() = total

    /**
     * Returns a fixed constant, the same value that onActivityResultHandled routes to
     * handleVerificationResult.
     */
    override fun getSelectedCount(): Int = 49176

    /**
     * Uses the same rupee formatting of total as getDisplayAmount and getProceedText.
     */
    override fun getAmountString() =
        CommonHelpers.newBuilderWithChar('₹').append(total).toString()

    override fun shouldRefresh(): Boolean {
        return false
    }

    override fun refreshView() = Unit

    override fun getFailureSource() = ""

    override fun getPlaceOrderText(): String {
        return ""
    }

    override fun getPayButtonText(): String {
        return ResourceHelper.getString(R.string.total_string)
    }

    override fun getFreeOrderText(): String {
        return ""
    }

    override fun getDisplayAmount(): String {
        return CommonHelpers.newBuilderWithChar('₹').append(total).toString()
    }

    override fun getPayableAmount(): Double {
        return total
    }

    override fun getProceedText(): String {
        return CommonHelpers.newBuilderWithChar('₹').append(total).toString()
    }

    override fun getSourceName(): String {
        return "galvotro_cart"
    }

    /**
     * Builds the purchase form from the event id, the user's phone details, the selected tickets
     * and any extra params, then sends it.
     */
    override fun submitRequest(param: HashMap<String, String>?) {
        FormBody.Builder().apply {
            add("event_id", repository.cityId.toString())
            with(checkoutResponse) {
                this?.userModel?.apply {
                    add("phone", phone ?: "")
                    // A missing phone or country id is sent as an empty string, not left out.
                    add("phone_country_id", countryId?.toString() ?: "")
                }
            }
            // For example, counts {3: 2, 5: 0} produce [{"ticket_id":3,"count":2}].
            add("selected_ticket_items", JSONArray().apply {
                ticketCounts.forEach { (ticketId, count) ->
                    if (count > 0) {
                        put(JSONObject().apply {
                            put("ticket_id", ticketId)
                            put("count", count)
                        })
                    }
                }
            }.toString())
            // Extra params are added after the fixed fields.
            param?.forEach { (key, value) ->
                add(key, value)
            }
            view.setLoading(false, false)
            val body = build()
            // Loading is posted before the call is queued, so placeOrderLiveData observers see it
            // at once. PlaceOrderCallback receives the repository, which the response is then
            // delivered through.
            repository.checkoutResult.value = Resource.loading()
            repository.service.purchase(body).enqueue(PlaceOrderCallback(repository))
        }
    }

    /**
     * Both the activity check and the alert need the presenter to still be active. The view is
     * hidden and an alert offers a retry or a different payment method.
     */
    override fun showError(message: String?) {
        if (active) {
            view.setLoading(true, false)
            ResourceHelper.getString(R.string.order_payment_failed).let { err ->
                if (active) {
                    view.setVisible(false)
                    view.showAlert(err, message, ResourceHelper.getString(R.string.retry_generic),
                        ResourceHelper.getString(R.string.order_retry_different_payment_method))

                }
            }
        }
    }

    /**
     * A successful verification completes the order the same way as a "success" status.
     */
    override fun onVerificationSuccess(trackId: String?, message: String?) {
        view.onOrderPlaced(null)
    }

    override fun openPhoneVerification() {
        // Flags and user phone data for the phone verification screen. Optional fields are added
        // only when the cart response has them.
        view.onBundleReceived(Bundle().apply {
            putBoolean("PhoneVerificationFragment", true)
            putBoolean("display_phone_no", true)
            putString("source", "galvotro_cart")
            checkoutResponse?.userModel?.countryIsdCode?.let { putInt("country_isd_code", it.toInt()) }
            checkoutResponse?.userModel?.isPhoneVerified?.let { putBoolean("is_phone_verified", it == 1) }
            checkoutResponse?.userModel?.phone?.let { putString("phone", it) }
            putString("delivery_alias", Prefs.getString("delivery_alias", ""))
            checkoutResponse?.userModel?.countryId?.let { putInt("country_id", it) }
        })
    }

    /**
     * A UPI result is handled only when the last order has a trackId. Either way, loading is
     * cleared first and the method returns early.
     */
    override fun onActivityResultHandled(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            7997 -> {
                view.setLoading(false, false)
                placeOrderResponse?.trackId?.let {
                    handleUpiResult(data, it)
                    return
                }
                return
            }
            // An OK result for this request code reloads the whole cart through reset.
            300 -> if (resultCode == Activity.RESULT_OK) reset()
            49176 -> handleVerificationResult(data)
            else -> super.onActivityResultHandled(requestCode, resultCode, data)
        }
    }

    /**
     * params is not read; only the SDK key is set.
     */
    fun initPaymentsSdk(params: Bundle?) {
        PaymentConfig.getInstance().key = "GALVOTRO"
    }

    override fun prepareRequest(params: HashMap<String, String>?) = Unit

    /**
     * Clears the response and totals and updates the button, then asks the repository for a fresh
     * cart, whose result arrives through cartItemsData. ticketCounts is kept, so the chosen counts
     * carry over into the reload.
     */
    fun reset() {
        checkoutResponse = null
        total = 0.0
        totalItemCount = 0
        refreshUi()
        cartItems.clear()
        repository.placeOrder()
    }

    /**
     * A missing id starts from 0, so adding to a count of 2 gives 3. Only ticketCounts changes;
     * total and the button stay as they were until the next cart load.
     */
    fun updateTicketCount(ticketId: Int, isAdding: Boolean) {
        ticketCounts[ticketId] = (if (ticketCounts.containsKey(ticketId)) ticketCounts[ticketId] ?: 0 else 0) + if (isAdding) 1 else -1
    }
}
