/*
 * Runs the dine-in checkout cart page: taps and callbacks from the page arrive through the
 * interactor overrides, become entries in postbackParams or state requests to repo, and, when a
 * refresh is needed, lead to fetchCartPageData, which merges those entries into the query for
 * fetcher and hands the result back to repo as a loaded state. Payment events from paymentHelper
 * are merged into pageModel and passed on as one-shot events. postbackParams is shared between
 * main-thread callbacks and the background fetch, so every access holds its lock.
 * isCheckoutInProgress blocks most actions while a payment runs, and payment failure, stop and
 * blocker events clear it.
 */
package com.library.zomato.ordering.dine.checkoutCart.domain

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics5.SingleLiveEvent
import app.dine.state.CheckoutCartInteractor
import app.dine.ordering.core.cart.domain.state.DineCheckoutCartRepository as DineCartRepository
import app.dine.state.DineCartState
import app.dine.state.CheckoutPaymentHost as DinePaymentHelper
import app.dine.state.DineSubOrderState
import app.dine.state.CheckoutCartApi as WalletViewModel
import app.network.ResponseParser
import app.utils.ListUtils
import com.google.gson.JsonObject
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.BlockerData
import com.library.zomato.ordering.crystalrevolution.data.BlockerType
import com.library.zomato.ordering.data.tips.TipPopup
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartPageData
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartPageModel
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutRefreshTypes
import com.library.zomato.ordering.dine.commons.DineAddTipActionData
import com.library.zomato.ordering.dine.commons.DineRefreshCartActionData
import com.library.zomato.ordering.dine.commons.DineSelectTipActionData
import com.library.zomato.ordering.dine.commons.DineTipPillData
import com.library.zomato.ordering.dine.commons.DineTipSection
import com.library.zomato.ordering.dine.commons.anim.DineActionProgressData
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.ZDineCheckoutBillItemType1Data
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartPayOptHeader.ZDineCheckoutPayOptHeaderData
import com.library.zomato.ordering.dine.commons.snippets.popup.ZDinePopupData
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.ZDineMenuSubOrderHeaderData
import com.library.zomato.ordering.dine.commons.snippets.userItemView.ZDineUserItem
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.snippets.GenericCartButton
import java.math.BigDecimal
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own CoroutineScope, so every launch below runs in viewModelScope's job on
 * Dispatchers.Default and ends when the ViewModel is cleared.
 */
class DineCheckoutCartViewModelImpl(
    private val fetcher: WalletViewModel,
    private val repo: DineCartRepository,
    internal val paymentHelper: DinePaymentHelper
) : ViewModel(), CheckoutCartInteractor, CoroutineScope {
    /** The page's state, which the load and refresh failure handlers hand their retry to. */
    val repository: DineCartRepository get() = repo

    /**
     * Last fetched page, read for the placing-order UI, the processing text and the currentConfig
     * sent with the next fetch; it stays null until a fetch returns.
     */
    internal var cartPageData: DineCheckoutCartPageData? = null
    /**
     * First DineTipSection of the last fetched list; while it is null every tip callback does
     * nothing.
     */
    private var tipSection: DineTipSection? = null
    private val progressStartValue = 100
    /**
     * Most recent refresh coroutine, kept so that a newer refresh can cancel it; loadPage is not
     * stored here, so a refresh never cancels a full load.
     */
    private var refreshJob: Job? = null
    /**
     * Set only when the progress animation starts. It is cleared by that animation's cancel, or by
     * a payment failure, stop or blocker event. While true, handleAction, onPaymentClicked and
     * onCheckoutClicked return at once.
     */
    internal var isCheckoutInProgress = false

    /**
     * Pending key-value pairs for the next fetch, written by user callbacks and pruned by
     * fetchCartPageData; every read and write holds the map's own lock.
     */
    private val postbackParams = HashMap<String, String>()
    /**
     * Reused buffer rebuilt on every fetch; the extra capacity leaves room for the three payment
     * keys and postback entries on top of the deeplink map.
     */
    private val queryParams = HashMap<String, String>(repo.getDeeplinkQueryMap().orEmpty().size + 8)

    /**
     * A MediatorLiveData calls its source observers only while it has an active observer, so the
     * payment handlers wired in init run only while the page observes pageModel.
     */
    override val pageModel = MediatorLiveData<DineCheckoutCartPageModel>()
    override val pageHeaderLiveData = MutableLiveData<Pair<ZTextData?, ZTextData?>>()
    /**
     * One-shot events for the page, posted with postValue because most posts come from background
     * coroutines.
     */
    override val clickActionLiveData = SingleLiveEvent<ActionItemData>()
    override val popupLiveData = SingleLiveEvent<ZDinePopupData>()
    override val alertLiveData = SingleLiveEvent<AlertActionData>()
    override val bottomSheetLiveData = SingleLiveEvent<ZDineBottomSheetData>()
    override val closeCartLiveData = SingleLiveEvent<Void>()
    override val progressLiveData = SingleLiveEvent<DineActionProgressData>()
    /**
     * Owned by paymentHelper; this ViewModel only exposes it.
     */
    override val cartButtonLiveData: LiveData<GenericCartButton.CartButtonData2?> =
        paymentHelper.cartButtonLiveData()
    override val activityResultLiveData: SingleLiveEvent<Pair<Intent, Int>> =
        paymentHelper.startActivityForResultLiveData()
    override val processingTextLiveData: SingleLiveEvent<String> = SingleLiveEvent()
    override val paymentFailureLiveData = SingleLiveEvent<DineCartPaymentFailureUIData>()
    override val messageLiveData: SingleLiveEvent<String> = paymentHelper.messageLiveData()

    override val coroutineContext: CoroutineContext =
        viewModelScope.coroutineContext + Dispatchers.Default

    /**
     * Only ALERT and BOTTOM_SHEET blockers with their payload present are shown; a null blocker,
     * other types or a missing payload change nothing. It is called from the IO context during a
     * fetch, hence postValue.
     */
    private fun handleBlocker(blocker: BlockerData?) {
        blocker?.run {
            when (type) {
                BlockerType.ALERT -> {
                    alert?.let { alertLiveData.postValue(it) }
                }
                BlockerType.BOTTOM_SHEET -> {
                    bottomSheet?.let { bottomSheetLiveData.postValue(ZDineBottomSheetData.toBottomSheetData(it)) }
                }
                else -> {}
            }
        }
    }

    /**
     * Wires repo's page model and three payment streams into pageModel before attaching
     * paymentHelper to this interactor. The stop and blocker observers clear the in-progress flag
     * and post null processing text, and the blocker one also shows the blocker.
     */
    init {
        pageModel.addSource(repo.pageModel, ModelObserver(pageModel))
        pageModel.addSource(paymentHelper.paymentFailureLiveData(), PaymentCallback(this))
        pageModel.addSource(paymentHelper.paymentStoppedLiveData(), Observer<Void> {
            isCheckoutInProgress = false
            processingTextLiveData.postValue(null)
        })
        pageModel.addSource(paymentHelper.blockerLiveData(), Observer<BlockerData> { it ->
            isCheckoutInProgress = false
            processingTextLiveData.postValue(null)
            handleBlocker(it)
        })
        paymentHelper.attach(this)
    }

    /** Hands a payment failure on to the page with retry and change-method callbacks bound to this ViewModel. */
    class PaymentCallback(val viewModel: DineCheckoutCartViewModelImpl) : Observer<DineCartPaymentFailureUIData> {
        override fun onChanged(t: DineCartPaymentFailureUIData) {
            // The callbacks are stored on the failure data itself, so they must be set before it
            // is posted. Clearing the flag afterwards lets the gated actions run again.
            t.retryPaymentLambda = DineCheckoutCartViewModelImplSpecialInlinedAlsoLambda1x1(this)
            t.changePaymentMethodLambda = DineCheckoutCartViewModelImplSpecialInlinedAlsoLambda1x2(this)
            viewModel.paymentFailureLiveData.postValue(t)
            viewModel.isCheckoutInProgress = false
            viewModel.processingTextLiveData.postValue(null)
        }
    }

    /**
     * Dispatches on the action type string. A refresh action reloads the whole page for FULL_PAGE,
     * refreshes by index for INDEXED and is dropped for any other type or payload. Unknown types
     * go to clickActionLiveData for the page to handle. Callers that edit postbackParams first
     * keep those edits even when this returns early during checkout.
     */
    override fun handleAction(data: ActionItemData) {
        if (isCheckoutInProgress) return // stop any action if a payment is in progress
        when (data.actionType) {
            "dining_refresh_cart" -> {
                val refreshCartData = data.actionData as? DineRefreshCartActionData
                refreshCartData?.let {
                    if (it.refreshType == DineCheckoutRefreshTypes.FULL_PAGE) {
                        loadPage()
                    } else if (it.refreshType == DineCheckoutRefreshTypes.INDEXED) {
                        refreshCartPage(it)
                    }
                }
            }
            "dine_close_cart" -> closeCartLiveData.postValue(null)
            "alert" -> {
                val alertActionData = data.actionData as? AlertActionData
                alertActionData?.let { alertLiveData.postValue(it) }
            }
            else -> clickActionLiveData.postValue(data)
        }
    }

    /**
     * The helper always sees the result first; the cart is refreshed, with no index list, only for
     * the two listed request codes and RESULT_OK.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        launch {
            paymentHelper.handleActivityResult(requestCode, resultCode, data)
            if (requestCode == 900 ||
                requestCode == 23436
            ) {
                if (resultCode == Activity.RESULT_OK) {
                    refreshCartPage(null)
                }
            }
        }
    }

    override fun onTipAmountSelected(
        amount: BigDecimal,
        popup: TipPopup?,
        position: Int,
        isClosed: Boolean
    ) {
        // Not implemented
    }

    /**
     * Toggles the option key: a first tap stores its postback value ("" if none), and a second tap
     * before any fetch removes it. For example, tapping key "k" twice between fetches sends
     * nothing for "k". The action is then dispatched, normally as a refresh.
     */
    override fun onPayOptionSelected(
        actionItemData: ActionItemData,
        payOption: ZDineCheckoutPayOptHeaderData?
    ) {
        val refreshActionData = actionItemData.actionData as? DineRefreshCartActionData
        refreshActionData?.optionKey?.let {
            synchronized(postbackParams) {
                if (postbackParams.containsKey(it)) {
                    postbackParams.remove(it)
                } else {
                    postbackParams[it] = refreshActionData.postbackParams ?: ""
                }
            }
        }
        handleAction(actionItemData)
    }

    /**
     * Unlike onPayOptionSelected this always overwrites the key rather than toggling it; a null
     * action does nothing at all.
     */
    override fun onBillOptionToggled(
        actionItemData: ActionItemData?,
        type1: ZDineCheckoutBillItemType1Data?
    ) { // bill toggle refresh cart
        actionItemData?.let { actionData ->
            val refreshActionItemData = actionData.actionData as? DineRefreshCartActionData
            refreshActionItemData?.optionKey?.let {
                synchronized(postbackParams) {
                    postbackParams[it] = refreshActionItemData.postbackParams ?: ""
                }
            }
            handleAction(actionData)
        }
    }

    /**
     * Only expands or collapses the sub-order locally through repo; no fetch is made and a null
     * header is ignored.
     */
    override fun onSubOrderToggled(
        item: ZDineMenuSubOrderHeaderData?,
        recyclerIndex: Int,
        nextState: Boolean
    ) {
        item?.let { headerItem ->
            repo.handleActionRequest(
                DineSubOrderState.SubOrderHeaderState(
                    subHeaderData = headerItem,
                    position = recyclerIndex,
                    expanded = nextState
                )
            )
        }
    }

    /**
     * An add-tip pill adds its amount to the running tip: with currentTipAmount 20.0 and amount
     * 10.0 it becomes 30.0 and "30.0" is stored under tipParamKey. A select-tip pill stores its
     * postback value and posts its title for that position.
     */
    override fun onTipPillClicked(pillText: String, position: Int) {
        tipSection?.let { section ->
            val tipConfig = section.tipConfig
            val tipItem: DineTipPillData? = section.items?.let { ListUtils.getSafely(it, position) }
            tipItem?.tipClickAction?.actionData?.let { actionData ->
                if (actionData is DineAddTipActionData) {
                    tipConfig?.currentTipAmount =
                        (tipConfig?.currentTipAmount ?: 0.0) + (actionData.amount ?: 0.0)
                    synchronized(postbackParams) {
                        postbackParams.set(
                            tipConfig?.tipParamKey ?: "",
                            tipConfig?.currentTipAmount.toString()
                        )
                    }
                    repo.handleActionRequest(DineSubOrderState.TipConfigState(tipConfig))
                } else if (actionData is DineSelectTipActionData) {
                    synchronized(postbackParams) {
                        postbackParams.set(
                            tipConfig?.tipParamKey ?: "", actionData.postbackParams.toString()
                        )
                    }
                    repo.handleActionRequest(
                        DineSubOrderState.TitledErrorState(
                            position,
                            actionData.title
                        )
                    )
                }
            }

            // Runs for every tap while a tip section exists, even when no pill action matched; a
            // missing common action refreshes with no index list.
            refreshCartPage(section.commonTipItemTapClickAction?.actionData as? DineRefreshCartActionData)

        }
    }

    /**
     * Resets the tip to 0.0 and stores "0.0" under the tip key before requesting a refresh.
     */
    override fun onCustomTipRequested() {
        tipSection?.let {
            val tipConfig = it.tipConfig
            tipConfig?.currentTipAmount = 0.0

            synchronized(postbackParams) {
                postbackParams[tipConfig?.tipParamKey ?: ""] =
                    tipConfig?.currentTipAmount.toString()
            }
            repo.handleActionRequest(DineSubOrderState.CartEmptyState)

            refreshCartPage(it.commonTipItemTapClickAction?.actionData as? DineRefreshCartActionData)
        }
    }

    override fun onPaymentClicked() {
        if (isCheckoutInProgress) return
        launch {
            paymentHelper.onPaymentClicked()
        }
    }

    /**
     * Any other action string is ignored, as is a button with no click action.
     */
    override fun onDialogButtonTap(action: String, data: AlertActionData) {
        when (action) {
            "action_pos_button_tap" -> {
                data.postivedialogActionItem?.clickActionItemData?.let {
                    handleAction(it)
                }
            }
            "action_neg_button_tap" -> {
                data.negativedialogActionItem?.clickActionItemData?.let {
                    handleAction(it)
                }
            }
        }
    }

    /**
     * Only shows the item's popup; the action data is not used.
     */
    override fun onButtonTap(actionItemData: ActionItemData?, item: ZDineCheckoutBillItemType1Data?) {
        item?.popupData?.let {
            popupLiveData.postValue(ZDinePopupData.fromNetworkData(it))
        }
    }

    override fun onTipModeChanged(section1: Boolean, section2: Boolean) {
        // not implemented
    }

    override fun onShouldApplyAlwaysChanged(visibility: Boolean) {
        // not implemented
    }

    /**
     * With the animation, the flag is set and the payment starts only when the animation finishes;
     * cancelling it clears the flag. Without it, the payment starts at once and the flag is not
     * set here.
     */
    override fun onCheckoutClicked() {
        if (isCheckoutInProgress) return
        if (paymentHelper.isProgressAnimationEnabled()) {
            val progressData = DineActionProgressData(
                progressStartValue,
                0,
                3000,
                title = ZTextData.create(25, cartPageData?.placingOrderUIData?.title),
                cancelButton = cartPageData?.placingOrderUIData?.button,
                progressStartColor = ColorData("green", "300"),
                progressEndColor = ColorData("teal", "400"),
                animFinishLambda = {
                    processingTextLiveData.postValue(cartPageData?.paymentSdkData?.processingPaymentText ?: "")
                    paymentHelper.makePayment()
                },
                animCancelLambda = {
                    isCheckoutInProgress = false
                }
            )
            // Set before the progress event is posted, so a second checkout tap during the
            // animation is ignored.
            isCheckoutInProgress = true
            progressLiveData.postValue(progressData)
        } else {
            if (paymentHelper.shouldShowProcessingText()) {
                processingTextLiveData.postValue(cartPageData?.paymentSdkData?.processingPaymentText ?: "")
            }
            paymentHelper.makePayment()
        }
    }

    /**
     * Sends the full selection state of the option: items a (selected) and b (not) give
     * {"a":"1","b":"0"} under multiSelectKey. Items without an id are skipped. Without refresh
     * data or a pay option no entry is written, but the action is still dispatched.
     */
    override fun onUserItemSelected(
        actionItemData: ActionItemData,
        selectedItem: ZDineUserItem?,
        payOption: ZDineCheckoutPayOptHeaderData?
    ) {
        val actionItem = actionItemData.actionData as? DineRefreshCartActionData
        if (actionItem != null && payOption != null) {
            payOption.multiSelectKey?.let {
                val selectedValues = JsonObject()
                payOption.userItems?.forEach {
                    if (it.id != null) {
                        selectedValues.addProperty(it.id, if (it.isSelected) "1" else "0")
                    }
                }
                synchronized(postbackParams) {
                    postbackParams[it] = ResponseParser.gson.toJson(selectedValues)
                }
            }
        }
        handleAction(actionItemData)
    }

    /**
     * Posts the initial state before fetching; a thrown fetch goes to the attached exception
     * handler instead of a loaded state.
     */
    override fun loadPage() {
        launch(DineCheckoutCartViewModelImplLoadPageInlinedCoroutineExceptionHandlerClosure(CoroutineExceptionHandler.Key, this)) {
            repo.handleActionRequest(DineSubOrderState.Initial)
            val cartPageData = fetchCartPageData()
            repo.handleActionResult(DineCartState.LoadedState(cartPageData))
        }
    }

    /**
     * Snapshots postbackParams, builds the query and fetches on Dispatchers.IO, then updates the
     * stored page, tip section, blocker, header and payment SDK. The call throws when the SDK
     * setup fails and no blocker came back.
     */
    suspend fun fetchCartPageData(): DineCheckoutCartPageData {
        var cartPageData = DineCheckoutCartPageData()
        withContext(Dispatchers.IO) {
            val sentPostbackParams = synchronized(this@DineCheckoutCartViewModelImpl.postbackParams) {
                HashMap(this@DineCheckoutCartViewModelImpl.postbackParams)
            }
            val params = synchronized(queryParams) {
                queryParams.clear()
                queryParams.putAll(repo.getDeeplinkQueryMap().orEmpty())
                // With no selected instrument these two values are sent as the string "null", and
                // so is current_config before the first fetch.
                queryParams["payment_method_id"] =
                    paymentHelper.selectedPaymentInstrument()?.paymentMethodId.toString()
                queryParams["payment_method_type"] =
                    paymentHelper.selectedPaymentInstrument()?.paymentMethodType.toString()
                queryParams["current_config"] =
                    this@DineCheckoutCartViewModelImpl.cartPageData?.currentConfig.toString()
                // Postback entries go in last, so they override deeplink or payment keys with the
                // same name.
                queryParams.putAll(sentPostbackParams)
                HashMap(queryParams)
            }
            cartPageData = fetcher.fetchCheckoutCart(params)
            this@DineCheckoutCartViewModelImpl.cartPageData = cartPageData
            tipSection = cartPageData.cartItemsList?.filterIsInstance<DineTipSection>()?.firstOrNull()
            // Postback params are sent once. The sent ones are cleared only after fetchCheckoutCart
            // returns, so if the fetch throws they are kept and sent again on the next load or
            // refresh.
            synchronized(postbackParams) {
                // Removes only entries whose value still equals the one sent: if the user changed
                // a key during the fetch, the newer value stays for the next request.
                sentPostbackParams.forEach { (key, value) ->
                    if (postbackParams[key] == value) postbackParams.remove(key)
                }
            }
            handleBlocker(cartPageData.blockerData)
            pageHeaderLiveData.postValue(
                Pair(
                    ZTextData.create(21, cartPageData.pageHeader?.pageTitle, color = R.color.sushi_grey_400),
                    ZTextData.create(25, cartPageData.pageHeader?.pageSubtitle)
                )
            )
            // With a blocker present, a failed SDK setup does not throw, so the page data and
            // blocker still reach the page.
            val sdkReady = paymentHelper.setupPaymentSdk(cartPageData.paymentSdkData)
            if (!sdkReady && cartPageData.blockerData == null)
                throw Exception("Payment sdk setup failed")
        }
        return cartPageData
    }

    fun refreshCartPage(
        refreshActionData: DineRefreshCartActionData?
    ) {
        // An older refresh still running is cancelled with DineCheckoutCartRefreshException, so
        // normally only the newest fetch is applied. Cancellation is cooperative, so a fetch
        // already under way may still finish.
        refreshJob?.let {
            if (it.isActive)
                it.cancel(DineCheckoutCartRefreshException)
        }
        refreshJob = launch(DineCheckoutCartViewModelImplRefreshCartPageInlinedCoroutineExceptionHandlerClosure(CoroutineExceptionHandler.Key, this)) {
            paymentHelper.onCartRefresh()
            // With refresh ids, repo first gets the list of ids to update before the fetch.
            refreshActionData?.refreshIdList?.let {
                repo.handleActionRequest(
                    DineSubOrderState.IdListState(it)
                )
            }
            val cartPageData = fetchCartPageData()
            repo.handleActionResult(DineCartState.LoadedState(cartPageData))
        }
    }
}
