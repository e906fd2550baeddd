/*
 * Drives a dine-in suborder cart page: cart state and user actions go through `repo`, page data is
 * fetched through `fetcher`, and payments go through `paymentHelper`. A single MediatorLiveData
 * forwards `repo`'s page model and also hosts the payment helper's button, blocker, failure,
 * completion and deeplink streams, while one-shot SingleLiveEvent streams carry alerts, dialogs,
 * bottom sheets, progress and navigation to the view. Most user actions become CartAction requests
 * on `repo`, and option-type actions lead to `refreshPage`. `refreshPage` builds a request map
 * from `repo` state plus pending option and checkbox values, fetches on the IO dispatcher and
 * hands the page back to `repo` as a PageState. Checkout uses the payment helper when the page's
 * order type is 2, and otherwise shows a countdown before placing the order. `actionInProgress`
 * blocks overlapping actions until a payment event or the countdown's expiry lambda clears it.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.BlockerData
import com.library.zomato.ordering.data.NonAvailableOrderItem
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.checkoutCart.data.DinePaymentUserModel
import com.library.zomato.ordering.dine.commons.DineLocalSuborderSection
import com.library.zomato.ordering.dine.commons.DineRefreshCartActionData
import com.library.zomato.ordering.dine.commons.anim.DineActionProgressData
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectData
import app.dine.suborder.cart.payment.CartAction
import app.dine.suborder.cart.payment.CartExceptionHandler
import app.dine.suborder.cart.payment.CartRepository
import app.dine.suborder.cart.payment.PageState
import app.dine.suborder.cart.payment.PaymentCartView
import app.dine.suborder.cart.payment.SuborderCartActions
import app.dine.suborder.cart.payment.SuborderCartView
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageData
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageModel
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewInitModel
import app.analytics5.SingleLiveEvent
import app.utils.ResourceHelper
import app.config.token.NetworkUtils
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.DialogActionItem
import com.zomato.ui.lib.data.checkbox.ZCheckboxData
import com.zomato.ui.lib.data.text.ZTextData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext

/**
 * The class is its own CoroutineScope: its context is viewModelScope's context with
 * Dispatchers.Default added, so every `launch` here runs off the main thread as a child of
 * viewModelScope's job and is cancelled with the view model.
 */
class DineSuborderCartViewModelImpl : ViewModel, SuborderCartActions, CoroutineScope {
    override val coroutineContext: CoroutineContext

    /**
     * Passed as the first argument of DineActionProgressData when the checkout countdown is built.
     */
    private val addBookingResult = 100

    /**
     * Fallback countdown length in seconds when the confirmation data has no time; 3L becomes 3000
     * ms in handlePlaceOrderAction.
     */
    private val cancelBookingResult = 3L

    /**
     * Besides forwarding the page model, this mediator owns the payment helper subscriptions, so
     * those handlers run only while something observes getPageModel().
     */
    private val pageModelLiveData: MediatorLiveData<DineSuborderCartPageModel>

    /**
     * Receives pageData.userDetails when a non-payment checkout's next action ordinal is 3.
     */
    internal val bookingRepository = SingleLiveEvent<DinePaymentUserModel>()

    private val progressLiveData = SingleLiveEvent<DineActionProgressData>()

    internal val tableReviewLiveData = SingleLiveEvent<DineTableReviewInitModel>()

    internal val toastMessage = SingleLiveEvent<String>()

    private val alertLiveData = SingleLiveEvent<AlertActionData>()

    private val bottomSheetLiveData = SingleLiveEvent<ZDineBottomSheetData>()

    internal val errorDialogLiveData = SingleLiveEvent<DineSuborderCartErrorDialogData>()

    /**
     * Only the emission matters here; the posted value is always null.
     */
    private val cartEmptyLiveData = SingleLiveEvent<Void>()

    internal val unavailableItemsLiveData = SingleLiveEvent<Void>()

    private val actionLiveData = SingleLiveEvent<ActionItemData>()

    private val specialInstructionsBundle = SingleLiveEvent<Bundle>()

    /**
     * The same instance the payment helper exposes, so results it emits reach the view directly.
     */
    private val activityResultLiveData: SingleLiveEvent<Pair<Intent, Int>>

    internal val processingTextLiveData = SingleLiveEvent<String>()

    internal val paymentFailureLiveData = SingleLiveEvent<DineCartPaymentFailureUIData>()

    private val paymentMessageLiveData = SingleLiveEvent<String>()

    internal val fetcher: CartRepository

    internal val repo: SuborderCartView

    internal val paymentHelper: PaymentCartView

    /**
     * Latest refreshPage job, kept so that a newer refresh can cancel it; loadPage's job is not
     * stored here.
     */
    private var cartJob: Job? = null

    /**
     * Set to true only in handlePlaceOrderAction; set back to false by blocker, failure and
     * completion events and by the countdown's expiry lambda, and checked first by every user
     * action that could change the cart or payment.
     */
    internal var actionInProgress: Boolean = false

    var pageData: DineSuborderCartPageData? = null

    /**
     * Pending option postbacks by option key, written in handleActionItem and sent with every
     * request until a fetch succeeds with the same value; it is also read from background
     * coroutines.
     */
    private val optionValues: MutableMap<String, String> = ConcurrentHashMap()

    /**
     * Checkbox states as "1" or "0" by checkbox id; entries are never removed, so every later
     * request carries them.
     */
    private val checkboxValues: MutableMap<String, String> = mutableMapOf()

    /**
     * clickAction of the first DineLocalSuborderSection of the last page that had one; replayed
     * after an item is removed or edited, and while it is null that replay does nothing.
     */
    private var defaultClickAction: ActionItemData? = null

    constructor(fetcher: CartRepository,
                repo: SuborderCartView,
                paymentHelper: PaymentCartView) : super() {
        this.fetcher = fetcher
        this.repo = repo
        this.paymentHelper = paymentHelper
        paymentHelper.attach(this)
        coroutineContext = viewModelScope.coroutineContext + Dispatchers.Default

        pageModelLiveData = MediatorLiveData()
        pageModelLiveData.addSource(repo.pageModel, PageModelObserver(pageModelLiveData))

        // A button update from the payment helper is turned into a ButtonClick action on the cart
        // view.
        pageModelLiveData.addSource(paymentHelper.buttonData) { cartButton -> repo.handleActionRequest(CartAction.ButtonClick(cartButton))
        }
        // A blocker ends any in-progress checkout and clears the processing text before the
        // blocker is shown.
        pageModelLiveData.addSource(paymentHelper.blockerEvents) { blockerData ->
            actionInProgress = false
            processingTextLiveData.postValue(null)
            handleBlocker(blockerData)
        }
        pageModelLiveData.addSource(paymentHelper.failureEvents, PaymentSdkCallback(this))
        pageModelLiveData.addSource(paymentHelper.completionEvents) {
            actionInProgress = false
            processingTextLiveData.postValue(null)
        }
        // A deeplink result empties the selection and the saved cart before its message is posted.
        pageModelLiveData.addSource(paymentHelper.deeplinkEvents) { message ->
            clearSelectionAndCache()
            paymentMessageLiveData.postValue(message)
        }
        activityResultLiveData = paymentHelper.activityResults
    }

    /** Hands a payment failure on to the page with retry and change-method callbacks bound to this view model. */
    class PaymentSdkCallback(val viewModel: DineSuborderCartViewModelImpl) : Observer<DineCartPaymentFailureUIData> {
        /**
         * Binds the retry and change-method callbacks to this observer before posting, then
         * releases the action lock and clears the processing text.
         */
        override fun onChanged(data: DineCartPaymentFailureUIData) {
            data.retryPaymentLambda = DineSuborderCartViewModelImplSpecialInlinedAlsoLambda3x1(this)
            data.changePaymentMethodLambda = DineSuborderCartViewModelImplSpecialInlinedAlsoLambda3x2(this)
            viewModel.paymentFailureLiveData.postValue(data)
            viewModel.actionInProgress = false
            viewModel.processingTextLiveData.postValue(null)
        }
    }

    /**
     * Empties `repo`'s selected items and the saved dine cart; called when the payment helper
     * reports a deeplink event.
     */
    internal fun clearSelectionAndCache() {
        repo.selectedItems.clear()
        // The saved dine cart is a single one, kept for the restaurant of the cart.
        DineUtils.clearSavedDineCartFromCache()
    }

    /**
     * Removes each non-null container's item by id, so a null list removes nothing. If the user
     * stays and items remain, only the unavailable-items event fires and a follow-up closure is
     * launched; otherwise the cart-empty event fires as well.
     */
    internal fun handleUnavailableItems(items: List<NonAvailableOrderItem.Container?>?, exitCart: Boolean) {
        items?.forEach { container ->
            container?.let {
                repo.removeOrderItemByID(it.item.id)
            }
        }
        if (!exitCart && !repo.isCartEmpty) {
            unavailableItemsLiveData.value = null
            launch(block = DineSuborderCartViewModelImplHandleUnavailableItemsClosure2(this))
        } else {
            unavailableItemsLiveData.value = null
            cartEmptyLiveData.value = null
        }
    }

    override fun getActionStream() = actionLiveData

    /**
     * Runs the click action of the positive or negative dialog item matching the tag; any other
     * tag, or a missing item or action, does nothing.
     */
    override fun showAlert(buttonTag: String, data: AlertActionData) {
        when (buttonTag) {
            "action_pos_button_tap" ->
                data.postivedialogActionItem?.clickActionItemData?.apply {
                    handleActionItem(this)
                }
            "action_neg_button_tap" ->
                data.negativedialogActionItem?.clickActionItemData?.apply {
                    handleActionItem(this)
                }
        }
    }

    override fun getTableReviewLiveData() = tableReviewLiveData

    /**
     * Choosing the option that is already selected is ignored; otherwise `repo` records the new
     * selection before the option's action runs, and that action may refresh the page.
     */
    override fun updateSingleSelect(sectionIndex: Int, optionIndex: Int, item: ActionItemData, data: DineButtonOptionsSingleSelectData) {
        if(actionInProgress) return

        if(data.selectedPos == optionIndex) {
            return
        }
        repo.handleActionRequest(CartAction.SingleSelectChanged(sectionIndex, optionIndex, data))
        handleActionItem(item)
    }

    override fun getActivityResultLiveData(): SingleLiveEvent<Pair<Intent, Int>> = activityResultLiveData

    override fun getBookingRepository() = bookingRepository

    override fun getProcessingTextLiveData() = processingTextLiveData

    override fun getToastMessage() = toastMessage

    /**
     * Checks the item count right after the removal request. Reaching zero posts the cart-empty
     * event; otherwise the default section action is replayed.
     */
    override fun removeItem(orderItem: OrderItem) {
        if(actionInProgress) return

        repo.handleActionRequest(CartAction.ItemRemove(orderItem))
        // we're not waiting for the network call to say its done...
        if(repo.getCartItemCount() == 0) {
            cartEmptyLiveData.postValue(null)
        } else {
            handleActionItem(defaultClickAction)

        }
    }

    /**
     * Does nothing until a page with special instructions has loaded; the bundle carries the popup
     * texts, the current instruction text and the length limit.
     */
    override fun handleInstructionHeaderClick() {
        val specialInstructions = pageData?.specialInstructions ?: return

        val bundle = Bundle()
        bundle.putString("title", specialInstructions.getPopupTitle())
        bundle.putString("editTextHint", specialInstructions.getPlaceholderText())
        bundle.putString("editTextSubtitle", specialInstructions.getHelpText())
        bundle.putString("specialInstructions", repo.specialInstruction)
        bundle.putInt("maxTextLength", specialInstructions.getMaxTextLength())
        specialInstructionsBundle.postValue(bundle)
    }

    override fun getCartEmptyLiveData() = cartEmptyLiveData

    /**
     * Takes a snapshot of the options before the request, so only values sent unchanged are
     * cleared afterwards. Example: {"size":"a"} is sent and the user picks "b" while the request
     * is in flight; after success optionValues["size"] is "b", which differs from the snapshot, so
     * it stays for the next request.
     */
    private suspend fun fetchPageData(actionData: DineRefreshCartActionData?): DineSuborderCartPageData {
        val sentOptions = optionValues.toMap()
        val requestMap = buildRequestMap(actionData)
        // Runs the fetch on the IO dispatcher; a null page throws, which reaches the launching
        // coroutine's exception handler.
        val page = withContext(Dispatchers.IO) {
            fetcher.fetchSuborderCart(
                requestMap)
        } ?: throw Exception("No cart page in the answer")

        val itemsNotAvailable = page.itemsNotAvailable

        // A missing code counts as 0. Codes 3, 8 and 12 post an error dialog only when there is a
        // message, and the method then goes on to the status and order checks, so a dialog can be
        // posted for a page that then fails.
        val code = page.code ?: 0
        val message = page.message ?: ""
        if(code == 3 && message.isNotEmpty()) {

            // Code 3 gets two buttons, continue to place order and add other items, each wired to
            // a closure that holds the unavailable items.
            val actionPositiveItem = DialogActionItem(text = ResourceHelper.getString(R.string.ordersdk_continue_to_place_order))
            val actionNegativeItem = DialogActionItem(text = ResourceHelper.getString(R.string.ordersdk_add_other_items))
            val alertData = AlertActionData(null, message, null, actionPositiveItem, actionNegativeItem, null, false)
            errorDialogLiveData.postValue(DineSuborderCartErrorDialogData(alertData,
                    DineSuborderCartViewModelImplHandleCartErrorCodesClosure(this, itemsNotAvailable),
                    DineSuborderCartViewModelImplHandleCartErrorCodesClosure2(this, itemsNotAvailable)))

        } else if(code == 8 && message.isNotEmpty()) {

            val actionPositiveItem = DialogActionItem(text = ResourceHelper.getString(R.string.ok))
            val alertData = AlertActionData(null, message, null, actionPositiveItem, null, null, false)
            errorDialogLiveData.postValue(DineSuborderCartErrorDialogData(alertData,
                    DineSuborderCartViewModelImplHandleCartErrorCodesClosure3(this, itemsNotAvailable),
                    DineSuborderCartViewModelImplHandleCartErrorCodesClosure4(this, itemsNotAvailable)))

        } else if (code == 12 && message.isNotEmpty()) {
            val actionPositiveItem = DialogActionItem(text = ResourceHelper.getString(R.string.ok))
            val alertData = AlertActionData(null, message, null, actionPositiveItem, null, null, false)
            errorDialogLiveData.postValue(DineSuborderCartErrorDialogData(alertData,
                    DineSuborderCartViewModelImplHandleCartErrorCodesClosure5(this),
                    DineSuborderCartViewModelImplHandleCartErrorCodesClosure6(this)))
        }

        // A "failed" status aborts the fetch even after a dialog has been posted.
        if (page.status == "failed") {
            throw Exception("Status is failed with msg: ${page.message}")
        }
        val updatedOrder = page.updatedOrder
        // A page is accepted if it has blocker data, or if its updated order has a non-empty total
        // and subtotal2. Example: no blocker with total "120" and subtotal2 "" throws.
        if ((page.blockerData == null) &&
                ((updatedOrder == null) ||
                (updatedOrder.total.isNullOrEmpty() || updatedOrder.subtotal2.isNullOrEmpty()))) {
            throw Exception("updated order isn't correct")
        } else {
            // Pending options are pruned on the main thread, and only once the page has been
            // accepted, so a failed fetch leaves every pending option to be resent.
            withContext(Dispatchers.Main) {
                sentOptions.forEach { (key, value) ->
                    if (optionValues[key] == value) optionValues.remove(key)
                }
            }
            // A page without a DineLocalSuborderSection keeps the previous default action.
            page.pageItems?.filterIsInstance(DineLocalSuborderSection::class.java)?.firstOrNull()?.let {
                defaultClickAction = it.clickAction
            }
            return page
        }
    }

    /**
     * Later puts override earlier ones: deeplink query params come first, then the fixed keys,
     * special instructions, pending options, checkbox values and finally the action's own option
     * key. An option or checkbox key equal to a fixed key such as "order" therefore replaces it.
     */
    fun buildRequestMap(actionData: DineRefreshCartActionData?): HashMap<String, String> {
        val requestMap = hashMapOf<String, String>()
        requestMap.putAll(NetworkUtils.getQueryMap(repo.getDeeplinkPostbackParams()))
        requestMap["order"] = repo.getOrderJson()
        requestMap["menu_postback_params"] = repo.getMenuPostbackParams()
        requestMap["postback_params"] = pageData?.postbackParams ?: ""
        requestMap["total_amount"] = repo.getTotalAmount()
        requestMap["res_id"] = repo.resId.toString()
        // Payment method fields are sent only when the page's order type is 2.
        if (isPaymentFlow()) {
            val selectedInstrument = paymentHelper.paymentInstrument
            requestMap["payment_method_id"] = selectedInstrument?.paymentMethodId.toString()
            requestMap["payment_method_type"] = selectedInstrument?.paymentMethodType.toString()
        }
        repo.specialInstruction?.takeIf { it.isNotEmpty()}?.also {
            requestMap["special_instructions"] = it
        }
        requestMap.putAll(optionValues)
        requestMap.putAll(checkboxValues)

        // Blank keys are skipped; a null postback is sent as an empty string.
        if(actionData != null && actionData.optionKey != null) {
            actionData.optionKey?.takeIf { !it.isBlank() }?.let {
                    requestMap[it] = actionData.postbackParams?: ""
            }
        }

        return requestMap
    }

    /**
     * Null data, any other ordinal, or a blocker missing its alert or bottom sheet shows nothing.
     */
    internal fun handleBlocker(data: BlockerData?) {
        // Switches on BlockerType ordinals: 1 shows an alert, 3 a bottom sheet
        when(data?.type?.ordinal) {
            1 -> {
                data.alert?.run { alertLiveData.postValue(this) }
            }
            3 -> {
                data.bottomSheet?.run { bottomSheetLiveData.postValue(ZDineBottomSheetData.toBottomSheetData(this)) }
            }
        }
    }

    /**
     * Takes the action lock, tells `repo` to check out, then posts a countdown whose start button
     * places the order and whose expiry refreshes the cart.
     */
    private fun handlePlaceOrderAction() {
        if (actionInProgress) return

        actionInProgress = true
        repo.handleActionRequest(CartAction.Checkout())

        //Confirmation Data Timer Setting
        val confirmationData = pageData?.cartButtonNetworkData?.confirmationData
        // The confirmation time is in seconds. Example: time 5 gives 5000 ms, and no confirmation
        // data gives 3000 ms.
        val timer = confirmationData?.time ?: cancelBookingResult
        val timerInMillis = timer * 1000
        val deadline = ZTextData.create(
            25,
            confirmationData?.title)

        val button = confirmationData?.button
        val startColor = ColorData("green", "300")
        val endColor = ColorData("teal", "400")
        // In the payment flow this starts the payment with the processing text; otherwise it
        // launches order placement under CartExceptionHandler.
        val progressStartButtonLambda: () -> Unit = {
            if (isPaymentFlow()) {
                processingTextLiveData.postValue(pageData?.paymentSdkData?.processingPaymentText ?: "")
                paymentHelper.startPayment()
            } else {
                launch(CartExceptionHandler(this),
                    block = DineSuborderCartViewModelImplPlaceOrderClosure(this))
            }
        }
        // The countdown's cancel releases the in-progress lock and undoes the checkout state
        // (banner and steppers on again).
        val timerExpiredLambda: () -> Unit = {
            actionInProgress = false
            repo.handleActionRequest(CartAction.Refresh())
        }
        val progressData = DineActionProgressData(addBookingResult, 0, timerInMillis.toLong(),
            deadline,
            button,
            startColor,
            endColor,
            progressStartButtonLambda,
            timerExpiredLambda)
        progressLiveData.postValue(progressData)
    }

    /**
     * Before the first successful fetch pageData is null, so every caller takes the non-payment
     * path.
     */
    private fun isPaymentFlow(): Boolean {
        return pageData?.orderType == 2
    }

    /**
     * An active refresh is cancelled with DineSuborderNewUserInteractionException before the new
     * one starts. The selection change is posted synchronously, with a null id list when there is
     * no action data.
     */
    fun refreshPage(actionData: DineRefreshCartActionData?) {
        if(cartJob?.isActive == true) {
            cartJob?.cancel(DineSuborderNewUserInteractionException)
        }
        val handler = DineSuborderCartViewModelImplRefreshPageInlinedCoroutineExceptionHandlerClosure(CoroutineExceptionHandler.Key, this)

        repo.handleActionRequest(CartAction.SelectionChanged(actionData?.refreshIdList))
        cartJob = launch(handler) {
            // This check uses pageData from before the fetch, while the check after the fetch uses
            // the new page, so the two can differ.
            if (isPaymentFlow()) {
                paymentHelper.prepareForPayment()
            }
            // pageData is replaced only after fetchPageData succeeds; any exception, including a
            // failed SDK setup, goes to the handler created above.
            val page = fetchPageData(actionData)
            pageData = page

            page.blockerData?.run {
                handleBlocker(this)
            }
            repo.handleActionResult(PageState.PageRefreshed(page))

            if (isPaymentFlow()) {
                val result = paymentHelper.setupPaymentSdk(page.paymentSdkData)
                if(!result) {
                    throw Exception("Payment sdk setup failed")
                }
            }
        }
    }

    /**
     * In the payment flow the helper always sees the result first, and an OK result for 900 or
     * 23436 then refreshes the page; outside it, only an OK result for 2828 refreshes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (isPaymentFlow()) {
            paymentHelper.onActivityResult(requestCode, resultCode, data)
            when (requestCode) {
                900, 23436 -> {
                    if (resultCode == Activity.RESULT_OK) {
                        refreshPage(null)
                    }
                }
            }
        } else {
            when (requestCode) {
                2828 -> {
                    if(resultCode == Activity.RESULT_OK) {
                        refreshPage(null)
                    }

                }
            }
        }
    }

    /**
     * Like refreshPage, but it sends Refresh instead of SelectionChanged, neither cancels nor
     * records cartJob, sends no action data, and reports PageLoaded.
     */
    override fun loadPage() {
        val exceptionHandler = DineSuborderCartViewModelImplLoadPageInlinedCoroutineExceptionHandlerClosure(CoroutineExceptionHandler.Key, this)
        launch(exceptionHandler) {
            repo.handleActionRequest(CartAction.Refresh())
            val page = fetchPageData(null)
            pageData = page

            page.blockerData?.run {
                handleBlocker(this)
            }
            repo.handleActionResult(PageState.PageLoaded(page))

            if (isPaymentFlow()) {
                val result = paymentHelper.setupPaymentSdk(page.paymentSdkData)
                if (!result) {
                    throw Exception("Payment sdk setup failed")
                }
            }
        }
    }

    override fun getAlertLiveData(): SingleLiveEvent<AlertActionData> {
        return alertLiveData
    }

    /**
     * Records the edit and replays the default section action, which refreshes the page when that
     * action is a refresh type.
     */
    override fun editItem(orderItem: OrderItem) {
        if(actionInProgress) return

        repo.handleActionRequest(CartAction.ItemEdit(orderItem))
        handleActionItem(defaultClickAction)
    }

    override fun getPageModel(): LiveData<DineSuborderCartPageModel> {
        return pageModelLiveData
    }

    /**
     * Clearing the instruction sends an empty string rather than null.
     */
    override fun handleInstructionCrossClick() {
        repo.handleActionRequest(CartAction.SpecialInstructionsChanged(""))
    }

    override fun getBottomSheetLiveData(): SingleLiveEvent<ZDineBottomSheetData> {
        return bottomSheetLiveData
    }

    /**
     * In the payment flow the helper first receives the current request params without any action
     * data. A ready payment goes through the countdown; otherwise payment starts at once, and the
     * processing text appears only when a payment is pending.
     */
    override fun handleCheckoutClick() {
        if(actionInProgress) return

        if (isPaymentFlow()) {
            paymentHelper.setExtraParams(buildRequestMap(null))
            if (paymentHelper.isPaymentReady()) {
                handlePlaceOrderAction()
            } else {
                if (paymentHelper.isPaymentPending()) {
                    processingTextLiveData.postValue(pageData?.paymentSdkData?.processingPaymentText ?: "")
                }
                paymentHelper.startPayment()
            }
        } else {
            // Switches on NextActionType ordinals: 3 asks for user details, 17 places the order
            when(pageModelLiveData.value?.bottomButtonData?.nextActionType?.ordinal) {
                3 -> {
                    bookingRepository.postValue(pageData?.userDetails)
                }
                17 -> {
                    handlePlaceOrderAction()
                }
            }
        }
    }

    /**
     * The existing comment gives the reason; besides opening the payment options this method has
     * no side effect.
     */
    override fun handlePaymentClick() {
        // The payment method can be changed only in the payment flow, and not while an order is
        // being placed.
        if (actionInProgress || !isPaymentFlow()) return
        paymentHelper.openPaymentOptions()
    }

    override fun getCancelBookingLiveData() = unavailableItemsLiveData

    override fun getProgressLiveData() = progressLiveData

    override fun getErrorDialogLiveData() = errorDialogLiveData

    override fun getSpecialInstructionsBundle() = specialInstructionsBundle

    /**
     * Refresh and option actions store their option value before refreshing, so the new value is
     * both in optionValues and added by buildRequestMap. Refresh types whose data is not
     * DineRefreshCartActionData do nothing. Alerts go to the alert stream, and every other action,
     * including one with a null type, goes to the action stream.
     */
    override fun handleActionItem(data: ActionItemData?) {
        data?.let { actionItem ->
            actionItem.actionType?.run {
                when (this) {
                    "dining_refresh_cart",
                    "dining_order_option" ->
                        (actionItem.actionData as? DineRefreshCartActionData)?.let {
                            it.optionKey?.takeIf { key -> key.isNotEmpty() }?.let { key ->
                                optionValues[key] = it.postbackParams ?: ""
                            }
                            refreshPage(it)
                        }
                    "alert" ->
                        (actionItem.actionData as? AlertActionData)?.apply {
                            alertLiveData.postValue(this)
                        }
                    else -> actionLiveData.postValue(actionItem)
                }
            } ?: run { actionLiveData.postValue(actionItem) }
        }
    }

    override fun getPaymentMessageLiveData(): SingleLiveEvent<String> = paymentMessageLiveData
    override fun getPaymentFailureLiveData() = paymentFailureLiveData

    /**
     * Retry is ignored while an order is being placed.
     */
    override fun onRetryPayment() {
        if (actionInProgress) return
        paymentHelper.resetPayment()
    }

    override fun onSpecialInstructionsChanged(specialInstructions: String) {
        repo.handleActionRequest(CartAction.SpecialInstructionsChanged(specialInstructions))
    }

    /**
     * A checkbox without an id is ignored. Its value is stored before its action runs, so a
     * refresh that action triggers already sends the new state.
     */
    override fun onCheckboxChanged(checkboxData: ZCheckboxData) {
        checkboxData.id?.apply {
            checkboxValues[this] = if (checkboxData.isChecked()) "1" else "0"
            handleActionItem(checkboxData.clickActionData)
        }
    }
}
