package com.library.zomato.ordering.menucart.viewmodels

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.analytics5.ConsumableEvent
import app.analytics5.EventObserver
import app.analytics5.SingleLiveEvent
import app.analytics5.ZAnalyticEvent
import app.lib.commons.helpers.ContextHolder
import app.utils.CollectionUtils
import app.utils.Prefs
import app.utils.ResourceHelper
import app.payments.kit.PaymentKitClient
import app.analytics4.AnalyticsHelper
import app.lib.ui.kit.snippets.organisms.imagetext.type15.Interaction
import app.lib.ui.kit.snippets.organisms.textbutton.type2.TextButtonType2Interaction
import app.cart.CartState
import app.cart.checkout.CartRvBuilder
import app.menu.curation.CartMessageHelper
import app.menu.curation.SnippetRvConverter
import app.gold.listener.GoldActionListener
import app.cart.menu.CartProvider
import app.location.core.LocationController
import app.search.autosuggest.mapping.SnippetRvCurator
import app.analytics.cart.CartDialogTracker
import app.order.sdk.core.tracking.OrderEventTracker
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
import com.library.zomato.ordering.data.CartPaymentFailureData
import com.library.zomato.ordering.data.CartSections
import com.library.zomato.ordering.data.CustomCartPopupData
import com.library.zomato.ordering.data.CybeNexData
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.data.PromoHeaderDataWrapper
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.data.OrderGoldStateData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartPageLoadCallType
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.repo.OrderCustomErrorCodes
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.library.zomato.ordering.menucart.rv.data.cart.CartApplyPromoData
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartExtraData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartInfoTextData
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.data.cart.CartNonAvailableDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaddingData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaymentMethodNotApplicableDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoAppliedData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoErrorData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRestaurantData
import com.library.zomato.ordering.menucart.rv.data.cart.CartSpecialInstructionsData
import com.library.zomato.ordering.menucart.rv.data.cart.DELIVERY_FEATURE_SNIPPET_TYPE
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.library.garsario.model.AlertData
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.android.tour.models.TourData
import com.zomato.ui.android.tour.models.TourType
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class CartFragmentViewModel(
    var cartMode: CartMode,
    var paymentSDKClient: PaymentKitClient,
    val sharedModel: CartProvider
) : ViewModel(), GoldActionListener, Interaction, TextButtonType2Interaction {
    var isCartUpdating = false

    /**
     * The repo shares this view model's scope, so its coroutines are cancelled when the view model
     * is cleared.
     */
    val cartRepo = CartRepoImpl(
        cartMode,
        paymentSDKClient,
        sharedModel,
        viewModelScope
    )

    val refreshSignal = SingleLiveEvent<Void>()
    val dismissSignal = SingleLiveEvent<Void>()
    val cartLocation = MutableLiveData<CartLocationData?>()
    val cartHeader = MutableLiveData<CartHeaderData?>()
    val cartButton = MutableLiveData<NewCartButton.CartButtonData?>()
    val nextAction = MutableLiveData<CartNextActionData?>()
    val locationSearchEvent = MutableLiveData<ConsumableEvent<LocationSearchActivityStarterConfig>?>()
    val billItemPopupEvent = MutableLiveData<ConsumableEvent<CartBillItemPopupData?>?>()
    val cartItemsLiveData = MutableLiveData<ConsumableEvent<CartOrderItemData?>?>()
    val closeEvent = MutableLiveData<ConsumableEvent<Void?>?>()
    val checkoutSnapshot = MutableLiveData<ConsumableEvent<Triple<ArrayList<CartOrderItemData>?, CartSpecialInstructionsData?, CartBillItemData?>?>?>()
    val messageEvent = MutableLiveData<ConsumableEvent<String?>?>()
    val goldCard = SingleLiveEvent<GoldCardRVData?>()
    val linkEvent = MutableLiveData<ConsumableEvent<Uri?>?>()
    val retrySignal: SingleLiveEvent<Void> = cartRepo.retryEvent
    val pairLiveData = MutableLiveData<ConsumableEvent<Pair<Int?, String?>?>?>()
    val paymentFailureEvent = MutableLiveData<ConsumableEvent<Pair<Boolean, CartPaymentFailureData?>?>?>()
    val emptyCartSignal = SingleLiveEvent<Void?>()
    val goldActionEvent = MutableLiveData<ConsumableEvent<GoldActionWithTrackingData?>?>()
    val cancelDialogLiveData = MutableLiveData<ConsumableEvent<CartState?>?>()
    val goldPlanEvent = MutableLiveData<ConsumableEvent<GoldPlanBottomSheetFragment.InitModel?>?>()
    val customPopup = SingleLiveEvent<CustomCartPopupData?>()
    val cybeNex = MutableLiveData<CybeNexData?>()
    val paymentMethodNotApplicableEvent = SingleLiveEvent<CartPaymentMethodNotApplicableDialogData?>()
    val activityResult = MediatorLiveData<Pair<Intent?, Int?>?>()
    val goldElement = MutableLiveData<GoldElementData?>()

    val actionItem = MediatorLiveData<ActionItemData?>()

    val tooltipAction = SingleLiveEvent<TooltipActionData?>()

    val itemsLiveData = MediatorLiveData<LiveData<List<UniversalRvData?>?>?>()
    val summaryHeader = MutableLiveData<CartHeaderData?>()

    val scheduleSelectorEvent = MutableLiveData<Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.ButtonClickListener>?>()
    val deeplinkEvent = MutableLiveData<ConsumableEvent<DeeplinkActionData?>?>()

    var isPriceChanged = true

    var isSubmitting = true
    var hasPendingUpdate = true

    val pendingKeys = HashSet<String>()
    val pendingActions = HashSet<() -> Unit>()

    val pageSource = "cart"
    val pageTag = "cart_addon"

    /**
     * The builder reads the next action from the live value each time it asks, so it always sees
     * the latest action.
     */
    val actionHandler: CartRvBuilder = CartRvBuilder(cartRepo, object : CartRvBuilder.NextActionProvider {
        override fun getNextAction(): NextActionType? {
            return nextAction.value?.nextActionType
        }
    })

    /**
     * Each repo item update becomes a single-use cart item event.
     */
    val orderItemLiveData: LiveData<ConsumableEvent<CartOrderItemData?>> =
        Transformations.map(cartRepo.updateCartItemLD) {
            val obj = actionHandler.createCartOrderItem(it, cartRepo)
            ConsumableEvent(obj)
        }

    val updateCartLiveData: LiveData<UpdateCartData> = Transformations.map(cartRepo.cartDataLiveData) { cartData ->
        syncRepo(cartRepo)
        buildCheckoutButton()
        updateGoldSaltDiscount()

        val cartHeaderData = cartData.cartHeaderData
        val headerItem = if (cartHeaderData != null) getSafely(cartHeaderData, 0) else null
        if (headerItem != null) {
            summaryHeader.postValue(CartMessageHelper.buildCartHeader(headerItem))
        } else {
            summaryHeader.postValue(null)
        }

        // Actions queued while the previous cart was loading run once against this new cart data.
        // The set is then cleared, so none of them runs again on a later update.
        pendingActions.forEach { it.invoke() }
        pendingActions.clear()

        val recommendationsData = sharedModel.recommendedData

        val dataList = ArrayList<UniversalRvData>()
        cartData.sections.forEach { cartSectionCode ->
            when (cartSectionCode) {
                CartSections.CART_ITEM.value -> {
                    val goldPlanSnippet = cartData.goldPlanData?.data
                    val menu = if (goldPlanSnippet != null)
                        SnippetRvConverter.convertSnippetList(listOf(goldPlanSnippet))
                    else null
                    val snippetPlacementInCart =
                        cartData.goldPlanData?.showAboveDishes
                    // A gold plan snippet goes above the dishes only when showAboveDishes is
                    // exactly 1. Any other value, including null, puts it below the dishes and
                    // above the recommendations.
                    if (snippetPlacementInCart == 1)
                        menu?.also(dataList::addAll)
                    actionHandler.addCartItems(
                        cartData.cart,
                        dataList
                    )
                    if (snippetPlacementInCart != 1)
                        menu?.also(dataList::addAll)
                    actionHandler.addRecommendations(
                        recommendationsData,
                        dataList
                    )
                    with(cartData) {
                        if (specialInstructions != null) {
                            val data =
                                actionHandler.createSpecialInstructions(
                                    specialInstructions,
                                    specialInstruction
                                )
                            if (data != null)
                                dataList.add(data)
                        }
                        cartResInfoData?.run {
                            dataList.add(actionHandler.createBlankSeparator())
                            dataList.add(CartRestaurantData(this))
                        }

                        // The bill summary is put at the very top of the list at positions 0 to 2
                        // (padding, bill item, padding), ahead of anything added earlier. This
                        // happens only inside the cart-item section.
                        if (billSummaryItem != null) {
                            dataList.add(0, CartPaddingData())
                            dataList.add(1, actionHandler.createBillItem(billSummaryItem, true))
                            dataList.add(2, CartPaddingData())
                        }
                        // Each section ends with exactly one separator. A colored one is appended
                        // only when the list is not empty and does not already end with a
                        // separator.
                        if (!isListEmpty(dataList) &&
                            dataList.lastOrNull()?.javaClass != SeparatorItemData::class.java
                        )
                            dataList.add(actionHandler.createColoredSeparator())
                    }
                }
                CartSections.ON_TIME_OR_FREE.value -> {

                    with(cartData) {
                        onTimeOrFree ?: return@with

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
                        actionHandler.goldStateData
                    // The gold card is added only when gold state data has card data.
                    if (goldData?.stateData?.cardData != null) {
                        dataList.add(actionHandler.createGoldCardData(goldData))
                        dataList.add(actionHandler.createBlankSeparator())
                    }

                    // Sections that add their own trailing blank separator swap it for a colored
                    // one. The result still ends with exactly one separator, but its style
                    // changes.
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
                        if (!TextUtils.isEmpty(it.state)) {
                            val stateData = promoCodeLegacyProvider.state
                            when {
                                // Only "applied" and "error" give their own row types. "apply",
                                // "login" and any other non-empty state all render the apply row.
                                // An empty or null state adds nothing.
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
                    // A tip row needs both the tip data and a tip amount in the repo. If either is
                    // missing, the row and its separator are not added.
                    cartData.runnrTip?.also { runnrTip ->
                        actionHandler.repository.runnrTipAmount?.also { runnrTipAmount ->
                            dataList.add(
                                CartRvBuilder.tipFactory.create(runnrTip, runnrTipAmount.toDouble(), false)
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
                        // After a user-info item, the separator between it and the gifting data
                        // becomes a blank one. The index checks need more than three items.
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
                    if (actionHandler.interactor.getNextAction() != NextActionType.OPEN_NEW_USER_FLOW) {
                        cartData.cartUserInfoData?.apply {
                            // User info is added only when it has a title or a subtitle. It is
                            // skipped entirely while the next action is the new-user flow.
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
                    cartData.cartInfoText?.also {
                        it.forEach {
                            dataList.add(CartInfoTextData(it.title, data = it))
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
                        val hashMap = cartData.extraHashMap

                        // An empty extras list still adds a blank separator. The check below then
                        // turns it into a colored one.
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
        // The list never ends with a separator. Only one trailing separator can remain here,
        // because each section leaves at most one.
        if (
            !isListEmpty(dataList) &&
            dataList.lastOrNull()?.javaClass == SeparatorItemData::class.java
        )
            dataList.removeLast()
        // At most one tour is shown, picked in this order: priority delivery, on-time-or-free,
        // delivery instruction, user info. The first two need a code of 0 or null, a checkbox type
        // and a tour that is not disabled. Every tour is skipped once its "shown" pref is true.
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
        // Auto-retrying the order needs all of these: the right button is enabled, no popup is
        // present, the button's current action is PLACE_ORDER or SHOW_CANCEL_AND_PLACE_ORDER, and
        // the backend allows auto payment. Any one failing condition gives false with no retry.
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
                    // This starts a retried order placement as a side effect of mapping the cart
                    // data, so it runs on each new cart value that meets the conditions above.
                    proceedWithAction(
                        NextActionType.RETRY_PLACE_ORDER
                    )
                    true
                } ?: false
        // The payment-method-not-applicable flag is cleared only when no retry was started. A
        // started retry leaves the flag as it is.
        if (!shouldAutoRetryIfPaymentMethodFailed && cartRepo.isPaymentMethodNotApplicable.value == true)
            cartRepo.isPaymentMethodNotApplicable.postValue(false)

        // The validation-status event is tracked once per cart update. The flag is cleared first,
        // so later cart values that arrive without a new update are not tracked.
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
                isPickup = isPickup(cartRepo)
            )
        }
        UpdateCartData(pair.first, pair.second, cartData)
    }

    val cartResourceState = MediatorLiveData<Boolean>().apply {
        // The same cart result drives several states. The first argument tells the observer which
        // state to produce.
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
                updateGoldState()
                val goldData = actionHandler.goldStateData
                // A missing gold state clears the card by posting null.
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

    val cartDialogEvent: LiveData<ConsumableEvent<CartDialogData>> =
        Transformations.map(cartRepo.cartDialogSource, CartDialogMapper)

    val textMessageEvent = MediatorLiveData<ConsumableEvent<String?>?>()

    val dialogEvent = MediatorLiveData<ConsumableEvent<CartDialogData?>?>().apply {
        addSource(cartRepo.popupEvent, EventObserver(CartFragmentViewModelSpecialInlinedApplyLambda4(this, this@CartFragmentViewModel)))
    }

    val bottomViewVisibility = MediatorLiveData<Int>().apply {
        // Bottom-view visibility reacts to both the cart result and the
        // payment-method-applicability flag. The last value from either source wins.
        addSource(cartRepo.cartResult, ResourceStateObserver(1, this))
        addSource(cartRepo.isPaymentMethodNotApplicable, ToggleStateObserver(this))
    }

    val nonAvailableDialogEvent: LiveData<ConsumableEvent<CartNonAvailableDialogData?>> =
        Transformations.map(cartRepo.nonAvailableItems) { data ->
            var cartNonAvailableDialogData: CartNonAvailableDialogData? = null

            if (data != null) {
                val conditionType = data.second
                val items = data.first
                val response = data.third

                // Only condition types 8 and 3 build a dialog. Type 8 has a single OK button, and
                // type 3 offers to continue or to add other items. Any other type, or null input,
                // still emits an event that holds null.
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

    val makeOrderObserver: Observer<NetworkResource<MakeOnlineOrderResponse>> =
        Observer<NetworkResource<MakeOnlineOrderResponse>> { resource ->
            val ordinal = resource.status.ordinal
            var androidId = ""
            if (ordinal != 0) {
                if (ordinal == 1) {
                    val obj = resource.extra
                    // A payment failure is tracked with the user's coordinates, with 0.0 used for
                    // a missing latitude or longitude. The screen then gets a failure event marked
                    // true.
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
                            isPickup = isPickup(cartRepo)
                        )
                        paymentFailureEvent.postValue(
                            ConsumableEvent(Pair(true, obj))
                        )
                    } else if (obj is MakeOnlineOrderResponse) {
                        val response = obj
                        try {
                            // Order response codes map to fixed UI actions. Codes that are not
                            // listed do nothing here.
                            when (response.code) {
                                2 -> {
                                    pairLiveData.postValue(ConsumableEvent(Pair(cartRepo.resId, response.message)))
                                    response.tab?.also { tab ->
                                        CurrencyFormatter.trackTabOpened(OrderSDK.getInstance().context, tab.id)
                                    }
                                }

                                3, 4 -> deliveryModeEvent.postValue(
                                    ConsumableEvent(
                                        Triple(
                                            cartRepo.resId,
                                            response.message,
                                            cartRepo.initModel.deliveryConfig.deliveryModePickup
                                        )
                                    )
                                )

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

                                14 -> {
                                    val message = response.message
                                    val popupLauncherData = response.popup
                                    if (popupLauncherData != null) {
                                        // A popup from the response takes precedence. The plain OK
                                        // dialog is used only when there is no popup and the
                                        // message is not empty.
                                        dialogEvent.postValue(ConsumableEvent(buildCartDialogFromAlert(popupLauncherData)))
                                    } else if (!TextUtils.isEmpty(message)) {
                                        dialogEvent.postValue(
                                            ConsumableEvent(
                                                buildOkDialog(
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
                            // The pending order-call timestamp is removed only after a successful
                            // status, never for code 5.
                            if (
                                response.code != 5 &&
                                response.status != null &&
                                response.isStatusSuccessful &&
                                Prefs.contains("initiated_order_make_call_timestamp")
                            )
                                Prefs.remove("initiated_order_make_call_timestamp")
                        } catch (e: Exception) {
                            ZCrashLogger.logException(e)
                        }
                    } else {
                        val isCustomErrorCode = obj is OrderCustomErrorCodes
                    }
                }
            } else {
                // On success, data is assumed non-null. A null here would throw.
                val response = resource.data!!
                val repo = cartRepo
                val tab = response.tab
                // Sale, order-placed and purchase analytics are sent only when the order has a
                // non-empty tab id.
                if (!TextUtils.isEmpty(tab?.id)) {
                    val dishes = repo.utilityProvider.utility.dishes
                    val promoState = repo.cartDataLiveData.value?.promoCodeLegacyData?.state
                    val map = hashMapOf<String, Any?>(
                        "af_currency" to (repo.currencyCode ?: ""),
                        "af_revenue" to repo.grandTotal,
                        "af_order_id" to response.tab.id,
                        "value" to repo.grandTotal,
                        "currency" to (repo.currencyCode ?: ""),
                        "O2PromoApplied" to (promoState == "applied"),
                        "PaymentMode" to repo.paymentDataProvider.selectedPaymentType,
                        "OrderID" to response.tab.id
                    )
                    val eventBuilder = ZAnalyticEvent.builder()
                    eventBuilder.properties = map
                    eventBuilder.trackAppsFlyer = true
                    eventBuilder.trackFirebase = true
                    // One builder is reused for every event. Only the event name changes, so the
                    // sale, order-placed and grocery events share the same properties.
                    if (response.isO2Sale) {
                        eventBuilder.eventName = "O2Sale"
                        val event = eventBuilder.build()
                        OrderEventTracker.trackEvent(event, repo.restaurant, dishes?.map { toTrackingItem(it) })
                    }
                    eventBuilder.eventName = "O2OrderPlaced"
                    val orderPlacedEvent = eventBuilder.build()
                    OrderEventTracker.trackEvent(orderPlacedEvent, repo.restaurant, dishes?.map { toTrackingItem(it) })

                    val purchaseMap = hashMapOf<String, Any?>(
                        "af_content_id" to repo.resId.toString(),
                        "af_content_type" to "product",
                        "af_revenue" to repo.grandTotal,
                        "fb_content_name" to repo.restaurant?.name,
                        "af_currency" to (repo.currencyCode ?: ""),
                        "af_price" to (repo.restaurant?.cft ?: 0.0)
                    )
                    val purchaseBuilder = ZAnalyticEvent.builder()
                    purchaseBuilder.properties = purchaseMap
                    purchaseBuilder.eventName = "af_purchase"
                    purchaseBuilder.trackAppsFlyer = true
                    AnalyticsHelper.trackEvent(purchaseBuilder.build())

                    // A grocery purchase is also tracked for stores of type "outlet".
                    if (repo.restaurant?.storeType == "outlet") {
                        eventBuilder.eventName = "GroceryPurchase"
                        val groceryEvent = eventBuilder.build()
                        OrderEventTracker.trackEvent(groceryEvent, repo.restaurant, dishes?.map { toTrackingItem(it) })
                    }
                }
                try {
                    val displayCost = cartRepo.grandTotalDisplayCost
                    val instrumentText = cartRepo.paymentDataProvider.selectedInstrument?.displayText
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
                        cartRepo.cartVoucherDataProvider.appliedVoucher
                    )
                } catch (e: Exception) {
                    ZCrashLogger.logException(e)
                }
                val hasLocation = LocationController.hasLocation()
                val orderId = response.tab?.id ?: ""
                val resId = cartRepo.resId.toString()
                // Single-serve is checked before pickup, so an order that is both is reported as
                // quick meals.
                val orderType = if (cartRepo.isFlowSingleServe()) {
                    "quick_meals"
                } else if (cartRepo.isPickupFlow()) {
                    "takeaway"
                } else {
                    "delivery"
                }
                val selectedPaymentType = cartRepo.paymentDataProvider.selectedPaymentType
                val instrumentText = cartRepo.paymentDataProvider.selectedInstrument?.displayText
                // The device id stays an empty string when no context is available.
                if (ContextHolder.provider?.getContext() != null) {
                    androidId = Settings.Secure.getString(
                        ContextHolder.provider!!.getContext().contentResolver,
                        Settings.Secure.ANDROID_ID
                    )
                }
                val isSingleServe = if (cartRepo.isFlowSingleServe()) "1" else "0"
                // Without a location, the coordinates are "0,0" and the city and zone ids are "0".
                val latLng = if (hasLocation) {
                    "${LocationController.getInstance().currentLocation.latitude},${LocationController.getInstance().currentLocation.longitude}"
                } else {
                    "0,0"
                }
                val cityId = if (hasLocation) LocationController.getInstance().getCityId().toString() else "0"
                val zoneId = if (hasLocation) LocationController.getInstance().getZoneId().toString() else "0"
                val isPickupOrder = isPickup(cartRepo)
                CartDialogTracker.trackEvent(
                    "OrderPlaced", orderId, resId, orderType, selectedPaymentType, instrumentText, androidId,
                    isSingleServe, latLng, cityId, zoneId, null, null,
                    getOrderValue(cartRepo).toString(), null,
                    getOrderItemCount(cartRepo).toString(),
                    isPickup = isPickupOrder
                )
                if (OrderSDK.getInstance().isProMember()) {
                    OrderTrackingUtils.trackEvent(
                        if (cartRepo.proOfferData != null) "ProMemberOrderPlacedPro"
                        else "ProMemberOrderPlacedNonPro"
                    )
                }
                // Selected items are cleared before the order-placed event is posted, so observers
                // of that event see an empty selection.
                cartRepo.selectedItems.clear()
                orderPlacedEvent.postValue(ConsumableEvent(response))
                Prefs.putString("menu_drop_off_data", null)
                Prefs.putBoolean("false", false)
            }
        }

    init {
        // These observers are attached with observeForever, so they are not tied to a lifecycle
        // and stay attached as long as the repo keeps them.
        cartRepo.makeOrderResult.observeForever(makeOrderObserver)
        activityResult.addSource(cartRepo.intentResult) { pair ->
            activityResult.postValue(pair)
        }
        actionItem.addSource(cartRepo.successAction) { data ->
            handleActionItem(data)
        }
        // Every calculate-cart signal reloads the cart.
        cartRepo.calculateCartLD.observeForever(Observer {
            loadCart(cartRepo)
        })
        cartRepo.cartModeLiveData.observeForever(Observer {
            if (shouldLoadCart()) {
                val repo = cartRepo
                repo.isCartOpened = true
                // The cache age is the time since the last cart fetch. A missing cache config
                // gives a TTL of 0, so any elapsed time of 0 or more counts as expired and the
                // cart is always reloaded. For example, a TTL of 30000 and a last fetch 45000 ms
                // ago triggers a reload. The same TTL with a fetch 10000 ms ago reuses the current
                // cart data.
                val elapsed = System.currentTimeMillis() - repo.lastCartFetchTimestamp
                val ttl = repo.cartCacheConfig?.ttl ?: 0L
                // Cached cart data older than its TTL is fetched again
                if (elapsed >= ttl) {
                    loadCart(cartRepo, pageLoadCallType = CartPageLoadCallType.EXPIRED)
                } else {
                    val value = cartRepo.cartDataLiveData.value
                    // A reused cart still records a page-load event, but only when cart data
                    // exists and a view-cart click time was set. The click time is then reset to
                    // 0, so the same click is never tracked twice.
                    if (value != null && cartRepo.viewCartClickTimestamp != 0L) {
                        val viewCartClickTimestamp = cartRepo.viewCartClickTimestamp
                        val job = cartRepo.cartCallJob
                        cartRepo.trackPageLoad(
                            value,
                            viewCartClickTimestamp,
                            if (job?.isActive ?: false) CartPageLoadCallType.CONCURRENT
                            else CartPageLoadCallType.NOT_EXPIRED
                        )
                        cartRepo.sharedModel.viewCartClickTimestamp = 0L
                    }
                }
                // Runs after both the reload path and the cache path.
                onCartModeUpdated()
            } else {
                // When the cart should not load, the screen gets a non-failure payment event and
                // then the refresh, dismiss and empty-cart signals, in that order.
                paymentFailureEvent.postValue(ConsumableEvent(Pair(false, null)))
                refreshSignal.value = null
                dismissSignal.value = null
                emptyCartSignal.value = null
            }
        })
    }

    class Factory(
        val cartMode: CartMode,
        val paymentSDKClient: PaymentKitClient,
        val sharedModel: CartProvider
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Always builds a CartFragmentViewModel, whatever class is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CartFragmentViewModel(cartMode, paymentSDKClient, sharedModel) as T
        }
    }

    companion object {

    }
}
