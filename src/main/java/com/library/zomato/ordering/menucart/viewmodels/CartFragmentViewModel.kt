/*
 * Builds the cart screen's state from a cart repository and turns user taps into repository calls
 * or one-shot events for the fragment. Each new cart value from the repository runs
 * updateCartLiveData. It refreshes the location header, checkout button and gold discount text,
 * runs queued tracking lambdas, then lays out the recycler rows section by section in the order
 * the response lists them. Checkout taps go through handleNextAction, which switches on the enum
 * ordinal and often ends in calculateCart or makeOrder. Those results come back through the
 * repository's LiveData and the observers registered in init, which starts the next rebuild.
 * pendingActions and pendingKeys are shared across these paths, and onCleared stops the
 * repository's jobs, poller and scope.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogTrackingData
import app.uikit.TrackingHelper
import app.gold.cart.sendGoldRemovedEvent
import app.gold.cart.sendGoldUnlockedEvent
import app.menu.curation.CartItemsMapper
import app.util2.CommonHelpers
import java.util.ArrayList
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import app.analytics5.ConsumableEvent
import app.analytics5.SingleLiveEvent
import app.payments.kit.PaymentKitClient
import app.lib.ui.kit.core.snippets.imagetext.type15.ImageText15Interaction
import snippet.textbutton.type2.TextButtonType2ViewHolder.Interaction as TextButtonType2Interaction
import app.cart.CartState
import app.cart.checkout.CartRvBuilder
import app.order.kit.base.common.cart.rv.CartFragmentRVInteraction
import app.cart.menu.CartProvider
import com.library.zomato.ordering.data.CartPaymentFailureData
import com.library.zomato.ordering.data.CustomCartPopupData
import com.library.zomato.ordering.data.CybeNexData
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.fetchRecommendationsBlock
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.data.cart.CartNonAvailableDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaymentMethodNotApplicableDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartSpecialInstructionsData
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.zomato.library.garsario.model.AlertData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import android.provider.Settings
import android.text.TextUtils
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.analytics5.EventObserver
import app.analytics5.ZAnalyticEvent
import app.filter.search.ContextHolder
import app.utils.CollectionUtils
import app.utils.Prefs
import app.utils.ResourceHelper
import app.analytics4.AnalyticsHelper
import app.menu.curation.CartMessageHelper
import app.menu.curation.SnippetRvConverter
import app.gold.listener.GoldActionListener
import app.location.core.LocationController
import app.search.autosuggest.mapping.SnippetRvCurator
import app.analytics.cart.CartDialogTracker
import core.app.events.logs.OrderEventTracker
import app.location.CurrencyFormatter
import app.order.sdk.core.utils.OrderTrackingUtils
import app.shared.kotlin.extensions.cart.helpers.getOrderItemCount
import app.shared.kotlin.extensions.cart.helpers.getOrderValue
import app.shared.kotlin.extensions.cart.helpers.getSafely
import app.shared.kotlin.extensions.cart.helpers.isListEmpty
import app.shared.kotlin.extensions.cart.helpers.loadCart
import app.shared.kotlin.extensions.cart.helpers.toNonNullString
import app.shared.kotlin.extensions.cart.helpers.toTrackingItem
import com.library.zomato.ordering.R
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystalrevolution.data.interactions.DeliveryInstructionAction
import com.library.zomato.ordering.data.CartSections
import com.library.zomato.ordering.data.PromoHeaderDataWrapper
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.data.OrderGoldStateData
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.repo.CartPageLoadCallType
import com.library.zomato.ordering.menucart.repo.OrderCustomErrorCodes
import com.library.zomato.ordering.menucart.rv.data.cart.CartApplyPromoData
import com.library.zomato.ordering.menucart.rv.data.cart.CartExtraData
import com.library.zomato.ordering.menucart.rv.data.cart.CartInfoTextData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaddingData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoAppliedData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoErrorData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRestaurantData
import com.library.zomato.ordering.menucart.rv.data.cart.DELIVERY_FEATURE_SNIPPET_TYPE
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.android.tour.models.TourData
import com.zomato.ui.android.tour.models.TourType
import com.zomato.ui.lib.data.text.TextData
import com.library.zomato.ordering.crystalrevolution.data.InstructionBottomSheetType
import com.library.zomato.ordering.crystalrevolution.data.InstructionsDataSource
import com.library.zomato.ordering.crystalrevolution.data.InstructionsDataWrapper
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.data.PromoCodeData
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.data.kyc.OpenKycFlowActionData
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.useraddress.PredictedAddressClickActionData
import com.library.zomato.ordering.menucart.repo.OrderStates
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogData
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import app.cart.tracking.ActionCallback
import app.location.AnalyticsTracker
import app.location.GiftingContextHolder
import app.location.LocationAnalytics
import app.location.core.SessionIdHolder
import app.utils.ResourceUtils
import app.analytics.AnalyticsTracker as EventLogger
import snippet.textbutton.type2.TextButtonType2ViewHolder
import f.j.b.f.h.a.um
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import java.util.HashSet
import android.os.Bundle
import app.cart.menu.CartDataSource
import app.cart.tracking.MenuAnalyticsTracker
import app.location.TrackingDispatcher
import app.analytics5.CleverTapTracker
import app.ui.kit.base.organisms.snippets.common.listener.Interaction
import f.b.b.a.tracking.TrackingHolder
import app.spans.RichTextFormatter
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.pro.ProOrderBuyProResult
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.models.PromoActivityIntentModel
import com.library.zomato.ordering.newpromos.view.model.OpenPromoPageData
import com.library.zomato.ordering.orderForSomeOne.view.ObriRaActivity
import com.zomato.commons.common.CleverTapEvent
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.OtofToggleData
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZIconData
import com.zomato.ui.lib.data.text.ZTextData
import com.library.zomato.ordering.data.PopupObject
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ZImageTextSnippetType15.Interaction as ImageTextType15Interaction
import app.cart.checkout2.CartActionHandler
import app.cart.gold.CartClickListener
import app.payments.common.PaymentUtils as AmountUtils
import app.analytics2.AnalyticsEvent
import app.gold.cart.CyraTixCalculator
import app.menu.curation.CartUtils
import app.network.ResponseParser
import com.library.zomato.ordering.location.search.ResultType
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.menucart.datafetcher.CartItemForRequest
import com.library.zomato.ordering.menucart.models.OrderItemTrackData
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import app.payments.common.PaymentsSDK
import ui.restaurant.listeners.SnippetClickListener
import ui.snippet.imagetext.type15.Interaction as V2ImageTextType15Interaction
import app.gold.cart.OfferAmountCalculator
import app.location.PeriodicTaskScheduler
import com.library.zomato.ordering.data.ErrorData
import com.library.zomato.ordering.data.NonAvailableOrderItem
import com.library.zomato.ordering.data.ZCreditActionData
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.zomato.commons.network.Resource
import kotlinx.coroutines.cancel
import androidx.lifecycle.ViewModelProvider.NewInstanceFactory

/**
 * Besides holding screen state, the view model is the click listener for gold actions and several
 * snippet types, so rows built by the list builder call back into it. LeakingThis is suppressed
 * because this open class hands itself to observers and to the list builder's provider while its
 * own property initializers are still running. Property order matters for the same reason:
 * cartRepo must be set before every field that reads its LiveData.
 */
@Suppress("LeakingThis")
open class CartFragmentViewModel(
    var cartMode: CartMode,
    var paymentSDKClient: PaymentKitClient,
    val sharedModel: CartProvider
) : ViewModel(),
    CartFragmentRVInteraction,
    TextButtonType2Interaction,
    ImageText15Interaction,
    GoldActionListener,
    Interaction,
    V2ImageTextType15Interaction {

    /*****************************
     *      Dependencies
     *****************************/

    var paymentKitClient: PaymentKitClient? = null

    /**
     * Starts as the shared model from the constructor; syncRepo replaces it with the repository's
     * shared model each time new cart data arrives.
     */
    var cartInteractor: CartProvider = sharedModel

    /** Whether the cart opened expanded; the fragment sets it from its arguments. */
    var isExpanded = true

    /**
     * Set while a scheduled-time selection has been cancelled, so the scheduling header does not
     * play its checkbox animation; cleared when the animation ends.
     */
    var isCalendarCancel = false
    /**
     * Client that launchPaymentMethodPicker uses to build the payment options intent; it starts as
     * the constructor's client and syncRepo later points it at the repository's client.
     */
    var cartActions: PaymentKitClient = paymentSDKClient

    /**
     * Created once per view model with viewModelScope, so the repository's coroutines are bound to
     * this view model's life. Property initializers run in declaration order, so every field below
     * that reads cartRepo relies on this one being set first.
     */
    val cartRepo = CartRepoImpl(
        cartMode,
        paymentSDKClient,
        sharedModel,
        viewModelScope
    )

    /**
     * Set to null, together with dismissSignal and emptyCartSignal, when the cart mode changes
     * while the cart holds no items, as the init block shows.
     */
    val refreshSignal = SingleLiveEvent<Void>()

    val dismissSignal = SingleLiveEvent<Void>()

    /**
     * updateCartLocation posts a non-null value to at most one of cartLocation and cartHeader and
     * null to the other, so the screen shows either the response's location card or the locally
     * built address header.
     */
    open val cartLocation = MutableLiveData<CartLocationData?>()

    open val cartHeader: MutableLiveData<CartHeaderData> = MutableLiveData()

    /**
     * Rebuilt by buildCheckoutButton on each cart update. updateCartLiveData also reads the action
     * of the button stored here to decide whether to retry placing the order by itself.
     */
    open val cartButton: MutableLiveData<NewCartButton.CartButtonData> = MutableLiveData()

    /**
     * Navigation requests for the fragment, each an action type with an optional argument bundle.
     * actionHandler's provider reads the action type of the value held here when asked, not a copy
     * taken at construction.
     */
    open val nextAction: MutableLiveData<CartNextActionData> = MutableLiveData()

    /**
     * Posted with a search screen configuration whenever an address has to be picked, added,
     * changed or pinned.
     */
    val locationSearchEvent = MutableLiveData<ConsumableEvent<LocationSearchActivityStarterConfig>>()

    val billItemPopupEvent = MutableLiveData<ConsumableEvent<CartBillItemPopupData>>()

    /**
     * Receives one row at a time from updateFreebieSteppers so a single item row can be redrawn
     * without rebuilding the list.
     */
    val cartItemsLiveData = MutableLiveData<ConsumableEvent<CartOrderItemData>>()

    val closeEvent = MutableLiveData<ConsumableEvent<Void?>>()

    val checkoutSnapshot = MutableLiveData<ConsumableEvent<Triple<ArrayList<CartOrderItemData>, CartSpecialInstructionsData?, CartBillItemData?>>>()

    val messageEvent = MutableLiveData<ConsumableEvent<String>>()

    val goldCard = SingleLiveEvent<GoldCardRVData>()

    val linkEvent = MutableLiveData<ConsumableEvent<Uri>>()

    /**
     * The repository's own retry event object, exposed under this name.
     */
    val retrySignal: SingleLiveEvent<Void> = cartRepo.retryEvent

    /**
     * Filled for make-order response code 2 with the restaurant id and the server message.
     */
    val pairLiveData = MutableLiveData<ConsumableEvent<Pair<Int, String>>>()

    /**
     * The first value is true with the failure details after a failed payment. It is false with
     * null to clear that view, as on instrument selection or when the cart mode changes with an
     * empty cart.
     */
    val paymentFailureEvent = MutableLiveData<ConsumableEvent<Pair<Boolean, CartPaymentFailureData?>>>()

    val emptyCartSignal = SingleLiveEvent<Void>()

    /**
     * Gold actions with the restaurant id and the SDK readiness flag, filled by postGoldAction and
     * by the GoldActionData overload of onGoldActionButtonClicked.
     */
    val goldActionEvent = MutableLiveData<ConsumableEvent<GoldActionWithTrackingData>>()

    /**
     * Carries the CartState object itself; case 17 of handleNextAction fills its shared fields
     * before setting this value, so the observer reads the current dialog data.
     */
    val cancelDialogLiveData: MutableLiveData<ConsumableEvent<CartState>> = MutableLiveData()

    val goldPlanEvent = MutableLiveData<ConsumableEvent<GoldPlanBottomSheetFragment.InitModel>>()

    val customPopup: SingleLiveEvent<CustomCartPopupData> = SingleLiveEvent()

    val cybeNex: MutableLiveData<CybeNexData> = MutableLiveData()

    val paymentMethodNotApplicableEvent = SingleLiveEvent<CartPaymentMethodNotApplicableDialogData>()

    /**
     * Intent and request code pairs for the fragment to launch. The repository's intent results
     * are forwarded here in init, and launchPaymentMethodPicker posts here with codes 900 or 901.
     */
    open val activityResult = MediatorLiveData<Pair<Intent, Int>>()

    val goldElement = MutableLiveData<GoldElementData>()

    /**
     * Gets the repository's success actions through handleActionItem, which also posts here any
     * action item whose data type no branch of its own handles.
     */
    open val actionItem = MediatorLiveData<ActionItemData>()

    val tooltipAction = SingleLiveEvent<TooltipActionData>()

    val itemsLiveData = MediatorLiveData<LiveData<List<UniversalRvData>>>()

    /**
     * The first entry of the response's header list converted for the summary header, or null when
     * getSafely gives no entry or the list is missing.
     */
    val summaryHeader = MutableLiveData<CartHeaderData>()

    val scheduleSelectorEvent = MutableLiveData<Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.ButtonClickListener>>()

    val deeplinkEvent = MutableLiveData<ConsumableEvent<DeeplinkActionData>>()

    var isPriceChanged = false

    var isSubmitting = false

    var hasPendingUpdate = false

    protected var isInitialized = false

    protected var isRefreshPending = false

    protected var isUserActionPending = false

    /**
     * Ids already used for a super add-on impression. trackSuperAddonImpression checks and fills
     * it and onCleared empties it, so each id is sent once for the life of the view model.
     */
    protected val pendingKeys = HashSet<String>()

    /**
     * Tracking lambdas queued by trackSuperAddonAddedOrRemoved. updateCartLiveData runs and clears
     * them when the next cart data arrives, so they report the totals after the change. Each add
     * creates a new lambda object, so repeated taps queue separate events in this set.
     */
    protected val pendingActions = HashSet<(() -> Unit)>()

    val pageSource = "cart"


    /**
     * addItemToCart stamps this value as the item's current source when the add comes from the
     * recommendation rail, and pageSource otherwise.
     */
    var pageTag: String = "cart_addon"

    /**
     * Builds the recycler rows from repository data. Its NextActionProvider reads nextAction's
     * value each time it is asked, so the builder works from the latest stored navigation action.
     */
    val actionHandler: CartRvBuilder = CartRvBuilder(cartRepo, object : CartRvBuilder.NextActionProvider {
        override fun getNextAction(): NextActionType? {
            return nextAction.value?.nextActionType
        }
    })

    /**
     * Maps each single-item update from the repository into one row event, so one cart line can
     * change without rebuilding the whole list.
     */
    val orderItemLiveData: LiveData<ConsumableEvent<CartOrderItemData?>> =
        Transformations.map(cartRepo.updateCartItemLD) {
            val obj = actionHandler.createCartOrderItem(it, cartRepo)
            ConsumableEvent(obj)
        }

    /**
     * Transformations.map observes the repository only while this LiveData has an active observer,
     * so all the work below, including the auto retry and the validation tracking, runs only while
     * the fragment watches it. The result pairs an optional tour with the built rows and the raw
     * cart data.
     */
    val updateCartLiveData: LiveData<UpdateCartData> = Transformations.map(cartRepo.cartDataLiveData) { cartData ->
        syncRepo(cartRepo)
        // Location header, checkout button and gold discount are rebuilt before the rows, since
        // they read the repository state that came with this cart data.
        updateCartLocation(cartRepo)
        buildCheckoutButton()
        updateGoldSaltDiscount()

        val cartHeaderData = cartData.cartHeaderData
        val headerItem = if (cartHeaderData != null) getSafely(cartHeaderData, 0) else null
        if (headerItem != null) {
            summaryHeader.postValue(CartMessageHelper.buildCartHeader(headerItem))
        } else {
            summaryHeader.postValue(null)
        }

        // Deferred tracking runs here, once the repository holds the new cart, and the set is
        // cleared afterwards so each queued lambda runs once.
        pendingActions.forEach { it.invoke() }
        pendingActions.clear()

        val recommendationsData = sharedModel.recommendedData

        // Rows accumulate in the order of cartData.sections. Most sections end by making sure a
        // separator trails them. Some add a colored separator when the last row is not a
        // separator; others add a blank separator after each of their rows and then swap the
        // trailing one for a colored separator. The checks compare the exact class with
        // SeparatorItemData, so an instance of a subclass does not count.
        val dataList = ArrayList<UniversalRvData>()
        cartData.sections.forEach { cartSectionCode ->
            when (cartSectionCode) {
                CartSections.CART_ITEM.value -> {
                    val goldPlanSnippet = cartData.goldPlanData?.data
                    val menu = if (goldPlanSnippet != null)
                        SnippetRvConverter.convertSnippetList(listOf(goldPlanSnippet))
                    else null
                    // A showAboveDishes of 1 places the gold plan snippet before the dishes; any
                    // other value, null included, places it after them. For example 0 gives
                    // dishes, plan snippet, then recommendations.
                    val snippetPlacementInCart =
                        cartData.goldPlanData?.showAboveDishes
                    if (snippetPlacementInCart == 1)
                        menu?.also(dataList::addAll)
                    actionHandler.addCartItems(
                        cartData.cart,
                        dataList
                    )
                    if (snippetPlacementInCart != 1)
                        menu?.also(dataList::addAll)
                    // Recommendations follow the dishes and any gold plan snippet, and come before
                    // instructions and restaurant info within this section.
                    actionHandler.addRecommendations(
                        recommendationsData,
                        dataList
                    )
                    with(cartData) {
                        // The instructions row is added only when the builder returns one for this
                        // data.
                        if (specialInstructions != null) {
                            val data =
                                actionHandler.createSpecialInstructions(
                                    specialInstructions!!,
                                    specialInstruction
                                )
                            if (data != null)
                                dataList.add(data)
                        }
                        // A blank separator goes before the restaurant info row to set it apart
                        // from the rows above.
                        cartResInfoData?.run {
                            dataList.add(actionHandler.createBlankSeparator())
                            dataList.add(CartRestaurantData(this))
                        }

                        // The bill summary is inserted at indices 0 to 2 of the whole list, not
                        // after this section's rows, so it sits above everything built so far. For
                        // example [A, B] becomes [padding, bill, padding, A, B].
                        if (billSummaryItem != null) {
                            dataList.add(0, CartPaddingData())
                            dataList.add(1, actionHandler.createBillItem(billSummaryItem!!, true))
                            dataList.add(2, CartPaddingData())
                        }
                        if (!isListEmpty(dataList) &&
                            dataList.lastOrNull()?.javaClass != SeparatorItemData::class.java
                        )
                            dataList.add(actionHandler.createColoredSeparator())
                    }
                }
                // Both delivery feature sections build the same row type and differ only in the
                // feature type constant passed last. A missing shouldAnimateCheckbox counts as
                // true, so the checkbox animates unless the response turns it off.
                CartSections.ON_TIME_OR_FREE.value -> {

                    with(cartData) {
                        // return@with leaves only the with block, so the trailing separator check
                        // after it still runs when there is no on-time-or-free data.
                        val onTimeOrFree = onTimeOrFree ?: return@with

                        val snippet = CartOnTimeOrFreeData(
                            onTimeOrFree.title,
                            onTimeOrFree.subtitle,
                            onTimeOrFree.rightLabel,
                            onTimeOrFree.image,
                            onTimeOrFree.button,
                            onTimeOrFree.checkBoxSelected,
                            onTimeOrFree.cost,
                            onTimeOrFree.itemName,
                            onTimeOrFree.type,
                            onTimeOrFree.bgColor,
                            onTimeOrFree.topTag,
                            onTimeOrFree.bottomContainer,
                            true,
                            onTimeOrFree.applyPopupObj,
                            false,
                            onTimeOrFree.shouldAnimateCheckbox ?: true,
                            DELIVERY_FEATURE_SNIPPET_TYPE.OTOF
                        )
                        dataList.add(snippet)

                        // When the item three places from the end is a cart extra, the separator
                        // before the new snippet is replaced with a blank one.
                        if (dataList.size > 3) {
                            // Worked through: with [..., extra, separator, snippet] the extra is
                            // at size-3 and the separator at size-2. After removeAt the size drops
                            // by one, so add(size - 1, ...) puts the blank separator just before
                            // the snippet, giving [..., extra, blank, snippet]. The extra is
                            // recognised by a type equal to the builder's extraDataKey, which the
                            // EXTRAS section gives its rows.
                            val maybeCartExtraData = dataList[dataList.size - 3]
                            val cartExtraData = maybeCartExtraData as? CartExtraData

                            val isCartExtraData =
                                cartExtraData?.type ==
                                        actionHandler.extraDataKey
                            if (isCartExtraData
                            ) {
                                val isSecondLastItemSeparator =
                                    dataList[dataList.size - 2]?.javaClass == SeparatorItemData::class.java

                                if (isSecondLastItemSeparator)
                                    with(dataList) {
                                        removeAt(size - 2)
                                        add(size - 1,
                                            actionHandler.createBlankSeparator()
                                        )
                                    }
                            }
                        }
                    }
                    if (!isListEmpty(dataList) &&
                        dataList.lastOrNull()?.javaClass != SeparatorItemData::class.java
                    )
                        dataList.add(actionHandler.createColoredSeparator())

                }
                CartSections.PRIOITY_DELIVERY.value -> {

                    with(cartData) {

                        // Same row and the same extras rule as the on-time-or-free section, with
                        // the priority delivery type; a null priority delivery adds no row but
                        // still gets the separator check below.
                        priorityDelivey?.let {
                            val snippet = CartOnTimeOrFreeData(
                                it.title,
                                it.subtitle,
                                it.rightLabel,
                                it.image,
                                it.button,
                                it.checkBoxSelected,
                                it.cost,
                                it.itemName,
                                it.type,
                                it.bgColor,
                                it.topTag,
                                it.bottomContainer,
                                true,
                                it.applyPopupObj,
                                false,
                                it.shouldAnimateCheckbox ?: true,
                                DELIVERY_FEATURE_SNIPPET_TYPE.PRIORIY_DELIVERY
                            )
                            dataList.add(snippet)

                            // When the item three places from the end is a cart extra, the separator
                            // before the new snippet is replaced with a blank one.
                            if (dataList.size > 3) {
                                val maybeCartExtraData = dataList[dataList.size - 3]
                                val cartExtraData = maybeCartExtraData as? CartExtraData

                                val isCartExtraData =
                                    cartExtraData?.type ==
                                            actionHandler.extraDataKey
                                if (isCartExtraData
                                ) {
                                    val isSecondLastItemSeparator =
                                        dataList[dataList.size - 2]?.javaClass == SeparatorItemData::class.java

                                    if (isSecondLastItemSeparator)
                                        with(dataList) {
                                            removeAt(size - 2)
                                            add(size - 1,
                                                actionHandler.createBlankSeparator()
                                            )
                                        }
                                }
                            }
                        }
                    }
                    if (!isListEmpty(dataList) &&
                        dataList.lastOrNull()?.javaClass != SeparatorItemData::class.java
                    )
                        dataList.add(actionHandler.createColoredSeparator())

                }
                CartSections.GOLD.value -> {
                    val goldData: OrderGoldStateData? =
                        actionHandler.getGoldStateData()
                    // The gold card and a blank separator are added only when the gold state
                    // carries card data. The trailing separator is then swapped for a colored one;
                    // if nothing was added but the previous section ended in a separator, that
                    // separator is replaced rather than duplicated.
                    if (goldData?.stateData?.cardData != null) {
                        dataList.add(actionHandler.createGoldCardData(goldData))
                        dataList.add(actionHandler.createBlankSeparator())
                    }

                    if (
                        !isListEmpty(dataList) &&
                        dataList.lastOrNull()?.javaClass == SeparatorItemData::class.java
                    ) {
                        with(dataList) {
                            removeLast()
                            add(actionHandler.createColoredSeparator())
                        }
                    }
                }
                CartSections.PROMO.value -> {
                    val promoCodeLegacyProvider = cartData.promoCodeLegacyData
                    promoCodeLegacyProvider?.also {
                        // Promo rows depend on the state string: "applied" and "error" get their
                        // own row types, while "apply", "login" and any other non-empty state get
                        // the apply row. An empty or null state adds no legacy promo row.
                        if (!TextUtils.isEmpty(it.state)) {
                            val stateData = promoCodeLegacyProvider.state
                            when {
                                stateData == "apply" -> {
                                    dataList.add(
                                        CartApplyPromoData(
                                            it.title,
                                            it.applyPopupObj, it.state, it.clickAction
                                        )
                                    )
                                }
                                stateData == "applied" -> {
                                    dataList.add(
                                        CartPromoAppliedData(
                                            it.title,
                                            it.subtitle,
                                            it.rightButton,
                                            it.rightTitle,
                                            it.removePopupObj,
                                            it.state
                                        )
                                    )
                                }
                                stateData == "error" -> {
                                    dataList.add(
                                        CartPromoErrorData(
                                            it.title,
                                            it.subtitle,
                                            it.bottomButton,
                                            it.state
                                        )
                                    )
                                }
                                stateData == "login" -> {
                                    dataList.add(
                                        CartApplyPromoData(
                                            it.title,
                                            it.applyPopupObj, it.state, it.clickAction
                                        )
                                    )
                                }
                                else -> {
                                    dataList.add(
                                        CartApplyPromoData(
                                            it.title,
                                            it.applyPopupObj, it.state, it.clickAction
                                        )
                                    )
                                }
                            }
                        }
                    }
                    val promoCodeSnippetData = cartData.promoCodeOfferSnippetData
                    promoCodeSnippetData?.apply {

                        header?.also {
                            dataList.add(
                                PromoHeaderDataWrapper(
                                    it,
                                    bgColor
                                )
                            )
                        }

                        // Each offer item is given the section's background color on the item
                        // object itself, then followed by a blank separator.
                        items?.forEachIndexed { _, item ->
                            item.bgColor = bgColor
                            dataList.add(item)
                            dataList.add(actionHandler.createBlankSeparator())
                        }
                    }
                    if (
                        !isListEmpty(dataList) &&
                        dataList.lastOrNull()?.javaClass == SeparatorItemData::class.java
                    )
                        with(dataList) {
                            removeLast()
                            add(actionHandler.createColoredSeparator())
                        }
                }
                CartSections.BILL_SUMMARY.value -> {
                    // Bill rows, with their popups for charges, cancellation and subtotal, are
                    // appended only when billItems is present; the blank separator after them
                    // becomes colored below.
                    cartData.billItems?.apply {
                        val subtotal = cartData.subtotal

                        actionHandler.addBillItems(
                            this, cartData.popUpItems,
                            cartData.cancellationPopUpItems, cartData.subtotalSummaryPopupItems, dataList
                        )
                        dataList.add(actionHandler.createBlankSeparator())

                    }
                    if (
                        !isListEmpty(dataList) &&
                        dataList.lastOrNull()?.javaClass == SeparatorItemData::class.java
                    )
                        with(dataList) {
                            removeLast()
                            add(actionHandler.createColoredSeparator())
                        }
                }
                CartSections.TIP.value -> {
                    // A tip row needs both the tip section data and a tip amount on the
                    // repository; the amount is converted to Double for the row. Without either of
                    // them no row is added.
                    cartData.runnrTip?.also { runnrTip ->
                        cartRepo.runnrTipAmount?.also { runnrTipAmount ->
                            dataList.add(
                                CartRvBuilder.createTip(runnrTip, runnrTipAmount.toDouble(), false)
                            )
                            dataList.add(actionHandler.createBlankSeparator())
                        }
                    }
                    if (
                        !isListEmpty(dataList) &&
                        dataList.lastOrNull()?.javaClass == SeparatorItemData::class.java
                    )
                        with(dataList) {
                            removeLast()
                            add(actionHandler.createColoredSeparator())
                        }
                }
                CartSections.ITEMS_BOTTOM_SNIPPETS.value -> {
                    // Each bottom snippet is followed by a blank separator, and the last of these
                    // is swapped for a colored separator.
                    cartData.cartItemBottomSectionInfo?.apply {
                        for (item in this) {
                            dataList.add(item)
                            dataList.add(actionHandler.createBlankSeparator())
                        }
                    }
                    if (
                        !isListEmpty(dataList) &&
                        dataList.lastOrNull()?.javaClass == SeparatorItemData::class.java
                    )
                        with(dataList) {
                            removeLast()
                            add(actionHandler.createColoredSeparator())
                        }
                }
                CartSections.GIFTING_DATA.value -> {
                    cartData.giftingData?.apply {
                        dataList.add(this)
                        // When user info sits three from the end, as [..., user info, separator,
                        // gift], the separator between them is replaced by a blank one, with the
                        // same index steps as the extras rule. That holds for example when
                        // USER_DETAILS comes just before GIFTING_DATA in the section order.
                        if (
                            dataList.size > 3 &&
                            dataList[dataList.size - 3] is CartUserInfoData
                        ) {
                            val isSecondLastItemSeparator =
                                dataList[dataList.size - 2]?.javaClass == SeparatorItemData::class.java

                            if (isSecondLastItemSeparator)
                                with(dataList) {
                                    removeAt(size - 2)
                                    add(size - 1,
                                        actionHandler.createBlankSeparator()
                                    )
                                }
                        }

                    }
                    if (
                        !isListEmpty(dataList) &&
                        dataList.lastOrNull()?.javaClass != SeparatorItemData::class.java
                    )
                        dataList.add(actionHandler.createColoredSeparator())
                }
                CartSections.USER_DETAILS.value -> {
                    // User details are left out while actionHandler's interactor reports the
                    // new-user flow as the next action. A user info row also needs a title or a
                    // subtitle; return@apply skips the add otherwise.
                    if (actionHandler.interactor.getNextAction() != NextActionType.OPEN_NEW_USER_FLOW) {
                        cartData.cartUserInfoData?.apply {
                            dataList.add(takeIf { title != null || subtitle != null } ?: return@apply)
                        }
                    }
                    if (
                        !isListEmpty(dataList) &&
                        dataList.lastOrNull()?.javaClass != SeparatorItemData::class.java
                    )
                        dataList.add(actionHandler.createColoredSeparator())
                }
                CartSections.DELIVERY_INSTRUCTION.value -> {
                    // The section-level postback parameters are copied into the action data of
                    // both buttons, so whichever button is tapped carries them; handleActionItem
                    // later puts them in the instruction bundle.
                    cartData.deliveryInstruction?.apply {
                        (topRightButton?.clickAction?.actionData as? DeliveryInstructionAction)?.deliveryInstructionPostBackParams =
                            deliveryInstructionPostBackParams

                        (bottomButton?.clickAction?.actionData as? DeliveryInstructionAction)?.deliveryInstructionPostBackParams =
                            deliveryInstructionPostBackParams

                        dataList.add(this)
                    }

                    if (
                        !isListEmpty(dataList) &&
                        dataList.lastOrNull()?.javaClass != SeparatorItemData::class.java
                    )
                        dataList.add(actionHandler.createColoredSeparator())
                }
                CartSections.INFO.value -> {
                    // Each info entry becomes one text row that keeps the entry itself as its info
                    // data.
                    cartData.cartInfoText?.also {
                        it.forEach {
                            dataList.add(CartInfoTextData(it.title, infoData = it))
                        }

                    }

                    if (
                        !isListEmpty(dataList) &&
                        dataList.lastOrNull()?.javaClass != SeparatorItemData::class.java
                    )
                        dataList.add(actionHandler.createColoredSeparator())
                }
                CartSections.EXTRAS.value -> {
                    cartData.extras?.apply {
                        // Each extra row takes its current value from extraHashMap by extra id and
                        // is tagged with extraDataKey, which the delivery feature sections use to
                        // recognise it. A blank separator follows even when the extras list is
                        // empty, and it is then swapped for a colored one.
                        val hashMap = cartData.extraHashMap

                        if (!CollectionUtils.isNullOrEmpty(this)) {
                            for (extra in this) {
                                dataList.add(
                                    CartExtraData(
                                        extra.extraId, extra.title,
                                        extra.subtitle, hashMap.get(extra.extraId),
                                        actionHandler.extraDataKey
                                    )
                                )
                            }
                        }
                        dataList.add(actionHandler.createBlankSeparator())
                    }
                    if (
                        !isListEmpty(dataList) &&
                        dataList.lastOrNull()?.javaClass == SeparatorItemData::class.java
                    )
                        with(dataList) {
                            removeLast()
                            add(actionHandler.createColoredSeparator())
                        }
                }
                CartSections.CREDITS.value -> {
                    cartData.zCreditsData?.also {
                        dataList.add(it)
                    }
                    if (
                        !isListEmpty(dataList) &&
                        dataList.lastOrNull()?.javaClass != SeparatorItemData::class.java
                    )
                        dataList.add(actionHandler.createColoredSeparator())
                }
                else -> {

                    // Unknown section codes are matched against positional snippets by id, so the
                    // response can place any snippet at any point of its order; a code that
                    // matches no snippet adds nothing.
                    val snippets = cartData.cartPositionalSnippets
                    snippets?.forEach { snippetResponseData ->
                        if (snippetResponseData?.id == cartSectionCode)
                            dataList.addAll(
                                SnippetRvCurator.curateSnippets(
                                    listOf(snippetResponseData)
                                )
                            )
                    }
                }
            }
        }
        // A separator left trailing by the last section is dropped, so the list does not end in
        // one.
        if (
            !isListEmpty(dataList) &&
            dataList.lastOrNull()?.javaClass == SeparatorItemData::class.java
        )
            dataList.removeLast()
        // The first matching case wins, so at most one tour is chosen per rebuild: priority
        // delivery, then on-time-or-free, then delivery instruction, then user info. The two
        // checkbox tours need a response code of null or 0, a shouldDisableTour of exactly false
        // (null does not qualify), a "checkbox" type and an unset preference flag.
        val tourData =
            when {
                (cartData.code == null || cartData.code == 0) &&
                        cartData.priorityDelivey !=
                        null && cartData.priorityDelivey?.shouldDisableTour == false &&
                        cartData.priorityDelivey?.type == "checkbox" && !Prefs.getBoolean(
                    "priority_delivery_tour_shown",
                    false
                ) ->
                    TourData().apply {
                        id = TourType.PRIORITY_DELIVERY_TOUR
                        title = TextData(ResourceHelper.getString(R.string.priority_delivery_tour_title))
                        subtitle1 =
                            TextData(ResourceHelper.getString(R.string.priority_delivery_tour_subtitle))
                    }

                (cartData.code == null || cartData.code == 0) &&
                        cartData.onTimeOrFree !=
                        null && cartData.onTimeOrFree?.shouldDisableTour == false &&
                        cartData.onTimeOrFree?.type == "checkbox" && !Prefs.getBoolean(
                    "otof_intro_tour_shown",
                    false
                ) ->
                    TourData().apply {
                        id = TourType.OTOF_TOUR
                        title = TextData(ResourceHelper.getString(R.string.otof_tour_title))
                        subtitle1 =
                            TextData(ResourceHelper.getString(R.string.otof_tour_subtitle))
                    }
                // Tours supplied in the response are used as given, as long as their preference
                // flag is unset.
                cartData.deliveryInstruction?.tourData != null &&
                        !Prefs.getBoolean(
                            "delivery_instruction_intro_tour_shown",
                            false
                        ) ->
                    cartData.deliveryInstruction?.tourData

                cartData.cartUserInfoData?.tourData != null &&
                        !Prefs.getBoolean(
                            "ofse_intro_tour_shown",
                            false
                        ) &&
                        cartData.cartUserInfoData?.let {
                            true
                        } ?: false ->
                    cartData.cartUserInfoData?.tourData

                else -> null
            }

        val pair = Pair(
            tourData,
            dataList
        )
        val cartButtonNetworkData = cartData.checkoutButtonData
        val rightButtonData = cartButtonNetworkData?.rightButtonData
        val isRightButtonDisabled = rightButtonData?.isDisabled == true
        // Auto retry: RETRY_PLACE_ORDER is dispatched only when the right button is enabled, no
        // popup is present, the stored button's action is PLACE_ORDER or
        // SHOW_CANCEL_AND_PLACE_ORDER, and the response asks to proceed to auto payment. If any
        // check fails the result is false and nothing is dispatched.
        val shouldAutoRetryIfPaymentMethodFailed =
            if (
                isRightButtonDisabled ||
                cartData.isPopupPresent ||
                cartButton.value?.nextActionType == null ||
                !listOf(
                    NextActionType.SHOW_CANCEL_AND_PLACE_ORDER,
                    NextActionType.PLACE_ORDER
                ).contains(cartButton.value?.nextActionType) ||
                !cartData.shouldProceedToAutoPayment
            )
                false
            else
                cartButton.value?.nextActionType?.let {
                    handleNextAction(
                        NextActionType.RETRY_PLACE_ORDER
                    )
                    true
                } ?: false
        // Without an auto retry, a raised payment-method-not-applicable flag is lowered, which in
        // turn feeds bottomViewVisibility.
        if (!shouldAutoRetryIfPaymentMethodFailed && cartRepo.isPaymentMethodNotApplicable.value == true)
            cartRepo.isPaymentMethodNotApplicable.postValue(false)

        // isCartUpdating is set by onPaymentInstrumentSelected for forced changes and cleared
        // here, so the validation status is tracked once per such change. A missing code is sent
        // as "0" and a missing message as "".
        if (isCartUpdating) {
            isCartUpdating = false
            val shouldProceedToAutoPayment =
                cartData.shouldProceedToAutoPayment
            val cartStatusResponseCode =
                cartData.code ?: 0
            val cartStatusResponseMessage =
                cartData.message ?: ""
            CartDialogTracker.trackEvent(
                "O2BackendCartValidationStatus",
                shouldProceedToAutoPayment.toString(),
                cartStatusResponseCode.toString(),
                cartStatusResponseMessage,
                cartRepo.paymentDataProvider.selectedPaymentType,
                cartRepo.paymentDataProvider.paymentMethodId,
                shouldAutoRetryIfPaymentMethodFailed.toString(),
                isPickup = isPickupFlow(cartRepo)
            )
        }
        UpdateCartData(pair.first, pair.second, cartData)
    }

    val isLoading = MediatorLiveData<Boolean>()

    val errorState = MediatorLiveData<Boolean>()

    val alertData = MediatorLiveData<AlertData>()

    val rvItemsEvent = MediatorLiveData<ConsumableEvent<List<UniversalRvData>>>()

    val rvItemsSource = MediatorLiveData<LiveData<List<UniversalRvData>>>()

    lateinit var loaderVisibility: LiveData<Boolean>

    lateinit var errorVisibility: LiveData<Boolean>

    lateinit var contentVisibility: LiveData<Boolean>

    val itemTextEvent = MutableLiveData<ConsumableEvent<Triple<Int, String, String>>>()

    val cartDialogEvent: LiveData<ConsumableEvent<CartDialogData>> =
        Transformations.map(cartRepo.cartDialogSource) { CloseCartDialogMapper.INSTANCE.apply(it) as ConsumableEvent<CartDialogData> }

    val toastMessage = MediatorLiveData<ConsumableEvent<String>>()

    val dialogData = MediatorLiveData<ConsumableEvent<CartDialogData>>()

    lateinit var cartCount: MediatorLiveData<Int>

    lateinit var nonAvailableDialog: LiveData<ConsumableEvent<CartNonAvailableDialogData>>

    val clearEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    val onlineOrderEvent = MutableLiveData<ConsumableEvent<MakeOnlineOrderResponse>>()

    /**
     * Feeds the loader and events from make-online-order network states: loading shows the loader,
     * while error and success hide it.
     */
    protected val onlineOrderResource: Observer<NetworkResource<MakeOnlineOrderResponse>> = Observer({
        // A null resource has a null status, so it matches no branch and leaves the loader and
        // events untouched.
        when (it?.status) {
            NetworkResource.Status.LOADING -> {
                isLoading.value = true
            }
            // Shows the server's message when the error carries one, otherwise the generic error
            // text.
            NetworkResource.Status.ERROR -> {
                isLoading.value = false
                messageEvent.value = ConsumableEvent(
                        it.extra as? String ?: ResourceHelper.getString(R.string.something_went_wrong_generic)
                )
            }
            // A success without data only hides the loader and posts no order event.
            NetworkResource.Status.SUCCESS -> {
                isLoading.value = false
                it.data?.let { data -> onlineOrderEvent.value = ConsumableEvent(data) }

            }
            null -> Unit
        }
    })

    val cartResourceState = MediatorLiveData<Boolean>().apply {
        addSource(cartRepo.cartResult, ResourceStateObserver(0, this))
    }

    val enabledLoadingState = MediatorLiveData<Boolean>().apply {
        addSource(cartRepo.cartResult, EnabledLoadingObserver(this, this@CartFragmentViewModel))
    }

    val alertDialogEvent = MediatorLiveData<AlertData>().apply {
        addSource(cartRepo.alertEvent, EventObserver(CartFragmentViewModelAlertDialogEventClosure1x1(this)))
    }

    val goldStateRvEvent = MediatorLiveData<ConsumableEvent<List<UniversalRvData>>>().apply {
        addSource(cartRepo.goldState) { pair ->
            if (pair?.first != GoldState.UNLOCK_IN_PROGRESS) {
                // Gold state changes other than UNLOCK_IN_PROGRESS rebuild the checkout button,
                // gold card and gold discount text, then recalculate the cart; while an unlock is
                // in progress nothing is redrawn. A MediatorLiveData observes its sources only
                // while it has active observers, so this runs only while goldStateRvEvent is
                // observed.
                updateGoldState()
                val goldData = actionHandler.getGoldStateData()
                goldCard.value = if (goldData != null) actionHandler.createGoldCardData(goldData) else null
                updateGoldSaltDiscount()
                refresh()
            }
        }
    }

    val recommendationsLiveData = MediatorLiveData<LiveData<List<UniversalRvData>>>().apply {
        addSource(cartRepo.recommendationsResult, RecommendationsObserver(this, this@CartFragmentViewModel))
    }

    val pageLoadedState: LiveData<Boolean> =
        Transformations.map(cartRepo.cartResult, CartResultMapper.CONTENT_LOADED)

    val firstCallState: LiveData<Boolean> =
        Transformations.map(cartRepo.cartResult, FirstCallMapper)

    val pageContentState: LiveData<Boolean> =
        Transformations.map(cartRepo.cartResult, CartResultMapper.CONTENT_VISIBLE)

    val deliveryModeEvent = MutableLiveData<ConsumableEvent<Triple<Int?, String?, String?>?>?>()

    val textMessageEvent = MediatorLiveData<ConsumableEvent<String?>?>()

    val dialogEvent = MediatorLiveData<ConsumableEvent<CartDialogData?>?>().apply {
        addSource(cartRepo.popupEvent, EventObserver(CartFragmentViewModelSpecialInlinedApplyLambda4(this, this@CartFragmentViewModel)))
    }

    /**
     * Fed by both the cart result and the payment-not-applicable flag; the source that emitted
     * last decides the value.
     */
    val bottomViewVisibility = MediatorLiveData<Int>().apply {
        addSource(cartRepo.cartResult, ResourceStateObserver(1, this))
        addSource(cartRepo.isPaymentMethodNotApplicable, ToggleStateObserver(this))
    }

    /**
     * The repository gives a triple of items, condition type and server message. Condition 8
     * builds a dialog with a single OK button, 3 builds one with continue and add-other-items
     * buttons, and any other type or null input yields an event holding null. handleOosDialogClick
     * treats the same two codes.
     */
    val nonAvailableDialogEvent: LiveData<ConsumableEvent<CartNonAvailableDialogData?>> =
        Transformations.map(cartRepo.nonAvailableItems) { data ->
            var cartNonAvailableDialogData: CartNonAvailableDialogData? = null

            if (data != null) {
                val conditionType = data.second
                val items = data.first
                val response = data.third

                if (conditionType == 8) {
                    val positiveText = ResourceHelper.getString(R.string.ok)
                    cartNonAvailableDialogData = CartNonAvailableDialogData(
                        cartRepo.resId, "",
                        response, "", positiveText, "", conditionType,
                        items
                    )
                } else if (conditionType == 3) {
                    val positiveText = ResourceHelper.getString(R.string.ordersdk_continue_to_place_order)
                    val negativeText = ResourceHelper.getString(R.string.ordersdk_add_other_items)
                    cartNonAvailableDialogData = CartNonAvailableDialogData(
                        cartRepo.resId, "",
                        response, "", positiveText, negativeText, conditionType,
                        items
                    )
                }
            }
            ConsumableEvent(cartNonAvailableDialogData)
        }

    val cartClearedSignal: SingleLiveEvent<Void> = cartRepo.cartClearedEvent

    val orderPlacedEvent = MutableLiveData<ConsumableEvent<MakeOnlineOrderResponse?>?>()

    /**
     * Handles make-order results by status ordinal: 0 runs the placed-order path at the bottom, 1
     * inspects the failure's extra object, and any other ordinal does nothing. init registers it
     * with observeForever, so it runs whether or not the fragment is started.
     */
    val makeOrderObserver: Observer<NetworkResource<MakeOnlineOrderResponse>> =
        Observer<NetworkResource<MakeOnlineOrderResponse>> { resource ->
            val ordinal = resource.status.ordinal
            // Stays empty unless a context is available for reading the device id below.
            var androidId = ""
            if (ordinal != 0) {
                if (ordinal == 1) {
                    val obj = resource.extra
                    // A payment failure is tracked with "lat,lng" from the selected address, each
                    // 0.0 when missing, so no address gives "0.0,0.0". The failure view is then
                    // asked to show with these details.
                    if (obj is CartPaymentFailureData) {
                        val message = obj.message ?: ""
                        val latitude = cartRepo.selectedLocation.userAddress?.latitude ?: 0.0
                        val longitude = cartRepo.selectedLocation.userAddress?.longitude ?: 0.0
                        CartDialogTracker.trackEvent(
                            "O2PaymentFailedPage",
                            cartRepo.resId.toString(),
                            cartRepo.paymentDataProvider.selectedPaymentName,
                            cartRepo.grandTotalDisplayCost,
                            message,
                            "$latitude,$longitude",
                            isPickup = isPickupFlow(cartRepo)
                        )
                        paymentFailureEvent.postValue(
                            ConsumableEvent(Pair(true, obj))
                        )
                    } else if (obj is MakeOnlineOrderResponse) {
                        // Other failures are told apart by response.code: 2 opens a tab message, 3
                        // and 4 ask for a delivery mode switch, 5 and 16 ask to force the order,
                        // 6, 7 and 9 show the message, 10 closes the cart, 11 asks for a phone
                        // number, 14 shows a popup or a revert-gold message, 15 recalculates.
                        // Other codes post nothing.
                        val response = obj
                        try {
                            when (response.code) {
                                2 -> {
                                    pairLiveData.postValue(ConsumableEvent(Pair(cartRepo.resId, response.message)))
                                    response.tab?.also { tab ->
                                        CurrencyFormatter.trackTabOpened(OrderSDK.getInstance().context, tab.id)
                                    }
                                }

                                // The event carries the restaurant id, the message and the init
                                // model's pickup delivery mode.
                                3, 4 -> deliveryModeEvent.postValue(
                                    ConsumableEvent(
                                        Triple(
                                            cartRepo.resId,
                                            response.message,
                                            cartRepo.initModel.orderType.deliveryModePickup
                                        )
                                    )
                                )

                                // Confirming this dialog leads to MAKE_FORCED_ORDER; the cancel
                                // button carries no action.
                                5 -> {
                                    val dialogData = CartDialogData(
                                        ResourceHelper.getString(R.string.quick_reorder_alert_title),
                                        response.message,
                                        "",
                                        ResourceHelper.getString(R.string.ok),
                                        ResourceHelper.getString(R.string.cancel),
                                        false,
                                        NextActionType.MAKE_FORCED_ORDER
                                    )
                                    dialogEvent.postValue(ConsumableEvent(dialogData))
                                }

                                6, 7, 9 -> showMessageDialog(response.message)

                                10 -> dialogEvent.postValue(
                                    ConsumableEvent(
                                        CartDialogData(
                                            "",
                                            response.message,
                                            "",
                                            ResourceHelper.getString(R.string.ok),
                                            "",
                                            false,
                                            NextActionType.CLOSE_CART
                                        )
                                    )
                                )

                                11 -> {
                                    val dialogData = CartDialogData(
                                        "",
                                        response.message,
                                        "",
                                        ResourceHelper.getString(R.string.ok),
                                        ResourceHelper.getString(R.string.cancel),
                                        false,
                                        NextActionType.ADD_PHONE
                                    )
                                    dialogEvent.postValue(ConsumableEvent(dialogData))
                                }

                                // The response popup is preferred; with only a message, an OK
                                // dialog leads to REVERT_GOLD_UNLOCK; with neither, nothing is
                                // shown.
                                14 -> {
                                    val message = response.message
                                    val popupLauncherData = response.popup
                                    if (popupLauncherData != null) {
                                        dialogEvent.postValue(ConsumableEvent(getCartDialogData(popupLauncherData)))
                                    } else if (!TextUtils.isEmpty(message)) {
                                        dialogEvent.postValue(
                                            ConsumableEvent(
                                                getOkDialogData(
                                                    toNonNullString(message),
                                                    NextActionType.REVERT_GOLD_UNLOCK
                                                )
                                            )
                                        )
                                    }
                                }

                                15 -> {
                                    val dialogData = CartDialogData(
                                        "",
                                        response.message,
                                        "",
                                        ResourceHelper.getString(R.string.ok),
                                        "",
                                        false,
                                        NextActionType.CALCULATE_CART
                                    )
                                    dialogEvent.postValue(ConsumableEvent(dialogData))
                                }

                                // The popup's own texts and image are used; the positive button
                                // forces the order, and the negative one has NONE as action and
                                // carries the popup's deeplink.
                                16 -> {
                                    val dialogData = CartDialogData(
                                        response.popup?.title,
                                        response.popup?.message,
                                        response.popup?.image,
                                        response.popup?.postivedialogActionItem?.text,
                                        response.popup?.negativedialogActionItem?.text,
                                        response.popup.cancellable,
                                        NextActionType.MAKE_FORCED_ORDER,
                                        NextActionType.NONE,
                                        response.popup?.negativedialogActionItem?.deeplink
                                    )
                                    dialogEvent.postValue(ConsumableEvent(dialogData))
                                }

                                else -> {}
                            }
                            // The stored make-call timestamp is removed after a response with a
                            // successful status and any code but 5. An exception thrown while
                            // handling the code above skips this cleanup, since both sit in the
                            // same try.
                            if (
                                response.code != 5 &&
                                response.status != null &&
                                response.isStatusSuccessful &&
                                Prefs.hasKey("initiated_order_make_call_timestamp")
                            )
                                Prefs.removePref("initiated_order_make_call_timestamp")
                        } catch (e: Exception) {
                            ZCrashLogger.logException(e)
                        }
                    } else {
                        val isCustomErrorCode = obj is OrderCustomErrorCodes
                    }
                }
            } else {
                // Placed-order path. Sales analytics run only when the response has a tab id; the
                // success tracking, the order-placed event and the clean-up below run in either
                // case.
                val response = resource.data!!
                val repo = cartRepo
                val tab = response.tab
                if (!TextUtils.isEmpty(tab?.id)) {
                    val dishes = repo.localOrderMaintainer.utility.dishes
                    val promoState = repo.cartDataLiveData.value?.promoCodeLegacyData?.state
                    // The grand total is sent as both revenue and value, and the promo flag is
                    // true only when the legacy promo state is "applied".
                    val map = hashMapOf<String, Any?>(
                        "af_currency" to (repo.currencyCode ?: ""),
                        "af_revenue" to repo.getGrandTotal(),
                        "af_order_id" to response.tab.id,
                        "value" to repo.getGrandTotal(),
                        "currency" to (repo.currencyCode ?: ""),
                        "O2PromoApplied" to (promoState == "applied"),
                        "PaymentMode" to repo.paymentDataProvider.selectedPaymentType,
                        "OrderID" to response.tab.id
                    )
                    // One builder is reused: each build takes the event name set just before it,
                    // so O2Sale (for O2 sales), O2OrderPlaced and, for "outlet" stores,
                    // GroceryPurchase all share the same data map.
                    val eventBuilder = ZAnalyticEvent.builder()
                    eventBuilder.eventData = map
                    eventBuilder.appsflyerEnabled = true
                    eventBuilder.firebaseEnabled = true
                    if (response.isO2Sale) {
                        eventBuilder.eventName = "O2Sale"
                        val event = eventBuilder.build()
                        OrderEventTracker.trackEvent(event, repo.restaurant, dishes?.map { toTrackingItem(it) })
                    }
                    eventBuilder.eventName = "O2OrderPlaced"
                    val orderPlacedEvent = eventBuilder.build()
                    OrderEventTracker.trackEvent(orderPlacedEvent, repo.restaurant, dishes?.map { toTrackingItem(it) })

                    // The purchase event carries restaurant and cost fields, with a missing cft
                    // sent as 0.0, and goes out with device info added.
                    val purchaseMap = hashMapOf<String, Any?>(
                        "af_content_id" to repo.resId.toString(),
                        "af_content_type" to "product",
                        "af_revenue" to repo.getGrandTotal(),
                        "fb_content_name" to repo.restaurant?.name,
                        "af_currency" to (repo.currencyCode ?: ""),
                        "af_price" to (repo.restaurant?.cft ?: 0.0)
                    )
                    val purchaseBuilder = ZAnalyticEvent.builder()
                    purchaseBuilder.eventData = purchaseMap
                    purchaseBuilder.eventName = "af_purchase"
                    purchaseBuilder.appsflyerEnabled = true
                    AnalyticsHelper.addDeviceInfo(purchaseBuilder.build())

                    if (repo.restaurant?.storeType == "outlet") {
                        eventBuilder.eventName = "GroceryPurchase"
                        val groceryEvent = eventBuilder.build()
                        OrderEventTracker.trackEvent(groceryEvent, repo.restaurant, dishes?.map { toTrackingItem(it) })
                    }
                }
                // Failures in the order success tracking are logged and do not stop the rest of
                // this path.
                try {
                    val displayCost = cartRepo.grandTotalDisplayCost
                    val instrumentText = cartRepo.paymentDataProvider.paymentInstrument?.displayText
                    val orderValue = getOrderValue(cartRepo).toString()
                    val itemCount = getOrderItemCount(cartRepo).toString()
                    val itemDisplayCost = cartRepo.grandTotalItem?.display_cost
                    OrderTrackingUtils.trackOrderSuccess(
                        displayCost,
                        instrumentText,
                        orderValue,
                        "",
                        itemCount,
                        itemDisplayCost,
                        "",
                        cartRepo.cartVoucherDataProvider.voucher
                    )
                } catch (e: Exception) {
                    ZCrashLogger.logException(e)
                }
                val hasLocation = LocationController.hasLocation()
                val orderId = response.tab?.id ?: ""
                val resId = cartRepo.resId.toString()
                // Single serve takes precedence over pickup, and pickup over delivery.
                val orderType = if (cartRepo.isFlowSingleServe) {
                    "quick_meals"
                } else if (cartRepo.isPickupFlow) {
                    "takeaway"
                } else {
                    "delivery"
                }
                val selectedPaymentType = cartRepo.paymentDataProvider.selectedPaymentType
                val instrumentText = cartRepo.paymentDataProvider.paymentInstrument?.displayText
                if (ResourceHelper.context != null) {
                    androidId = Settings.Secure.getString(
                        ResourceHelper.context.contentResolver,
                        Settings.Secure.ANDROID_ID
                    )
                }
                val isSingleServe = if (cartRepo.isFlowSingleServe) "1" else "0"
                // Without a location the coordinates, city id and zone id are sent as "0,0", "0"
                // and "0".
                val latLng = if (hasLocation) {
                    "${LocationController.getInstance().currentLocation?.latitude},${LocationController.getInstance().currentLocation?.longitude}"
                } else {
                    "0,0"
                }
                val cityId = if (hasLocation) LocationController.getCityId().toString() else "0"
                val zoneId = if (hasLocation) LocationController.getInstance().getZoneId().toString() else "0"
                val isPickupOrder = isPickupFlow(cartRepo)
                CartDialogTracker.trackEvent(
                    "OrderPlaced", orderId, resId, orderType, selectedPaymentType, instrumentText, androidId,
                    isSingleServe, latLng, cityId, zoneId, null, null,
                    getOrderValue(cartRepo).toString(), null,
                    getOrderItemCount(cartRepo).toString(),
                    isPickup = isPickupOrder
                )
                // Pro members are tracked as having ordered with or without a pro offer in the
                // cart.
                if (OrderSDK.getInstance().isProMember()) {
                    OrderTrackingUtils.trackEvent(
                        if (cartRepo.proOfferData != null) "ProMemberOrderPlacedPro"
                        else "ProMemberOrderPlacedNonPro"
                    )
                }
                // Selected items are cleared after the tracking above, then the order placed event
                // is posted and the stored drop-off data is cleared.
                cartRepo.selectedItems.clear()
                orderPlacedEvent.postValue(ConsumableEvent(response))
                Prefs.putString("menu_drop_off_data", null)
                Prefs.putBoolean("false", false)
            }
        }

    init {
        // Attached with observeForever, so order results are handled whether or not any lifecycle
        // owner is active.
        cartRepo.makeOrderResult.observeForever(makeOrderObserver)
        // Intent results from the repository go to the same stream launchPaymentMethodPicker posts
        // to.
        activityResult.addSource(cartRepo.intentResult) { pair ->
            activityResult.postValue(pair)
        }
        actionItem.addSource(cartRepo.successAction) { data ->
            handleActionItem(data)
        }
        // Each cart calculation signal from the repository leads to a cart load.
        cartRepo.calculateCartLD.observeForever(Observer {
            loadCart(cartRepo)
        })
        // Runs on each cart mode change. A cart with items is marked opened and reloaded when its
        // cached data is stale; an empty cart clears the payment failure view and fires the
        // refresh, dismiss and empty-cart signals instead.
        cartRepo.cartModeLiveData.observeForever(Observer {
            if (shouldLoadCart()) {
                val repo = cartRepo
                repo.isCartOpened = true
                val elapsed = System.currentTimeMillis() - repo.lastCalculateTimestamp
                // A missing cache config gives a TTL of 0, so any elapsed time counts as expired.
                // For example data calculated 10 000 ms ago is reused with a TTL of 30 000 ms and
                // fetched again with a TTL of 5 000 ms.
                val ttl = repo.cartCacheConfig?.ttl ?: 0L
                // Cached cart data older than its TTL is fetched again
                if (elapsed >= ttl) {
                    loadCart(cartRepo, pageLoadCallType = CartPageLoadCallType.EXPIRED)
                } else {
                    val value = cartRepo.cartDataLiveData.value
                    // For reused data, the page load event needs cached cart data and a nonzero
                    // view-cart click timestamp. It is marked CONCURRENT while a pending job is
                    // still active and NOT_EXPIRED otherwise, and the timestamp is then reset to 0
                    // on the shared model so the same click is not reported twice.
                    if (value != null && cartRepo.viewCartClickTimestamp != 0L) {
                        val viewCartClickTimestamp = cartRepo.viewCartClickTimestamp
                        val job = cartRepo.pendingJob
                        cartRepo.sendCartPageLoadedEvent(
                            value,
                            viewCartClickTimestamp,
                            if (job?.isActive ?: false) CartPageLoadCallType.CONCURRENT
                            else CartPageLoadCallType.NOT_EXPIRED
                        )
                        cartRepo.sharedCartModel.viewCartClickTimestamp = 0L
                    }
                }
                // Runs after both the stale and the cached paths, so the view model's mode follows
                // the repository's.
                onCartModeUpdated()
            } else {
                paymentFailureEvent.postValue(ConsumableEvent(Pair(false, null)))
                refreshSignal.value = null
                dismissSignal.value = null
                emptyCartSignal.value = null
            }
        })
    }

    /**
     * Creates a new view model for any requested class with an unchecked cast, built from the same
     * three arguments as CartViewModelFactory.
     */
    class Factory(
        val cartMode: CartMode,
        val paymentSDKClient: PaymentKitClient,
        val sharedModel: CartProvider
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CartFragmentViewModel(cartMode, paymentSDKClient, sharedModel) as T
        }
    }

    fun openAddAddressSearch() {
        // The search opens for this restaurant with the order cart as its source.
        val config = LocationSearchActivityStarterConfig(cartRepo.resId, LocationSearchSource.ORDER_CART)
        val zomatoLocation = config.mapConfig?.zomatoLocation
        // Only a location without a saved address carries its entity name over
        config.forceEntityName = if (zomatoLocation != null && zomatoLocation.addressId == 0) {
            config.mapConfig?.zomatoLocation?.entityName
        } else {
            null
        }
        locationSearchEvent.postValue(
                ConsumableEvent(
                        config
                )
        )
    }

    /**
     * Dispatches by the enum's ordinal, so reordering NextActionType changes what each action
     * does. Ordinals 0, 11, 19, 22 to 25, 29, 30, 37 and those above 39 do nothing in this switch.
     * When button data is passed, the checkout tap is tracked afterwards using the button's own
     * action type.
     */
    fun handleNextAction(nextActionType: NextActionType, data: NewCartButton.CartButtonData? = null) {

        val trackingUtil = CartDialogTracker
        // Cases follow the declaration order of NextActionType
        when (nextActionType.ordinal) {
            // Ordinal 1 posts the action unchanged with no bundle.
            1 -> nextAction.postValue(CartNextActionData(nextActionType, null))
            2 -> nextAction.postValue(CartNextActionData(NextActionType.OPEN_NEW_USER_FLOW, getPhoneVerificationBundle(cartRepo)))
            3 -> onPhoneNumberChangeTapped()
            4 -> openAddAddressSearch()
            5 -> openChangePhone()
            6 -> {
                // Reads the predicted address from the checkout button's click action; without one
                // nothing happens. Missing id and coordinates become 0 and 0.0. This branch uses
                // setValue, so it has to run on the main thread.
                val data = (cartRepo.cartDataLiveData.value?.checkoutButtonData?.rightButtonData?.clickAction?.actionData as? PredictedAddressClickActionData)
                data?.let {
                    val address = UserAddress(it.addressId ?: 0, it.lat ?: 0.0, it.lng ?: 0.0, 1)
                    locationSearchEvent.value = ConsumableEvent(LocationSearchActivityStarterConfig(address,
                        cartRepo.resId, LocationSearchSource.ORDER_CART, null, true))
                }
            }
            // Ordinals 7 and 8 open the same address search, one from the checkout source and the
            // other from the plain cart source.
            7 -> {
                val config = getLocationSearchConfig(cartRepo, LocationSearchSource.ORDER_CART_CHECKOUT)
                locationSearchEvent.postValue(ConsumableEvent(config))
            }
            8 -> {
                val config = getLocationSearchConfig(cartRepo, LocationSearchSource.ORDER_CART)
                locationSearchEvent.postValue(ConsumableEvent(config))
            }
            // Only an existing selected address is updated; the search's entity coordinates are
            // set to the current ones from LocationController.
            9 -> {
                val address = getSelectedUserAddress(cartRepo)
                if (address != null) {
                    val config = LocationSearchActivityStarterConfig(
                            address,
                            cartRepo.resId,
                            LocationSearchSource.ORDER_CART,
                            null
                    )
                    config.mapConfig?.zomatoLocation?.apply {
                        entityLatitude = LocationController.latitude
                        entityLongitude = LocationController.longitude
                    }
                    locationSearchEvent.postValue(
                            ConsumableEvent(
                                    config
                            )
                    )
                }
            }
            // Request codes let the fragment tell the pickers apart: ordinals 10 and 12 use 900,
            // while 13 and 15 use 901.
            10, 12 -> launchPaymentMethodPicker(900)
            13 -> launchPaymentMethodPicker(901)
            // Gifting context parameters are cleared when the gifting source value is set, then
            // the cart is recalculated.
            14 -> {
                if (LocationSearchSource.GIFTING.source != null) {
                    GiftingContextHolder.contextualParams = null
                }
                cartRepo.calculateCart()
            }
            15 -> {
                tracking.events.TrackingHelper.trackOnlyAvailablePopupTap(
                    null,
                    cartRepo.resId.toString(),
                    InstructionsDataSource.CART.value,
                    "ChangeMethod"
                )
                launchPaymentMethodPicker(901)
            }

            // Continuing with cash on delivery is tracked, then the instruction sheet opens in
            // cash-order mode for this restaurant.
            16 -> {
                tracking.events.TrackingHelper.trackOnlyAvailablePopupTap(
                    null,
                    cartRepo.resId.toString(),
                    InstructionsDataSource.CART.value,
                    "ContinueWithCOD"
                )

                val data1 = InstructionsDataWrapper(
                    ResourceUtils.getString(R.string.title_add_instructions),
                    InstructionBottomSheetType.DELIVERY_INSTRUCTION_BOTTOM_SHEET,
                    null,
                    isCashOrder = true,
                    source = InstructionsDataSource.CART,
                    resId = cartRepo.resId
                )
                nextAction.postValue(
                    CartNextActionData(
                        NextActionType.ADD_INSTRUCTION,
                        getInstructionsBundle(data1)
                    )
                )
            }

            // Shows the cancel-confirmation dialog, only when payments are enabled and a
            // calculated cart is loaded. CartState is a shared object, so its dialog data, source
            // and callback are filled before the event is set; the callback tracks a cancellation
            // from "cart".
            17 -> {
                if (cartRepo.paymentDataProvider.paymentEnabled) {
                    val result = cartRepo.cartResult.value
                    if (result != null) {
                        val calculateCart = result.data as CalculateCart?
                        if (calculateCart != null) {
                            val cancelTime = calculateCart.cancelOrderTime
                            val currentCart = cartRepo.cartDataLiveData.value
                            val cartState = CartState
                            val format = ResourceUtils.getString(R.string.place_order)
                            val model: AddressResultModel? = if (currentCart != null) currentCart.address else null
                            val method: String? = cartRepo.paymentDataProvider.paymentInstrument?.displayText
                            val paymentInstruction: PaymentInstrument? = cartRepo.paymentDataProvider.paymentInstrument
                            // The promo shown in the dialog takes its texts from the current
                            // voucher and its state from the first offer item with a non-null
                            // state.
                            val code = PromoCodeData()
                            code.title = TextData(cartRepo.cartVoucherDataProvider?.voucher?.title)
                            code.subtitle = TextData(cartRepo.cartVoucherDataProvider?.voucher?.subTitle)
                            code.code = um.I2(cartRepo.cartVoucherDataProvider.voucherCode)
                            val offerItem = (cartRepo.cartResult?.value?.data as CalculateCart?)?.offerData?.items?.firstOrNull {
                                (it as V2ImageTextSnippetDataType15?)?.state != null
                            } as V2ImageTextSnippetDataType15?
                            code.state = offerItem?.state

                            var isGoldApplied = cartRepo.isGoldApplied
                            val cancelDialogGoldText = cartRepo.cartDataLiveData.value?.goldData
                                ?.goldUiConfig?.cancelDialogGoldText?.text
                            CartState.cancelDialogData =
                                CancelDialogData(
                                    cancelTime, format, model, null, null,
                                    paymentInstruction, method, code, "showpromo", isGoldApplied, cancelDialogGoldText
                                )
                            CartState.source = "cart"
                            CartState.cartSnapshot = object : ActionCallback {
                                override fun onAction() {
                                    trackConfirmationCancelled(this@CartFragmentViewModel, "cart")
                                }
                            }
                            cancelDialogLiveData.setValue(ConsumableEvent(cartState))
                            onCancelDialogShown("cart")
                        }
                    }
                }
            }
            // Starts the payment-eligibility step of placing the order, then onPlaceOrder tracks
            // the cart summary.
            18 -> {
                cartRepo.makeOrder(orderStates = OrderStates.PAYMENT_ELIGIBILITY)
                onPlaceOrder()
            }
            20 -> cartRepo.calculateCart()

            // Retry after a failed payment: the same eligibility step, plus a retry event whose
            // location text is built like "12.9,77.6", or "0.0,0.0" without an address.
            21 -> {
                cartRepo.makeOrder(orderStates = OrderStates.PAYMENT_ELIGIBILITY)
                val trackingId = cartRepo.resId.toString()
                val userAddress = cartRepo.selectedLocation.userAddress
                val lat = (userAddress?.latitude ?: 0.0).toString() + ","
                val userAddress1 = cartRepo.selectedLocation.userAddress
                val lon = lat + (userAddress1?.longitude ?: 0.0).toString()
                trackingUtil.trackEvent(
                    "O2PaymentFailedPageRetryTapped",
                    trackingId,
                    cartRepo.paymentDataProvider.selectedPaymentName,
                    cartRepo.grandTotalDisplayCost,
                    "",
                    lon,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    getOpenFoodAssuredV2Type(cartRepo)
                )
                onPlaceOrder()
            }

            26 -> cartRepo.removeTip()
            // Places the order with the forced flag set.
            27 -> cartRepo.makeOrder(true , OrderStates.MAKE_ORDER)
            // Setting clearEvent asks the fragment to clear the cart view.
            28 -> clearEvent.value=null
            // Ordinals 31, 32 and 33 route to the checkout gold helpers near the end of the class;
            // 32 runs both the primary and the secondary one.
            31 -> handlePrimaryCheckoutAction()
            32 -> {
                handlePrimaryCheckoutAction()
                handleSecondaryCheckoutAction()
            }
            33 -> {
                handleCheckoutActionWithCode(7, getCheckoutActionValue())
            }
            34 -> cartRepo.updateGoldPlan(null)
            // Dropping the contact id makes the next calculation run without it.
            35 -> {
                cartRepo.contactId = null
                cartRepo.calculateCart()
            }
            36 -> cartRepo.clearVoucher()
            // Continuing with cash clears the saved delivery instruction before the cart is
            // calculated again.
            38 -> {
                tracking.events.TrackingHelper.trackOnlyAvailablePopupTap(null, cartRepo.resId.toString(), InstructionsDataSource.CART.value, "ContinueWithCOD")
                cartRepo.sharedCartModel.deliveryInstructionData = null
                refresh()
            }

            39 -> {
                // The KYC flow opens only when the checkout button's action data is KYC data.
                val newKycData= cartRepo.cartDataLiveData.value?.checkoutButtonData?.rightButtonData?.clickAction?.actionData as? OpenKycFlowActionData
                newKycData?.let {
                    nextAction.postValue(CartNextActionData(NextActionType.KYC_VERIFICATION_FLOW, getKycFlowBundle(newKycData)))

                }
            }
            else -> {}
        }

        data?.let {
            // The event name comes from the button's own action type, not from the argument;
            // ordinals without a fixed name use the enum's name.
            val eventName = when (it.nextActionType.ordinal) {
                18 -> "place-order"
                2 -> "add-phone-and-address"
                3 -> "add-phone"
                4 -> "add-address"
                5 -> "change-phone"
                6 -> "update-address"
                7 -> "select-address"
                8 -> "change-address"
                9 -> "add-pin-on-address"
                10 -> "add-payment-method"
                11 -> "link-payment-method"
                12 -> "change-payment-method"
                else -> um.I2(it.nextActionType.name)
            }
            // An update-address tap also logs a location event carrying the session id.
            if (it.nextActionType == NextActionType.UPDATE_ADDRESS) {
                val eventBuilder = LocationAnalytics.createPlaceEvent()
                eventBuilder.eventName = "CartUpdateLocationButtonClicked"
                eventBuilder.putVariable(12, 1.toString())
                eventBuilder.putVariable(13, SessionIdHolder.helper.getSessionId())
                EventLogger.trackEventWithTag(eventBuilder.build(), "")
            }
            trackingUtil.trackEvent(
                "O2CartCheckoutButtonTapped",
                cartRepo.resId.toString(),
                eventName,
                cartRepo.grandTotalDisplayCost,
                cartRepo.paymentDataProvider.selectedPaymentName,
                cartRepo.localOrderMaintainer.utility.billSummaryJson,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                getOpenFoodAssuredV2Type(cartRepo)
            )
        }
    }

    /**
     * Set to true whenever an item is added or removed.
     */
    var isAddressRequired = false

    fun openCartLocation() {
        // Pickup carts open map directions to the pickup point when it has directions. Otherwise a
        // user known to have no addresses goes to add-address, and any other user, including when
        // that is unknown, goes to address search.
        if (isPickupFlow(cartRepo)) {
            cartRepo.pickupAddress?.pickupDirection?.let {
                val uri = CurrencyFormatter.buildMapUri(it.location.latitude, it.location.longitude)
                linkEvent.postValue(ConsumableEvent(uri))
            }
        } else if (cartRepo.cartDataLiveData.value?.userHasAddresses == false) {
            openAddAddressSearch()
        } else {
            locationSearchEvent.postValue(ConsumableEvent(getLocationSearchConfig(cartRepo, LocationSearchSource.ORDER_CART)))
        }
    }

    /**
     * The phone change screen gets the contact id, "" when none, plus the cart's postback params
     * and restaurant id.
     */
    fun openChangePhone() {
        val bundle = Bundle()
        bundle.putString("contact_id", cartRepo.contactId ?: "")
        bundle.putString(
            "source",
            ObriRaActivity.Source.O2_CART.toString()
        )
        bundle.putString("postback_params", cartRepo.cartPostBackParams)
        bundle.putInt("res_id", cartRepo.resId)

        nextAction.postValue(CartNextActionData(
            NextActionType.CHANGE_PHONE,
            bundle
        ))
    }

    /**
     * Snippet actions become gold actions with source 6; a tracking holder, when given, is tracked
     * as a tap first.
     */
    override fun onActionClick(data: ActionItemData?, extraTrackingHolder: TrackingHolder?) {
        extraTrackingHolder?.let {
            TrackingDispatcher.trackEvents(it, "tap")
        }
        postGoldAction(data, 6)
    }

    override fun onSubtitleClick(actionData: ActionItemData?, id: TrackingHolder?) {
        postGoldAction(actionData, 6)
    }

    /**
     * The new-user flow opens only when the phone is unverified, the address is missing or not
     * delivered to, the cart is not pickup, and the user is not known to have addresses; every
     * other case asks for the phone. The tap is tracked with "1" or "0" for phone verification.
     */
    fun onPhoneNumberChangeTapped() {
        if (isUserPhoneVerified(cartRepo).not() &&
            (!hasValidAddressId(cartRepo) ||
                    !isRestaurantDelivers(cartRepo)) && !isPickupFlow(cartRepo)) {
            if (cartRepo.cartDataLiveData.value?.userHasAddresses != true) {
                nextAction.postValue(CartNextActionData(
                    NextActionType.OPEN_NEW_USER_FLOW,
                    getPhoneVerificationBundle(cartRepo)
                ))
            } else {
                nextAction.postValue(CartNextActionData(
                    NextActionType.ADD_PHONE,
                    getPhoneVerificationBundle(cartRepo)
                ))
            }
        } else {
            nextAction.postValue(CartNextActionData(
                NextActionType.ADD_PHONE,
                getPhoneVerificationBundle(cartRepo)
            ))
        }
        CartDialogTracker.trackEvent(
            "O2CartPhoneNoChangeTapped", cartRepo.resId.toString(),
            if(cartRepo.user?.isPhoneVerified == true) "1" else "0",
            isPickup = isPickupFlow(cartRepo)
        )
    }

    /**
     * Opens promos with restaurant, payment and service type, and the subtotal as text, "" when
     * there is no subtotal.
     */
    fun openPromos() {
        val intent = PromoActivityIntentModel(
            cartRepo.resId,
            cartRepo.paymentDataProvider.paymentMethodId,
            (if (isPickupFlow(cartRepo)) "pickup" else "delivery"),
            cartRepo.cartPostBackParams,
            cartRepo.paymentDataProvider.selectedPaymentType,
            cartRepo.getSubTotal2()?.let { it.total_cost.toString() } ?: "",
            cartRepo.paymentDataProvider.paymentInstrument?.paymentMethodTypeForPromo)
        val bundle = Bundle().apply {
            putSerializable("PROMO_INIT_MODEL_INTENT_KEY", intent)
        }
        nextAction.postValue(CartNextActionData(
            NextActionType.OPEN_PROMOS,
            bundle
        ))
    }

    /**
     * The action id is only used as the tracking source; the gold state update uses originalSource
     * with status 0.
     */
    fun performGoldAction(actionId: Int, originalSource: Int) {
        trackAndPerformAction({
            cartRepo.sharedCartModel.updateGoldState(0, originalSource)
        }, actionId)
    }

    /**
     * Removes the item first so isCartEmpty below reflects the removal. Super add-on tracking is
     * queued until the next cart data. When the cart becomes empty, the special instruction is
     * dropped and clearEvent fires.
     */
    fun onCartItemRemoved(orderItem: OrderItem, integer: Int?) {
        isAddressRequired = true
        cartRepo.removeItemInCart(orderItem)
        if (orderItem.isSuperAddOn) {
            trackSuperAddonAddedOrRemoved(orderItem, integer, false)
        }
        CleverTapTracker.trackEvent(
            AnalyticsTracker.createEvent("O2_Cart_Page_Item_Removed").apply {
                putProperty("Description_Displayed", orderItem.desc)
                putProperty("Item_Name", orderItem.item_name)
                putProperty("Item_ID", orderItem.item_id)
                putProperty("Image_Displayed", TextUtils.isEmpty(orderItem.imageUrl).not().toString())
                putProperty("Price", orderItem.price_display_text)
                putProperty("Veg", orderItem.isVeg.toString())
                putProperty("Place_Name", getSelectedUserAddress(cartRepo)?.place?.placeName)
            }
        )
        MenuAnalyticsTracker.trackOrderItemCart(
            2,
            cartRepo.resId,
            cartRepo.restaurant?.name,
            orderItem,
            cartRepo.initModel.source,
            "cart",
            cartRepo.initModel.orderType,
            cartRepo.restaurant?.cft
        )
        if (cartRepo.isCartEmpty) {
            cartRepo.sharedCartModel.specialInstruction = null
            clearEvent.value = null
        }
    }

    /**
     * Action data is checked by type in the order below, and the first match handles it and
     * returns. Data of no listed type is posted to actionItem. An item without action data is
     * routed by its action type string; any other type, or a null item, becomes a gold action with
     * source 7.
     */
    fun handleActionItem(data: ActionItemData?) {
        val actionData = data?.actionData
        if (actionData != null) {
            if (actionData is DeeplinkActionData) {
                deeplinkEvent.value = ConsumableEvent(actionData)
                return
            }
            if (actionData is OpenPromoPageData) {
                openPromos()
                return
            }
            if (actionData is GoldPlanPageActionData) {
                postGoldAction(data, 7)
                return
            }
            if (actionData is AlertActionData) {
                dialogData.postValue(ConsumableEvent(getCartDialogData(actionData)))
                return
            }
            if (actionData is DeliveryInstructionAction) {
                // The instruction bundle gets the address id, tab id and postback params, each ""
                // when missing, plus the source value.
                val bundle = Bundle().apply {
                    putString("address_id", actionData.addressId ?: "")
                    putString("tab_id", actionData.tabId ?: "")
                    putString("source", actionData.source?.value)
                    putString("delivery_postback_params", actionData.deliveryInstructionPostBackParams ?: "")
                }
                nextAction.postValue(CartNextActionData(
                    NextActionType.ADD_INSTRUCTION,
                    bundle
                ))
                return
            }
            if (actionData is InstructionsDataWrapper) {
                nextAction.postValue(CartNextActionData(
                    NextActionType.ADD_INSTRUCTION,
                    getInstructionsBundle(actionData)
                ))
                return
            }
            if (actionData is OpenKycFlowActionData) {
                nextAction.postValue(
                    CartNextActionData(
                        NextActionType.KYC_VERIFICATION_FLOW,
                        getKycFlowBundle(actionData)

                    )
                )
                return
            }
            // A refresh request reapplies cached delivery charges and recalculates the cart.
            if (actionData is RefreshPagesData) {
                applyCachedCharges()
                return
            }
            if (actionData is TooltipActionData) {
                tooltipAction.postValue(data.actionData as? TooltipActionData)
                return
            }
            // A bought pro plan becomes the active gold plan, with a missing id as 0 and a missing
            // cost as 0.0.
            if (actionData is ProOrderBuyProResult) {
                val activeResult = GoldPlanResult(actionData.planId?.toInt() ?: 0,
                    actionData.planCost?.toDouble() ?: 0.0)
                cartRepo.sharedCartModel.updateGoldPlan(activeResult)
                return
            }
            // Selecting sends the offered amount; deselecting sends 0.0 with the same item name.
            if (actionData is OtofToggleData) {
                val selected = actionData.isSelected ?: false
                val price = actionData.amount?.toDouble() ?: 0.0
                val name = actionData.itemName ?: ""
                if (selected) {
                    cartRepo.addOnTimeOrFree(price, name, selected)
                } else {
                    cartRepo.addOnTimeOrFree(0.0, name, selected)
                }
                return
            }
            actionItem.postValue(data)
            return
        }
        when (data?.actionType) {
            "open_menu_page" -> {
                openMenuPage()
                return
            }
            "remove_cart_promo" -> {
                cartRepo.clearVoucher()
                return
            }
            "auth" -> {
                nextAction.postValue(CartNextActionData(NextActionType.OPEN_LOGIN, null))
                return
            }
            "open_offer_wall" -> {
                openPromos()
                return
            }
        }
        postGoldAction(data, 7)
    }

    fun openGoldPlans() {
        performGoldAction(7, getGoldSnackBarState())
    }

    /**
     * Shows either the response's location card or a header built from the selected address, and
     * posts null to the other so only one of them is visible.
     */
    fun updateCartLocation(dataSource: CartDataSource) {
        val data = dataSource.getCartLocation()
        if (data != null) {
            cartLocation.postValue(data)
            cartHeader.postValue(null)
        } else {
            // Without a location card, a header describing the selected address is shown instead
            val selectedLocation = dataSource.selectedLocation
            // Deliverability comes from the location's place serviceability and decides the
            // prefix, the subtitle and the icon with its color.
            val isDeliverable = selectedLocation.zomatoLocation?.place?.isO2Serviceablity == true
            val userAddress = selectedLocation.userAddress
            val zomatoLocation = selectedLocation.zomatoLocation
            val title = if (userAddress != null) {
                val prefix = if (isDeliverable == false)
                    ResourceHelper.getString(R.string.not_delivering_at)
                else
                    ResourceHelper.getString(R.string.delivery_at)
                val placeName = if (!TextUtils.isEmpty(userAddress.place?.placeName))
                    userAddress.place?.placeName
                else
                    userAddress.deliverySubzoneName
                // For example alias "Home", address "12 Main St" and place "Central" give "Home -
                // 12 Main St, Central", and with no address text "Home (Central)". The text is
                // wrapped in ** markers for RichTextFormatter.
                val addressText = if (!TextUtils.isEmpty(userAddress.alias) && !TextUtils.isEmpty(userAddress.addressText)) {
                    "${userAddress.alias} - ${userAddress.addressText}, $placeName"
                } else if (!TextUtils.isEmpty(userAddress.alias)) {
                    "${userAddress.alias} ($placeName)"
                } else {
                    um.I2(placeName)
                }
                "$prefix **$addressText **"
            } else if (zomatoLocation != null) {
                val prefix = if (isDeliverable == false)
                    ResourceHelper.getString(R.string.not_delivering_at)
                else
                    ResourceHelper.getString(R.string.delivery_at)
                val aliasPrefix = if (!TextUtils.isEmpty(zomatoLocation.entityNameAlias))
                    "${zomatoLocation.entityNameAlias} - "
                else
                    ""
                // A saved location text selects the saved entity; otherwise the place name, then
                // the entity name, each after the alias prefix, or "" when none is set.
                val locationText = if (!TextUtils.isEmpty(zomatoLocation.savedLocationText)) {
                    "$aliasPrefix${zomatoLocation.savedLocationEntity}"
                } else if (!TextUtils.isEmpty(zomatoLocation.place?.placeName)) {
                    "$aliasPrefix${zomatoLocation.place?.placeName!!}"
                } else if (!TextUtils.isEmpty(zomatoLocation.entityName)) {
                    "$aliasPrefix${zomatoLocation.entityName}"
                } else {
                    ""
                }
                "$prefix **$locationText **"
            } else {
                ""
            }
            val addressTextData = ZTextData.create(
                type = 13,
                markdownText = RichTextFormatter.format(title),
                textColor = R.color.sushi_grey_900)
            // The subtitle is empty when the restaurant delivers here and a red notice otherwise.
            val addressSubTextData = ZTextData.create(
                type = 11,
                text = if (isDeliverable) "" else ResourceHelper.getString(R.string.this_restaurant_does_not_deliver_here),
                textColor = if (isDeliverable) R.color.sushi_grey_600 else R.color.sushi_red_600)
            val icon = ZIconData.create(
                iconCode = if (isDeliverable == false)
                    ResourceHelper.getString(R.string.icon_font_cross_circle_fill)
                else
                    ResourceHelper.getString(R.string.icon_font_location_fill),
                colorRes = if (isDeliverable == false) R.color.sushi_red_700 else R.color.sushi_green_500)
            val cartItemType = R.color.sushi_white
            val backgroundColor = Pair(ResourceHelper.getColor(cartItemType), cartItemType).first
            val changeButton = ButtonData().apply {
                prefixIcon = IconData("e92d", ResourceHelper.getDimensionPixelSize(R.dimen.sushi_textsize_600))
                color = ColorData("grey", "900", "", "")
            }
            cartHeader.postValue(
                CartHeaderData(addressTextData,
                addressSubTextData, null , icon, changeButton, backgroundColor = backgroundColor))
            cartLocation.postValue(null)
        }
    }

    var impressionTracked: Boolean = false

    /**
     * An empty message falls back to the generic order-failed text; the dialog has only an OK
     * button.
     */
    fun showMessageDialog(message: String) {
        val dialogMessage = if (message.isEmpty()) {
            ResourceUtils.getString(R.string.order_place_failed)
        } else {
            message
        }
        val cartDialogData = CartDialogData(
            "",
            dialogMessage,
            "",
            ResourceUtils.getString(R.string.ok),
            "",
            false
        )
        dialogData.postValue(ConsumableEvent(cartDialogData))
    }

    fun showPopupDialog(popupObject: PopupObject) {
        // Popup types are matched ignoring case, and revert is checked before unlock. Without a
        // button label the dialog gets no action and no cancel label; with one, the positive
        // button changes payment.
        val nextActionType = when {
            popupObject.type?.equals("REVERT_GOLD_UNLOCK", true) == true ->
                NextActionType.REVERT_GOLD_UNLOCK_AND_SHOW_PROMO
            popupObject.type?.equals("UNLOCK_GOLD", true) == true ->
                NextActionType.UNLOCK_GOLD
            popupObject.btnLabel.isNullOrEmpty() ->
                NextActionType.NONE
            else -> NextActionType.CHANGE_PAYMENT
        }
        val cartDialogData = CartDialogData(
            popupObject.title,
            popupObject.msg,
            "",
            popupObject.btnLabel,
            if (popupObject.btnLabel.isNullOrEmpty())
                "" else popupObject.cancelBtnLabel,
            false,
            nextActionType
        )

        dialogData.postValue(ConsumableEvent(cartDialogData))
    }

    /**
     * Decides the checkout button. When the response gives no left title on its right button, a
     * local ladder picks the first unmet step: personal details, phone, address, deliverable
     * address, pin, payment method, a usable payment method, then place order. Otherwise the
     * response's texts, action and enabled state are used. The result is posted to cartButton.
     */
    fun buildCheckoutButton() {
        var actionType = NextActionType.NONE
        var messageText: String? = ""
        var messageBgColor: ZColorData? = null
        var shouldShowButton = false
        var cartButtonTotalText = ""
        var cartButtonText = ""
        var shouldEnableButton = true
        var cartButtonTitle: String? = ""
        var snackBarMovCheckoutData: NewCartButton.CartButtonData.SnackBarMovCheckoutData? = null
        var dynamicMovEnabled = false

        if (cartRepo.cartDataLiveData.value?.checkoutButtonData?.rightButtonData?.leftTitle?.text.isNullOrBlank()) {
            // userHasAddresses?.not() != false holds when the flag is false or null, so the
            // new-user flow also covers an unknown address list.
            if (!isUserPhoneVerified(cartRepo) && !(hasValidAddressId(cartRepo) && isRestaurantDelivers(cartRepo))
                && !isPickupFlow(cartRepo) && cartRepo.cartDataLiveData.value?.userHasAddresses?.not() != false
            ) {
                shouldEnableButton = true
                actionType = NextActionType.OPEN_NEW_USER_FLOW
                cartButtonText = ResourceUtils.getString(R.string.order_add_personal_details)
            } else if (!isUserPhoneVerified(cartRepo)) {
                shouldEnableButton = true
                actionType = NextActionType.ADD_PHONE
                // With a name on file the user is told the phone comes next, otherwise the name.
                cartButtonText = if (cartRepo.userName.isNullOrEmpty().not()) {
                    ResourceUtils.getString(R.string.enter_phone_number_at_next_step)
                } else {
                    ResourceUtils.getString(R.string.enter_your_name_at_next_step)
                }
            } else if (getSelectedUserAddress(cartRepo) == null && cartRepo.isPreAddress.not() && !isPickupFlow(cartRepo)
            ) {
                shouldEnableButton = true
                actionType = if (cartRepo.cartDataLiveData.value?.userHasAddresses == true) {
                    NextActionType.SELECT_ADDRESS
                } else {
                    NextActionType.ADD_ADDRESS
                }
                shouldShowButton = true
                cartButtonText = if (actionType == NextActionType.SELECT_ADDRESS) {
                    ResourceUtils.getString(R.string.select_address_at_next_step)
                } else {
                    ResourceUtils.getString(R.string.add_address_at_next_step)
                }
            } else if ((!hasValidAddressId(cartRepo) || !isRestaurantDelivers(cartRepo)) &&
                cartRepo.isPreAddress.not() && !isPickupFlow(cartRepo)
            ) {
                cartButtonText = ResourceUtils.getString(R.string.change_delivery_address_to_proceed)
                shouldEnableButton = true
                actionType = NextActionType.CHANGE_ADDRESS
            } else if (cartRepo.isPinRequired
                && cartRepo.selectedLocation.userAddress?.isPinRequired ?: false && !isPickupFlow(cartRepo)
            ) {
                // The pin step needs both the repository and the address to ask for a pin; it
                // leaves the button enabled and the payment row hidden.
                cartButtonText = ResourceUtils.getString(R.string.order_add_pin)
                actionType = NextActionType.ADD_PIN
            } else if (cartRepo.paymentDataProvider.paymentInstrument == null) {
                actionType = NextActionType.ADD_PAYMENT
                cartButtonText = ResourceUtils.getString(R.string.payment_add_payment)
                shouldEnableButton = true
                shouldShowButton = true
            } else if (cartRepo.paymentDataProvider.paymentInstrument?.status?.startsWith("0") == true) {
                // A status starting with "0" marks the instrument as unusable, and its description
                // becomes the message.
                actionType = NextActionType.CHANGE_PAYMENT
                cartButtonText = ResourceUtils.getString(R.string.change_payment_method)
                messageText = cartRepo.paymentDataProvider.paymentInstrument?.description ?: ""
                shouldEnableButton = true
                shouldShowButton = true
            } else {
                cartButtonText = ResourceUtils.getString(R.string.place_order)
                shouldShowButton = true

                // The minimum-order subtotal counts the configured included charges when the
                // dynamic minimum order data names them.
                val subtotal = cartRepo.dynamicMinimumOrderValue?.includedCharges?.let {
                    cartRepo.getSubtotalAfterMovInclusions(it)
                } ?: cartRepo.subtotalWithoutBxgyGoldAndFreeDishForSalt

                // The snackbar explains the minimum order or a cart limit. For a positive subtotal
                // below the minimum, the item_added title's ${min_order_amount} is replaced with
                // the remaining amount: a minimum of 199 and a subtotal of 150 give 49, formatted.
                // With no minimum data, or when that text is empty, the cart limit error is shown
                // if there is one.
                snackBarMovCheckoutData = run buildMovSnackbar@{
                    // A zero subtotal yields no snackbar at all, not even a limit error.
                    if (subtotal == 0.0) return@buildMovSnackbar null
                    val minimumOrderValue = cartRepo.dynamicMinimumOrderValue
                    if (minimumOrderValue != null) {
                        val minimumOrderAmount = minimumOrderValue.minimumOrderAmount ?: 0.0
                        if (subtotal <= 0.0) {
                            val initialState = minimumOrderValue.snackbar?.states
                                ?.firstOrNull { it.state == "initial" }?.initial
                            if (initialState != null) {
                                val imageData = ZImageData.fromImageData(
                                    initialState.image,
                                    fallBackColorRes = R.color.color_transparent
                                )
                                val titleData = ZTextData.create(13, initialState.title)
                                return@buildMovSnackbar NewCartButton.CartButtonData.SnackBarMovCheckoutData(
                                    titleData,
                                    imageData,
                                    initialState.color ?: minimumOrderValue.snackbar?.color
                                )
                            }
                        } else if (subtotal < minimumOrderAmount) {
                            val itemAdded = minimumOrderValue.snackbar?.states
                                ?.firstOrNull { it.state == "item_added" }?.itemAdded
                            val remainingAmount = AmountUtils.formatAmount(minimumOrderAmount - subtotal)
                            val snackbarText = (itemAdded?.title?.text ?: "")
                                .replace("\${min_order_amount}", remainingAmount, false)
                            val titleData = ZTextData.create(13, itemAdded?.title, snackbarText, maxLines = 2)
                            if (!TextUtils.isEmpty(snackbarText)) {
                                val imageData = ZImageData.fromImageData(
                                    itemAdded?.image,
                                    fallBackColorRes = R.color.color_transparent
                                )
                                return@buildMovSnackbar NewCartButton.CartButtonData.SnackBarMovCheckoutData(
                                    titleData,
                                    imageData,
                                    itemAdded?.color ?: minimumOrderValue.snackbar?.color
                                )
                            }
                        }
                    }
                    // Otherwise show the cart limit error, if there is one
                    if (!TextUtils.isEmpty(cartRepo.checkLimitsAndGetErrorMessage())) {
                        NewCartButton.CartButtonData.SnackBarMovCheckoutData(
                            ZTextData.create(
                                13,
                                null,
                                cartRepo.checkLimitsAndGetErrorMessage(),
                                textColor = R.color.sushi_white
                            ),
                            null,
                            ColorData("black", "500")
                        )
                    } else {
                        null
                    }
                }

                // With a snackbar the button is enabled only when the response accepts orders
                // below the minimum; without one the instrument's description becomes the message
                // and the button is enabled.
                dynamicMovEnabled = snackBarMovCheckoutData != null
                shouldEnableButton = if (dynamicMovEnabled) {
                    cartRepo.dynamicMinimumOrderValue?.acceptBelowMinOrder ?: false
                } else {
                    messageText = cartRepo.paymentDataProvider.paymentInstrument?.description ?: ""
                    true
                }
                // A booking result means the cancel confirmation comes before placing the order.
                actionType = if (cartRepo.paymentDataProvider.addBookingResult)
                    NextActionType.SHOW_CANCEL_AND_PLACE_ORDER else NextActionType.PLACE_ORDER

                cartButtonTitle = cartRepo.grandTotalDisplayCost
                cartButtonTotalText = "TOTAL"
            }
        } else {
            // Button content supplied by the cart response
            cartButtonText =
                um.I2(cartRepo.cartDataLiveData.value?.checkoutButtonData?.rightButtonData?.leftTitle?.text)
            messageText = um.I2(cartRepo.cartDataLiveData.value?.checkoutButtonData?.messageContainer?.title?.text)
            // The action comes from the class of the click action data, and unknown data leaves
            // NONE. A null action data with the select-payment action type means a payment change.
            val clickAction = cartRepo.cartDataLiveData.value?.checkoutButtonData?.rightButtonData?.clickAction
            val actionData = clickAction?.actionData
            when {
                actionData is PredictedAddressClickActionData -> {
                    actionType = NextActionType.UPDATE_ADDRESS
                }
                actionData is OpenKycFlowActionData -> {
                    actionType = NextActionType.KYC_VERIFICATION_FLOW
                }
                actionData is AuthActionData -> {
                    actionType = NextActionType.OPEN_LOGIN
                }
                actionData == null && clickAction?.actionType == "next_page_data_select_payment_method" -> {
                    actionType = NextActionType.CHANGE_PAYMENT
                }
            }

            val bgColor = cartRepo.cartDataLiveData.value?.checkoutButtonData?.messageContainer?.bgColor
            if (bgColor != null) {
                messageBgColor =
                    ZColorData.create(bgColor, defaultColor = R.color.menu_button_message_bg)
            }
            // A missing shouldHideLeftView hides the payment row, and a missing isDisabled keeps
            // the button enabled.
            shouldShowButton = !(cartRepo.cartDataLiveData.value?.checkoutButtonData?.shouldHideLeftView
                ?: true)

            // The location button impression is tracked once for the life of the view model.
            if (!impressionTracked) {
                val tracker = LocationAnalytics.createPlaceEvent().apply {
                    eventName = "CartUpdateLocationButtonImpression"
                    putVariable(13, SessionIdHolder.getSessionId())
                }
                app.analytics.AnalyticsTracker.trackEvent(tracker.build(), "")
                impressionTracked = true
            }

            shouldEnableButton =
                cartRepo.cartDataLiveData.value?.checkoutButtonData?.rightButtonData?.isDisabled?.not()
                    ?: true
        }

        val cartButtonData = NewCartButton.CartButtonData(
            NewCartButton.CartButtonData.CartButtonCheckoutData(
                cartButtonText,
                cartButtonTitle ?: "",
                cartButtonTotalText,
                shouldEnableButton
            ),
            actionType
        )

        cartButtonData.messageText = messageText
        cartButtonData.messageBgColor = messageBgColor
        cartButtonData.snackBarMovCheckoutData = snackBarMovCheckoutData

        // The payment row appears only with a selected instrument and a visible left view.
        var cartButtonPaymentData: PaymentCartButtonData? = null
        val selectedPaymentData = cartRepo.paymentDataProvider.paymentInstrument
        if (selectedPaymentData != null
            && shouldShowButton
        ) {
            cartButtonPaymentData = PaymentCartButtonData(selectedPaymentData)
        }
        cartButtonData.cartButtonPaymentData = cartButtonPaymentData

        // In foreground mode the checkout message impression is tracked on every build.
        if (isForegroundMode()) {
            app.analytics.AnalyticsTracker.trackEvent(AnalyticsEvent.builder().apply {
                eventName = "CartCheckoutMessageImpression"
                variable1 = cartRepo.resId.toString()
                variable2 = cartButtonData.nextActionType.toString()
                variable3 = cartRepo.grandTotalDisplayCost
                variable4 = cartRepo.paymentDataProvider.selectedPaymentName
                variable5 = cartRepo.serviceType
                variable6 = cartButtonData.messageText
            }.build(), "")
        }

        cartButton.postValue(cartButtonData)
    }

    /**
     * Updates the gold salt discount view data based on the current cart state.
     * */
    fun updateGoldSaltDiscount() {
        // goldElement is set with setValue at the end, so this has to run on the main thread.
        val goldStateData = actionHandler.getGoldStateData()
        val cartData = cartRepo.cartDataLiveData.value

        val saltDiscountTextData = cartData?.goldData?.saltDiscountTextData

        // A description is shown only when gold can be unlocked for the current items. "@@" in the
        // response text is replaced with the formatted salt discount, so "Save @@ more" becomes
        // "Save " plus the amount plus " more".
        val saltDiscountDescription: String =
            if (CyraTixCalculator.canUnlockGold(
                    cartRepo.selectedItems,
                    cartRepo.goldMinOrderValue,
                    cartRepo.isGoldApplied,
                    cartRepo.isSaltDiscountHigherThanGold
                )
            ) {
                val descStrBase = um.I2(saltDiscountTextData?.text)
                val formattedSaltDiscount =
                    CartMessageHelper.formatCurrencyAmount(
                        cartRepo.saltDiscount,
                        cartRepo.currency,
                        cartRepo.currencySuffix)

                um.I2(descStrBase.replace("@@", formattedSaltDiscount))
            } else {
                ""
            }

        // A blank description hides the view and gives no text data; without gold state data the
        // whole element is null.
        val isSaltDiscountWithItemViewHidden = saltDiscountDescription.isBlank()
        val descriptionTextData =
            if (isSaltDiscountWithItemViewHidden) {
                null
            } else {
                ZTextData.create(
                    23,
                    saltDiscountTextData,
                    saltDiscountDescription,
                    colorAttr = android.R.attr.textColorPrimary,
                    maxLines = 2)
            }

        goldElement.value =
            goldStateData?.let { data ->
                GoldElementData(
                    data,
                    descriptionTextData,
                    isSaltDiscountWithItemViewHidden = isSaltDiscountWithItemViewHidden)
            }
    }

    /**
     * Builds the payment method picker intent and posts it together with the request code,
     * then tracks the "change payment method" tap.
     *
     * @param requestCode The request code to identify the result of the activity.
     */
    fun launchPaymentMethodPicker(requestCode: Int) {
        // Every request field except the display cost is null when there is no payments data.
        val paymentData = cartRepo.paymentDataProvider.paymentsData
        val paymentMethodRequest =
            PaymentMethodRequest(
                paymentData?.let { it.amount.toString() },
                paymentData?.let { it.cityId.toString() },
                paymentData?.phone,
                paymentData?.subscriptionSupport,
                paymentData?.userData,
                paymentData?.additionalParams,
                cartRepo.grandTotalDisplayCost,
                paymentData?.email,
                paymentData?.let { it.onlinePaymentFlag.toString() },
            )
        val intent =
            cartActions.getPaymentOptionsIntent(cartActions.context, paymentMethodRequest)
        // The picker's result comes back to the fragment under the given request code.
        activityResult.postValue(Pair(intent, requestCode))

        // Wallet instruments are tracked by their display text, others as "0".
        CartDialogTracker.trackEvent(
            "O2CartChangePaymentMethodTapped",
            cartRepo.resId.toString(),
            cartRepo.grandTotalDisplayCost,
            cartRepo.paymentDataProvider.selectedPaymentType,
            cartRepo.paymentDataProvider.selectedPaymentName,
            cartRepo.paymentDataProvider.paymentInstrument
                ?.takeIf { it.paymentMethodType == "wallet" }
                ?.displayText ?: "0",
            if (cartRepo.user?.isPhoneVerified == true) "1" else "0",
            if (cartRepo.selectedLocation.userAddress?.isRestaurantDelivers == true) {
                "1"
            } else {
                "0"
            },
            isPickup = isPickupFlow(cartRepo))
    }

    /**
     * Loads recommendations for the items in the cart, unless a recommended item is already in it.
     *
     */
    fun refreshRecommendations() {
        // Nothing is fetched when a recommended item, from the rail or from the recommended order
        // items, is already in the cart.
        val isAlreadyPresent = cartRepo.sharedCartModel.recommendedData?.let {
            val cartItemIds = cartRepo.selectedItems

            val itemsInRail = it.railData?.items?.any { item ->
                cartItemIds.containsKey(item.itemId)
            } ?: false

            val orderItemsInRecommendedItems = it.orderItemsData?.items?.any { item ->
                cartItemIds.containsKey(item.itemId)
            } ?: false

            itemsInRail || orderItemsInRecommendedItems
        } ?: false

        if (isAlreadyPresent) {
            return
        }

        // A running fetch is cancelled so an older request does not keep going alongside the new
        // one.
        cartRepo.recommendationsJob?.cancel()

        val items = mutableListOf<CartItemForRequest>()
        // Selected filter slugs are copied out of preferences into a list.
        val prefStringSet = Prefs.getStringSet("selected_filters", HashSet<String>())
        val selectedSlugs = ArrayList<String>(HashSet(prefStringSet))

        // One request entry per item with a positive quantity. count is the number of items in
        // that id's list, not a quantity: an id with two variants gives "2" for both entries.
        cartRepo.selectedItems.forEach { entry ->
            entry.value.forEach { item ->
                if (item.quantity > 0) {
                    items.add(
                        CartItemForRequest(
                            count = "${entry.value.size}",
                            itemId = item.item_id,
                            categoryId = item.parentCatgoryId,
                            primaryTagSlug = item.primarySlug,
                            unitPrice = item.unit_cost.toString(),
                            secondaryTagSlugs = item.secondarySlugs,
                            currentSource = item.currentSource,
                            initialSource = item.initialSource
                        )
                    )
                }
            }
        }

        // A new job is created only when some item qualifies; the job is then started explicitly.
        if (items.isNotEmpty()) {
            cartRepo.recommendationsJob =
                cartRepo.executeOnBackground(
                    cartRepo.mainExceptionHandler) { cartRepo.fetchRecommendationsBlock(items, selectedSlugs) }
        }

        cartRepo.recommendationsJob?.start()
    }

    /**
     * Without a KYC type no bundle is built; postback params default to "".
     */
    fun getKycFlowBundle(data: OpenKycFlowActionData): Bundle? {
        val bundle: Bundle?
        if (data.kycVerificationType != null) {
            bundle = Bundle()
            bundle.putString("kyc_type", data.kycVerificationType)
            bundle.putString("post_back_params", data.postBodyParams ?: "")
        } else {
            bundle = null
        }
        return bundle
    }

    /**
     * Expects a CartRepoImpl; the cast throws for any other source. The current location's name is
     * passed on only for an unsaved location, one with address id 0.
     */
    fun getLocationSearchConfig(
        repo: CartDataSource,
        source: LocationSearchSource
    ): LocationSearchActivityStarterConfig {
        val resId = (repo as CartRepoImpl).resId
        val searchHint = ResourceHelper.getString(R.string.location_search_city_hint)
        val title = ResourceHelper.getString(R.string.select_address)
        val currentLocation = LocationController.getCurrentLocation()
        // Only an unsaved location (address id 0) passes its name on
        val entityName =
            if (currentLocation != null && currentLocation.addressId == 0) {
                LocationController.getCurrentLocation()?.entityName
            } else {
                null
            }
        return LocationSearchActivityStarterConfig(
            SearchType.INVALID,
            true,
            false,
            true,
            true,
            null,
            resId,
            searchHint,
            "",
            source,
            title,
            false,
            false,
            false,
            true,
            ResultType.EXTERNAL,
            true,
            null,
            null,
            forceEntityName = entityName)
    }

    /**
     * Button types map through getNextActionType, so an unknown type gives NONE.
     */
    fun getCartDialogData(data: AlertActionData): CartDialogData {
        return CartDialogData(
            data.title,
            data.message,
            data.image,
            um.I2(data.postivedialogActionItem?.text),
            um.I2(data.negativedialogActionItem?.text),
            data.cancellable,
            getNextActionType(data.postivedialogActionItem?.type),
            getNextActionType(data.negativedialogActionItem?.type),
            positiveActionData = data.postivedialogActionItem?.clickActionItemData,
            negetiveActionData = data.negativedialogActionItem?.clickActionItemData)
    }

    fun getOkDialogData(message: String?, type: NextActionType): CartDialogData {
        return CartDialogData("", message, "", ResourceHelper.getString(R.string.ok), "", false, type)
    }

    /**
     * Returns 9 when the gold state has snackbar data and 2 otherwise; callers pass it on as the
     * gold action source.
     */
    fun getGoldSnackBarState(): Int {
        val goldStateData = actionHandler.getGoldStateData()
        var state = 2
        if (goldStateData != null) {
            val stateData = goldStateData.stateData
            if (stateData != null && stateData.snackBarData != null) {
                state = 9
            }
        }
        return state
    }

    fun getInstructionsBundle(wrapper: InstructionsDataWrapper): Bundle {
        val bundle = Bundle()
        // The title falls back to the default instructions title and the restaurant id to the
        // cart's.
        bundle.putString("title", wrapper.title ?: ResourceHelper.getString(R.string.title_add_instructions))
        bundle.putString("editTextSubtitle", wrapper.bottomText?.text)
        bundle.putBoolean("isCashOrder", wrapper.isCashOrder)
        bundle.putString("source", wrapper.source?.value)
        bundle.putInt("res_id", wrapper.resId ?: cartRepo.resId)
        return bundle
    }

    fun isPickupFlow(repo: CartDataSource): Boolean {
        return (repo as CartRepoImpl).isPickupFlow
    }

    /**
     * The given item and items with zero quantity are left out; the rest become a JSON list of
     * menu name, item name and id.
     */
    fun getCartItemsTrackingJson(itemId: String?): String {
        val trackItems = CartUtils.flattenCart(cartRepo.selectedItems)
            .filter { it.item_id != itemId && it.quantity > 0 }
            .map { OrderItemTrackData(it.parentMenuName, it.item_name, it.item_id) }
        return ResponseParser.gson.toJson(trackItems)
    }

    fun getPhoneVerificationBundle(repo: CartDataSource): Bundle {
        val bundle = Bundle()
        bundle.putBoolean("PhoneVerificationFragment", true)
        val cartRepoImpl = repo as CartRepoImpl
        bundle.putInt("res_id", cartRepoImpl.resId)
        bundle.putBoolean("display_phone_no", true)
        bundle.putString("source", "order_cart_page")
        // The ISD code is parsed from the user's phone country code text, for example "91" gives
        // 91, and comes from the restaurant when that text is empty. The country id likewise falls
        // back to the restaurant's when the user's is not positive.
        if (!TextUtils.isEmpty(cartRepoImpl.user?.phoneCountryCode)) {
            bundle.putInt("country_isd_code", (cartRepoImpl.user?.phoneCountryCode ?: "").toInt())
        } else {
            bundle.putInt("country_isd_code", cartRepoImpl.restaurant?.countryISDCode ?: 0)
        }
        bundle.putBoolean("is_phone_verified", cartRepoImpl.user?.isPhoneVerified ?: false)
        bundle.putString("phone", cartRepoImpl.user?.phone)
        bundle.putString("delivery_alias", cartRepoImpl.userName)
        if ((cartRepoImpl.user?.phoneCountryId ?: 0) > 0) {
            bundle.putInt("country_id", cartRepoImpl.user?.phoneCountryId ?: 0)
        } else {
            bundle.putInt("country_id", cartRepoImpl.restaurant?.countryID ?: 0)
        }
        bundle.putBoolean("ivr_verification_flag", cartRepoImpl.ivrVerificationFlag)
        return bundle
    }

    /**
     * Matches are exact and case-sensitive; "OPEN_MENU" closes the cart, and anything unknown is
     * NONE.
     */
    fun getNextActionType(type: String?): NextActionType {
        return when (type) {
            "REMOVE_GOLD_MEMBERSHIP" -> NextActionType.REMOVE_GOLD_MEMBERSHIP
            "REVERT_GOLD_UNLOCK" -> NextActionType.REVERT_GOLD_UNLOCK
            "change_payment_method_ofse" -> NextActionType.CHANGE_PAYMENT_FOR_OFSE
            "CHANGE_PAYMENT" -> NextActionType.CHANGE_PAYMENT
            "REMOVE_CONTACT" -> NextActionType.REMOVE_CONTACT
            "remove_gift" -> NextActionType.REMOVE_GIFT
            "CHANGE_PAYMENT_METHOD" -> NextActionType.CHANGE_PAYMENT_AFTER_INSTRUCTION_ADDED
            "OPEN_MENU" -> NextActionType.CLOSE_CART
            "UNLOCK_GOLD" -> NextActionType.UNLOCK_GOLD
            "CONTINUE_WITH_COD_FOR_INSTRUCTION" -> NextActionType.CONTINUE_WITH_COD_FOR_INSTRUCTION
            "REMOVE_INSTRUCTION_DATA" -> NextActionType.REMOVE_INSTRUCTION_DATA
            else -> NextActionType.NONE
        }
    }

    fun getSpecialInstructionsBundle(): Bundle? {
        // Null when the loaded cart has no special instructions config.
        val specialInstructions =
            cartRepo.cartResult.value?.data?.specialInstructions ?: return null
        val bundle = Bundle()
        bundle.putString("title", specialInstructions.popupTitle)
        bundle.putString("editTextHint", specialInstructions.placeholderText)
        bundle.putString("editTextSubtitle", specialInstructions.helpText)
        bundle.putString("specialInstructions", cartRepo.specialInstruction)
        bundle.putInt("maxTextLength", specialInstructions.maxTextLength)
        return bundle
    }

    fun getSelectedUserAddress(repo: CartDataSource): UserAddress? {
        return repo.selectedLocation.userAddress
    }

    fun handleDeliveryInstructionAction(actionItemData: ActionItemData) {
        val actionData = actionItemData.actionData
        if (actionData is DeliveryInstructionAction) {
            // Only the "remove_cart_cod_customization" action type also cleans up the gifting
            // context.
            saveDeliveryInstructions(
                actionData.deliveryInstructionPostBackParams ?: "",
                "remove_cart_cod_customization" == actionItemData.actionType)
        }
    }

    /**
     * Set by onPaymentInstrumentSelected and cleared in updateCartLiveData once the validation
     * status is tracked.
     */
    var isCartUpdating = false

    override fun onCleared() {
        super.onCleared()
        // Pending tracking lambdas are dropped, so events queued after the last cart update are
        // not sent.
        pendingKeys.clear()
        pendingActions.clear()
        // Stop the repository's running jobs, poller and coroutine scope
        cartRepo.pendingJob?.cancel()
        cartRepo.makeOrderJob?.cancel()
        cartRepo.orderStatusPoller?.explicitStop()
        cartRepo.coroutineScope?.coroutineContext?.cancel()
    }

    override fun onGoldActionButtonClicked(source: Int) {
        trackAndPerformAction({ cartRepo.sharedCartModel.updateGoldState(0, source) }, source)
    }

    override fun onGoldDialogActionClicked(source: Int, actionStr: String) {

        // Named actions have fixed handlers; an unlock uses the snackbar state as its source, and
        // any other string unlocks with the dialog's source.
        when (actionStr) {

            ACTION_REVERT_GOLD_UNLOCK -> revertGoldUnlock()

            ACTION_CHANGE_PAYMENT -> {
                handleNextAction(NextActionType.CHANGE_PAYMENT)
            }

            ACTION_REMOVE_GOLD_MEMBERSHIP -> {
                cartRepo.updateGoldPlan(null)
            }

            ACTION_UNLOCK_GOLD -> {
                performGoldAction(7, getGoldSnackBarState())
            }

            else -> performGoldAction(7, source)
        }
    }

    override fun refreshCart() {
        refresh()
    }

    // The popup passes its own source first and the gold data's source second; the shared model
    // settles the unlock for the first (status 2 completes it, status 1 takes it back).
    override fun onGoldUnlockAnimationComplete(identifier: Int, type: Int) {
        trackAndPerformAction(CartFragmentViewModelOnGoldUnlockAnimationCompleteClosure(this, identifier), identifier)
    }

    override fun onGoldUnlockCancelClicked(identifier: Int) {
        trackAndPerformAction({ cartRepo.sharedCartModel.updateGoldState(1, identifier) }, identifier)
    }

    // Takes back an unlock with the current gold state code as source, as unlocking does.
    fun revertGoldUnlock() {
        val source = getGoldSnackBarState()
        trackAndPerformAction({ cartRepo.sharedCartModel.updateGoldState(1, source) }, source)
    }

    // A cart with nothing in it is not loaded: the screen is dismissed instead.
    fun shouldLoadCart(): Boolean = !cartRepo.isCartEmpty

    // The fragment sets the mode on the repo; the view model's own copy follows it.
    fun onCartModeUpdated() {
        cartMode = cartRepo.cartMode
    }

    /**
     * Uses setValue, so this has to be called on the main thread.
     */
    override fun openGoldPlanPage(initModel: GoldPlanBottomSheetFragment.InitModel) {
        goldPlanEvent.value = ConsumableEvent(initModel)
    }

    override fun openMenuPage() {
        handleNextAction(NextActionType.CLOSE_CART)
    }

    override fun removeGoldMembership() {
        cartRepo.updateGoldPlan(null)
    }

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {
        data?.clickAction?.let { handleActionItem(it) }
    }

    override fun onImageTextType15V2RightActionClick(V2ImageTextSnippetDataType15: V2ImageTextSnippetDataType15?) {
        V2ImageTextSnippetDataType15?.button?.let {
            TrackingDispatcher.trackEvents(it, "tap")
        }

        // A credit action only toggles the use of credits (and asks for the bill again), and only when
        // its data carries an applied flag; it neither handles the click action nor marks a promo as
        // auto-applied.
        if (V2ImageTextSnippetDataType15?.button?.clickAction?.actionType == "zcredit_action") {
            val data = V2ImageTextSnippetDataType15?.button?.clickAction?.actionData as? ZCreditActionData
            data?.isAppliedCredit?.let { isApplied -> cartRepo.setUseZomatoCredits(isApplied) }
        } else if (V2ImageTextSnippetDataType15?.button?.clickAction?.actionType == "show_generic_popup_item") {
            // A generic popup is cancellable, and its positive button changes payment only for
            // type "CHANGE_PAYMENT" in any case.
            val data = V2ImageTextSnippetDataType15?.button?.clickAction?.actionData as? PopupObject
            data?.let { popupObject ->
                dialogData.postValue(ConsumableEvent(CartDialogData(
                        popupObject.title,
                        popupObject.msg,
                        null,
                        popupObject.btnLabel,
                        popupObject.cancelBtnLabel,
                        true,
                        if (popupObject.type.equals("CHANGE_PAYMENT", ignoreCase = true))
                            NextActionType.CHANGE_PAYMENT
                        else NextActionType.NONE)))
            }
        } else {
            // The promo is marked auto-applied before its action runs; the snippet's own click
            // action is preferred over its button's.
            cartRepo.promoAutoApplied = true
            if (V2ImageTextSnippetDataType15?.clickAction != null) {
                V2ImageTextSnippetDataType15.clickAction?.let { handleActionItem(it) }
            } else {
                V2ImageTextSnippetDataType15?.button?.clickAction?.let { handleActionItem(it) }
            }
        }
    }

    override fun updateGoldPlan(goldPlanResult: GoldPlanResult) {
        cartRepo.updateGoldPlan(goldPlanResult)
    }

    /**
     * The offer text is filled only when a pro offer exists, formatting the offer discount for the
     * selected items.
     */
    fun postGoldAction(data: ActionItemData?, source: Int) {
        goldActionEvent.value = ConsumableEvent(GoldActionWithTrackingData(
                cartRepo.resId,
                OrderSDK.getInstance().isReady,
                GoldActionData(
                        data,
                        source,
                        cartRepo.proOfferData?.let { offerData ->
                            CartMessageHelper.formatCurrencyAmount(
                                    OfferAmountCalculator.calculateOfferDiscount(cartRepo.selectedItems, offerData),
                                    cartRepo.currency ?: "",
                                    false
                            )
                        }
                ))
        )
    }

    /**
     * Stops periodic tasks, sets the payments key to the service type, reapplies any tip, then
     * recalculates.
     */
    fun refresh() {
        PeriodicTaskScheduler.destroy()
        PaymentsSDK.getInstance().key = cartRepo.serviceType
        cartRepo.runnrTipAmount?.let { tip -> cartRepo.updateTip(tip.toDouble()) }
        cartRepo.calculateCart()
    }

    /**
     * If an allowed-methods map exists and lacks the new instrument's type, the choice is refused,
     * with a dialog only when the current instrument's type is in that map. If the disallowed map
     * has the new type, its dialog shows and the choice is refused. Otherwise the instrument is
     * stored and the cart recalculated. For example allowed {upi} with a current upi and a new
     * card shows upi's error.
     */
    fun onPaymentInstrumentSelected(instrument: PaymentInstrument, isForced: Boolean) {
        isCartUpdating = isForced
        // The failure view is cleared before the checks, even when the choice is then refused.
        paymentFailureEvent.postValue(ConsumableEvent(Pair(false, null)))
        if (cartRepo.paymentDataProvider.paymentsData?.paymentsErrorMap?.allowedPaymentMethod != null && !cartRepo.paymentDataProvider.paymentsData?.paymentsErrorMap?.allowedPaymentMethod!!.containsKey(instrument.paymentMethodTypeForPromo)) {
            if (cartRepo.paymentDataProvider.paymentsData?.paymentsErrorMap?.allowedPaymentMethod?.containsKey(cartRepo.paymentDataProvider.paymentInstrument?.paymentMethodTypeForPromo) == true) {
                val errorData: ErrorData? = cartRepo.paymentDataProvider.paymentsData?.paymentsErrorMap?.allowedPaymentMethod?.get(cartRepo.paymentDataProvider.paymentInstrument?.paymentMethodTypeForPromo)
                paymentMethodNotApplicableEvent.postValue(CartPaymentMethodNotApplicableDialogData(errorData!!.title, errorData.message, errorData.continueTitle, errorData.closeTitle, instrument))
            }
            return
        } else if (cartRepo.paymentDataProvider.paymentsData?.paymentsErrorMap?.disallowedPaymentMethod != null && cartRepo.paymentDataProvider.paymentsData?.paymentsErrorMap?.disallowedPaymentMethod!!.containsKey(instrument.paymentMethodTypeForPromo)) {
            val errorData: ErrorData? = cartRepo.paymentDataProvider.paymentsData?.paymentsErrorMap?.disallowedPaymentMethod?.get(instrument.paymentMethodTypeForPromo)
            paymentMethodNotApplicableEvent.postValue(CartPaymentMethodNotApplicableDialogData(errorData!!.title, errorData.message, errorData.continueTitle, errorData.closeTitle, instrument))
            return
        }
        cartRepo.paymentDataProvider.setPaymentInstrument(instrument)
        cartRepo.paymentDataProvider.paymentChanged = isForced
        cartRepo.calculateCart(isForced)
    }

    /**
     * Posts loading first, reapplies each cached charge whose item name is set, with a missing
     * amount as 0.0, refreshes recommendations in foreground mode, then recalculates.
     */
    fun applyCachedCharges() {

        val cartRepo = cartRepo

        cartRepo.cartResult.postValue(Resource.loading(null))

        if (cartRepo.headerOtOfCacheData != null && !TextUtils.isEmpty(cartRepo.headerOtOfCacheData?.itemName)) {
            cartRepo.addOnTimeOrFree(cartRepo.headerOtOfCacheData?.otOfAmount ?: 0.0, cartRepo.headerOtOfCacheData?.itemName!!, cartRepo.headerOtOfCacheData?.isOtOfApplied ?: false)
        }


        if (cartRepo.otOfCacheData != null && !TextUtils.isEmpty(cartRepo.otOfCacheData?.itemName)) {
            cartRepo.addOnTimeOrFree(cartRepo.otOfCacheData?.otOfAmount ?: 0.0, cartRepo.otOfCacheData?.itemName!!, cartRepo.otOfCacheData?.isOtOfApplied ?: false)
        }

        if (cartRepo.priorityDeliveryCacheData != null && !TextUtils.isEmpty(cartRepo.priorityDeliveryCacheData?.itemName)) {
            cartRepo.addPriorityDelivery(cartRepo.priorityDeliveryCacheData?.priortyDeliveryAmount ?: 0.0, cartRepo.priorityDeliveryCacheData?.itemName!!, cartRepo.priorityDeliveryCacheData?.isPDApplied ?: false)

        }

        if(isForegroundMode()) {
            refreshRecommendations()
        }

        refresh()
    }

    fun isForegroundMode() = cartRepo.cartMode == CartMode.FOREGROUND

    /**
     * A null id counts as 0, which gives false.
     */
    fun hasValidAddressId(c: CartDataSource): Boolean {
        return (c as CartRepoImpl).selectedLocation.userAddress?.id ?: 0 > 0
    }

    fun isRestaurantDelivers(c: CartDataSource): Boolean {
        return (c as CartRepoImpl).selectedLocation.userAddress?.isRestaurantDelivers == true
    }

    /**
     * Requires both a non-empty user name and a verified phone.
     */
    fun isUserPhoneVerified(c: CartDataSource): Boolean {
        val cartRepoImpl = c as CartRepoImpl
        return !TextUtils.isEmpty(cartRepoImpl.userName) &&
                cartRepoImpl.user?.isPhoneVerified == true
    }

    /**
     * Action 8 removes all non-available items. Action 3 removes the dialog's container, passing
     * the inverse of removeItems as the flag. The tap is tracked with the item ids as text.
     */
    fun handleOosDialogClick(outOfStockType: Int, action: Int, container: List<NonAvailableOrderItem.Container>?,
                             removeItems: Boolean, buttonText: String) {

        if (action == 8) {
            if (removeItems) {
                cartRepo.removeNonAvailableItems(null, true)
            } else {
                cartRepo.removeNonAvailableItems(null, true)
            }
        } else if (action == 3) {
            if (removeItems) {
                cartRepo.removeNonAvailableItems(container, false)
            } else {
                cartRepo.removeNonAvailableItems(container, true)
            }
        }

        CartDialogTracker.trackEvent("CartOOSDialogClick",
                outOfStockType.toString(), action.toString(), removeItems.toString(), buttonText,
                container?.map { it.item.id }?.toString())

    }

    fun onCreditsOrDonationToggled(title: String, type: String, checked: Boolean) {
        cartRepo.apply {
            when (type) {
                "zomato_credits" -> {
                    // Credits are set to the inverse of checked, and the tap is tracked only when
                    // credits are available.
                    setUseZomatoCredits(!checked)
                    if (localOrderMaintainer.utility.isZomatoCreditAvailable) {
                        val zomatoCreditDisplayCost =
                            localOrderMaintainer.utility.zomatoCreditDisplayCost
                        CartDialogTracker.trackEvent(
                            "O2CartZCreditsTapped",
                            resId.toString(),
                            if (checked) "1" else "0",
                            if (zomatoCreditDataProvider.useZomatoCredits) "1" else "0",
                            zomatoCreditDisplayCost,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            isPickupFlow
                        )
                    }
                }
                "donations" -> {
                    // The cart is recalculated only when updateDonationItem returns true, so a toggle that
                    // leaves the donation item unchanged sends no cart request.
                    if (localOrderMaintainer.updateDonationItem(checked)) {
                        calculateCart()
                    }
                }
            }
        }
    }

    fun showPopup(popupObject: PopupObject) {
        // The positive button leads to a payment change.
        dialogData.postValue(ConsumableEvent(CartDialogData(
            title = popupObject.title,
            message = popupObject.msg,
            positiveButtonText = popupObject.btnLabel,
            negativeButtonText = popupObject.cancelBtnLabel,
            nextActionData = NextActionType.CHANGE_PAYMENT
        )))
    }

    fun saveDeliveryInstructions(instruction: String, cleanUpContext: Boolean) {
        var cleanUp = cleanUpContext
        // Gifting context is cleared only when asked to and the gifting source value is set.
        // Loading is posted before the recalculation.
        cleanUp = null != com.library.zomato.ordering.location.search.LocationSearchSource.GIFTING.source && cleanUp
        if (cleanUp) {
            GiftingContextHolder.contextualParams = null
        }
        cartRepo.sharedCartModel.deliveryInstructionData = instruction
        cartRepo.cartResult.postValue(Resource.loading(null))
        cartRepo.calculateCart()
    }

    /* ------------------------------------Gold ---------------------------------------- */

    override fun onGoldActionButtonClicked(goldActionData: GoldActionData) {
        // Uses setValue, so this has to be called on the main thread.
        goldActionEvent.value =
            ConsumableEvent(GoldActionWithTrackingData(cartRepo.resId, OrderSDK.getInstance().isReady, goldActionData))
    }

    override fun refreshMenu() {}

    fun trackAndPerformAction(
        action: () -> Unit,
        source: Int
    ) {
        // Reads the gold state just before and just after the action; a change applied after this
        // method returns is not seen here.
        val goldStateBefore = cartRepo.goldState.value?.first

        action()

        val goldStateAfter = cartRepo.goldState.value?.first
        // The first lambda sends the "unlocked" event and the second sends the "removed" event.
        // CyraTixCalculator decides which one runs, if any. A missing plan id is sent as 0.
        CyraTixCalculator.onGoldStateChanged(
            goldStateBefore,
            goldStateAfter,
            {
                sendGoldUnlockedEvent(
                    cartRepo.resId,
                    cartRepo.goldPlanResult?.planId ?: 0,
                    source,
                    OrderSDK.getInstance().isReady(),
                    cartRepo.goldDiscount
                )
            },
            {
                sendGoldRemovedEvent(
                    cartRepo.resId,
                    cartRepo.goldPlanResult?.planId ?: 0,
                    source
                )
            }
        )
    }

    fun trackCartConfirmationImpression(screenName: String) {
        AnalyticsTracker.trackEvent(
            "CartConfirmationViewImpression",
            cartRepo.resId.toString() + "",
            cartRepo.getOrderType().toString() + "",
            cartRepo.paymentDataProvider.selectedPaymentName,
            cartRepo.cartVoucherDataProvider.voucher?.voucherCode
                ?: um.I2(cartRepo.cartVoucherDataProvider.voucherCode),
            cartRepo.serviceType, cartRepo.isGoldApplied.toString() + "", screenName
        )
    }

    fun handleButtonData(buttonData: ButtonData?) {
        buttonData?.let { um.X3(TrackingHelper.instance, it, null, null, null, 14, null) }
    }

    fun trackPaymentFailureDismissed() {
        CartDialogTracker.trackEvent(
            "CartPaymentFailureViewDismissed",  // 1 : event
            cartRepo.resId.toString() + "",  // 2 : res id
            cartRepo.grandTotalDisplayCost,  // 3: total bill
            cartRepo.paymentDataProvider.selectedPaymentName,  // 4 : payment mode
            cartRepo.cartVoucherDataProvider.voucher?.voucherCode
                ?: um.I2(cartRepo.cartVoucherDataProvider.voucherCode),  //5 :vocher code
            cartRepo.serviceType,  // 6 : service type
            cartRepo.isGoldApplied.toString() + ""
        )
    }

    fun trackCartSummary() {
        // Any exception while collecting the values is logged, and the summary is then not sent.
        try {
            val cresId = cartRepo.grandTotal.toString() + ""
            val delivery = cartRepo.isForeground.toString() + ""
            val min_order_value = cartRepo.minOrderValue.toString() + ""
            val promo_type = ""
            val subtotal = cartRepo.getDiscountedSubtotal().toString() + ""
            val location = getSelectedUserAddress(cartRepo)?.place?.placeType
            val promo_code = cartRepo.cartVoucherDataProvider.voucherCode
            val payment_id = "0"
            val oder_type = cartRepo.initModel.source
            val res_name = cartRepo.restaurant?.name
            val resid = cartRepo.resId.toString() + ""
            val openStatus = cartRepo.restaurant?.canOrder()?.toString()
            val average_rating = cartRepo.restaurant?.userRating?.aggregateRating
            val subSubtotal = "" + cartRepo.getLocalSubtotal()
            val total_amount = cartRepo.billSummaryItem?.total_cost?.toString()
            val currency_code: String =
                CurrencyFormatter.getCurrencyCode().toString() + ""
            val cuisines = cartRepo.restaurant?.cuisines
            val price_range = cartRepo.restaurant?.costDisplay
            val averageDeliveryTime = cartRepo.restaurant?.averageDeliveryTimeDisplay
            val exclusive_platform = "true"
            val is_exclusive = (TextUtils.isEmpty(
                cartRepo.restaurant
                    ?.exclusiveZomatoText
            )).toString() + ""
            AnalyticsTracker.trackCartSummary(
                cresId, delivery, min_order_value, promo_type, subtotal, location,
                promo_code, payment_id, oder_type, res_name, resid,
                openStatus, average_rating, subSubtotal, total_amount, currency_code,
                "", cuisines, price_range, averageDeliveryTime, exclusive_platform,
                is_exclusive, cartRepo.isFlowSingleServe
            )
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }
    }

    fun trackSuperAddonAddedOrRemoved(orderItem: OrderItem, position: Int?, addedFlow: Boolean) {
        // Queued rather than sent, so it reports totals after the next cart update; skipped when
        // the grand total is 0.0. Positions are sent 1-based, and a null position as "0".
        if (orderItem.isSuperAddOn() && cartRepo.grandTotal != 0.0) {
            pendingActions.add {
                CartDialogTracker.trackCartDialog(
                    CartDialogTrackingData(
                        "O2CartSuperaddonDishTapped",
                        cartRepo.resId.toString() + "",
                        orderItem.item_id,
                        orderItem.parentMenuName,
                        orderItem.unit_cost.toString() + "",
                        orderItem.quantity.toString() + "",
                        (cartRepo.getSubTotal2()?.total_cost).toString(),
                        cartRepo.grandTotal.toString() + "",
                        getCartItemsTrackingJson(orderItem.item_id),
                        orderItem.isVeg().toString() + "",
                        orderItem.tagSlugs?.toString(),
                        orderItem.superAddOnSource,
                        position?.let { (it + 1).toString() + "" } ?: "0",  // making rail possition 1 based
                        addedFlow.toString() + "",
                        null, null, null,
                        isPickupFlow(cartRepo),
                    )
                )
            }
        }
    }

    /**
     * This impression is received every time we submit a list to adapter,
     * To make sure we are sending impressions only once. Id list is maintained.
     * @param orderItem
     */
    fun trackSuperAddonImpression(
        orderItem: OrderItem,
        position: Int?,
        maxSuperAddonPerItem: Int?
    ) {
        if (orderItem.isSuperAddOn() && cartRepo.grandTotal != 0.0) {
            val cartDialogTrackingData = CartDialogTrackingData(
                "O2CartSuperaddonImpression",
                cartRepo.resId.toString() + "",
                orderItem.item_id,
                orderItem.parentMenuName,
                orderItem.unit_cost.toString() + "",
                orderItem.quantity.toString() + "",
                (cartRepo.getSubTotal2()?.total_cost).toString(),
                cartRepo.grandTotal.toString() + "",
                getCartItemsTrackingJson(orderItem.item_id),
                orderItem.isVeg().toString() + "",
                orderItem.tagSlugs?.toString(),
                orderItem.superAddOnSource,
                position?.let { (it + 1).toString() + "" } ?: "0",  // making rail possition 1 based
                maxSuperAddonPerItem?.let { it.toString() + "" }, null,
                null, null, isPickupFlow(cartRepo)
            )
            // by Adding ids for which event is sent, we are also sending it once per cart.
            val var2 = cartDialogTrackingData.var2
            // A blank id is never sent or recorded.
            if (!var2.isNullOrBlank() && !pendingKeys.contains(var2)) {
                CartDialogTracker.trackCartDialog(cartDialogTrackingData)
                pendingKeys.add(var2)
            }
        }
    }

    fun addItemToCart(orderItem: OrderItem, parentMenuPosition: Int?, isUpsellTriggeredFromRail: Boolean) {
        this.isAddressRequired = true
        // isCartInitiated is read before the next call, so the tracking type of 3 or 1 reflects
        // the cart before it. A super add-on at quantity 1 is marked as added from the cart.
        val flowStartedFromEmptyCart: Boolean = !cartRepo.isCartInitiated
        um.s(cartRepo, orderItem, 0, null, 6, null)
        if (orderItem.isSuperAddOn() && orderItem.quantity == 1) {
            orderItem.isSuperAddonAddedFromCart = true
        }
        if (isUpsellTriggeredFromRail) {
            orderItem.currentSource = pageTag
        } else {
            orderItem.currentSource = pageSource
        }
        if (orderItem.isSuperAddOn()) {
            trackSuperAddonAddedOrRemoved(orderItem, parentMenuPosition, true)
        }

        val event = AnalyticsTracker.createEvent("O2_Cart_Page_Item_Added")
        event.putProperty("Item_Name", orderItem.item_name)
        event.putProperty("Image_Displayed", !TextUtils.isEmpty(orderItem.imageUrl))
        event.putProperty("Pre_Discount_Subtotal", cartRepo.getLocalSubtotal().toString() + "")
        event.putProperty("Place_Name", getSelectedUserAddress(cartRepo)?.place?.placeName)
        event.putProperty("Price", orderItem.price_display_text)
        event.putProperty("Source", cartRepo.initModel.source)
        event.putProperty("Subtotal", cartRepo.getDiscountedSubtotal().toString() + "")
        event.putProperty("Veg", orderItem.isVeg())
        event.putProperty("Promo_Code_Applied", cartRepo.cartVoucherDataProvider.voucherCode)
        // Unique items count map entries, while the total count below flattens all the lists.
        event.putProperty("Count_Of_Unique_Items_Added", cartRepo.selectedItems.size)
        event.putProperty(
            "Current_Payment_Method_Name",
            cartRepo.paymentDataProvider.selectedPaymentName
        )
        event.putProperty("Current_Payment_Method_Balance", 0.0)
        event.putProperty(
            "Count_Of_Items_Added",
            CartItemsMapper.flattenItems(
                cartRepo.selectedItems
            ).size
        )
        CleverTapTracker.instance.trackEvent(event)

        // Tracking
        MenuAnalyticsTracker.trackCartItem(
            (if (flowStartedFromEmptyCart) 3 else 1),
            cartRepo.resId, cartRepo.restaurant?.name, orderItem, cartRepo.initModel.source, "cart",
            cartRepo.initModel.orderType, cartRepo.restaurant?.cft, cartRepo.proOfferData != null
        )
    }

    /**
     * Rebuilds only the item rows from the selected items and hands them over as one event.
     */
    fun refreshSelectedItems() {
        val list = ArrayList<UniversalRvData>()
        actionHandler.addCartItems(cartRepo.selectedItems, list)
        rvItemsEvent.setValue(ConsumableEvent(list))
    }

    fun setSpecialInstructions(
        specialInstructions: String,
        disableTracking: Boolean
    ) {
        // The instruction is stored on the shared model before it is posted to the notes row.
        // Observers of textMessageEvent can then read the stored value.
        cartRepo.sharedCartModel.specialInstruction = specialInstructions
        textMessageEvent.postValue(ConsumableEvent(specialInstructions))
        if (!disableTracking) {
            CartDialogTracker.trackEvent(
                "O2CartCookingInstructionsAdded",
                cartRepo.resId.toString() + "",
                cartRepo.getDiscountedSubtotal().toString() + "",
                specialInstructions,
                null, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null, null, null, null,
                isPickupFlow(cartRepo)
            )
        }
    }

    /**
     * A group of selected items counts as freebies when its first item carries a FreebieOffer;
     * every item in such a group is updated and redrawn.
     */
    fun updateFreebieSteppers(enabled: Boolean) {
        val freebiesList: MutableList<List<OrderItem?>> = ArrayList<List<OrderItem?>>()
        for (itemList in cartRepo.selectedItems.values) {
            if ((itemList.getOrNull(0)?.offerData != null) && (itemList.getOrNull(0)?.offerData is FreebieOffer)) freebiesList.add(
                itemList
            )
        }
        val tempList: MutableList<List<OrderItem?>> = ArrayList(freebiesList)
        if (tempList.size > 0) {
            for (itemList in tempList) {
                for (freebieItem in itemList) {
                    val freebieOffer: FreebieOffer? =
                        if (freebieItem!!.offerData is FreebieOffer) freebieItem.offerData as FreebieOffer? else null
                    val orderItemData = actionHandler.createCartOrderItem(
                        freebieItem,
                        cartRepo
                    )
                    // Both the OrderItem and the row data get the flag. The row updates now, and
                    // rows rebuilt later from the item keep the state. For example, enabled=false
                    // sets isDisableStepper=true.
                    freebieItem.isStepperDisabled = !enabled
                    orderItemData.isDisableStepper = !enabled
                    cartItemsLiveData.setValue(
                        ConsumableEvent(
                            orderItemData
                        )
                    )
                }
            }
        }
    }

    fun onPromoTapped(state: String) {
        // "login" opens login and any other state opens promos; the tap is tracked in both cases.
        if (state == "login") {
            nextAction.postValue(CartNextActionData(NextActionType.OPEN_LOGIN, null))
        } else {
            openPromos()
        }

        CartDialogTracker.trackEvent(
            "O2CartPromoTapped",
            cartRepo.resId.toString() + "",
            cartRepo.getDiscountedSubtotal().toString() + "",
            state,
            null, null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, null, null, null, null,
            isPickupFlow(cartRepo)
        )
        //Clevertap Tracking
        val event = AnalyticsTracker.buildCleverTapEvent(
            "Apply_Promo_Code_Tapped",
            "Res_ID",
            cartRepo.getDiscountedSubtotal().toString() + "",
            "Restaurant_Name",
            cartRepo.getSubTotal2()?.display_cost
        )
        event.putProperty(
            "Promo_Code_Attempted",
            cartRepo.isForeground.toString() + ""
        )
        event.putProperty(
            "mov",
            cartRepo.minOrderValue.toString() + ""
        )
        CleverTapTracker.instance.trackEvent(event)
    }

    /**
     * Builds the same view model as Factory, from the same three arguments.
     */
    class CartViewModelFactory(
        private val cartMode: CartMode,
        private val paymentSDKClient: PaymentKitClient,
        private val sharedModel: CartProvider
    ) : NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CartFragmentViewModel(
                cartMode,
                paymentSDKClient,
                sharedModel
            ) as T
        }
    }

    /**
     * Logs that the user saw a recommended item in the cart's add-on rail, with its place in the
     * rail and the rail's size.
     */
    fun sendAtCImpressionEvent(orderItem: OrderItem?, position: Int, total: Int?) {
        app.analytics.AnalyticsTracker.trackEvent(AnalyticsEvent.builder().apply {
            eventName = "CartRecommendedItemImpression"
            variable1 = cartRepo.resId.toString()
            variable2 = orderItem?.item_id
            variable3 = orderItem?.item_name
            variable4 = position.toString()
            variable5 = total?.toString()
            variable6 = cartRepo.serviceType
        }.build(), "")
    }

    // The view model's injected dependencies follow the repo that produced the cart data.
    fun syncRepo(repo: CartRepoImpl) {
        cartInteractor = repo.sharedCartModel
        cartActions = repo.paymentSdkClient
        paymentKitClient = repo.paymentSdkClient
    }

    // A settled gold state changes the totals, so the checkout button is built again.
    fun updateGoldState() {
        buildCheckoutButton()
    }

    // The order is on its way: the cart summary is sent once for it.
    fun onPlaceOrder() {
        isSubmitting = true
        trackCartSummary()
    }

    // The cancel-confirmation dialog was shown for the given screen.
    fun onCancelDialogShown(screenName: String) {
        trackCartConfirmationImpression(screenName)
    }

    // REVERT_GOLD_UNLOCK: the unlock is taken back.
    fun handlePrimaryCheckoutAction() {
        revertGoldUnlock()
    }

    // REVERT_GOLD_UNLOCK_AND_SHOW_PROMO: after the revert, the promos page opens.
    fun handleSecondaryCheckoutAction() {
        openPromos()
    }

    // UNLOCK_GOLD: the gold action runs with the given action id and source.
    fun handleCheckoutActionWithCode(actionId: Int, source: Int) {
        performGoldAction(actionId, source)
    }

    // The source of a checkout gold action is the current gold snackbar state, as for the dialog's
    // unlock.
    fun getCheckoutActionValue(): Int = getGoldSnackBarState()

    // The checkout events' last slot tells whether the cart is a pickup order.
    fun getOpenFoodAssuredV2Type(repo: CartDataSource): Boolean = isPickupFlow(repo)

    companion object {
        const val INITIAL_FLAGS = 0
        // Called from the CartState callback; the voucher code comes from the applied voucher, or
        // else from the repository's code.
        fun trackConfirmationCancelled(viewModel: CartFragmentViewModel, selectedCTA: String) {
             val resId: String = viewModel.cartRepo.resId.toString()
             val orderCost: String = viewModel.cartRepo.getGrandTotal().toString()
             val paymentType: String? = viewModel.cartRepo.paymentDataProvider.selectedPaymentName
             val voucherCode: String = viewModel.cartRepo.cartVoucherDataProvider.voucher?.voucherCode
                ?: um.I2(viewModel.cartRepo.cartVoucherDataProvider.voucherCode)
             val orderType: String? = viewModel.cartRepo.serviceType
            val isGoldAdded = viewModel.cartRepo.isGoldApplied.toString()
            AnalyticsTracker.trackConfirmationCancelled(resId, orderCost, paymentType, voucherCode, orderType, isGoldAdded, selectedCTA);
        }
        // These strings are the action names onGoldDialogActionClicked matches against.
        private const val ACTION_REVERT_GOLD_UNLOCK = "REVERT_GOLD_UNLOCK"
        private const val ACTION_CHANGE_PAYMENT = "CHANGE_PAYMENT"
        private const val ACTION_REMOVE_GOLD_MEMBERSHIP = "REMOVE_GOLD_MEMBERSHIP"
        private const val ACTION_UNLOCK_GOLD = "UNLOCK_GOLD"
    }
}
