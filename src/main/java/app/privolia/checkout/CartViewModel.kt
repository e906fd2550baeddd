/*
 * Turns the state of a CheckoutViewModel (held as repository) into one-shot events and LiveData
 * for the cart screen, and sends the screen's clicks back to it as tasks on its dbQueryExecutor.
 * The init block observes the repository's LiveData forever and maps each Resource state to
 * loader, error, list and button updates. A typical run: choosing a payment instrument runs
 * ValidateCartTask, the payment result then rebuilds the next-action button, PLACE_ORDER runs
 * CreateOrderTask, and a successful order id starts processPayment, whose genericResult sets the
 * delivery label. isLoading is shared state that both shows the loader and blocks order placement
 * and tip resets while true.
 */
package app.privolia.checkout

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.overlay.OverlayViewModel
import app.cart.rv.counterinfo.CounterInfoListener
import app.cart.rv.specialinstruction.SpecialInstructionModel.SpecialInstructionListener
import app.menu.delegate.menuitem.MenuItemDelegate.ItemCountListener
import app.ui.snippet.textwithicon.ActionListener
import app.location.storage.LocationStorage
import app.analytics5.SingleLiveEvent
import app.events.Event
import app.events.EventBusImpl
import app.privolia.events.CartCountChangeEvents
import app.utils.ResourceUtils
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.baseclasses.MultipleCounterStatus
import com.library.tonguestun.faworderingsdk.cart.rv.items.carttotal.SnippetCartTotalData
import com.library.tonguestun.faworderingsdk.cart.rv.items.specialinstruction.SpecialInstructionData
import com.library.tonguestun.faworderingsdk.cart.ui.CartNextActionType
import com.library.tonguestun.faworderingsdk.cart.ui.NewCartButton
import com.library.tonguestun.faworderingsdk.menu.rv.menuitem.MenuItemData
import com.zomato.commons.network.Resource
import payments.zomato.commons.paymentkitutils.PaymentCompleteStatus
import com.zomato.fawanalytics.base.FwEventName
import com.zomato.fawanalytics.base.FwEventProperties
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.util.HashMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import f.b.analytics.FwAnalyticsEvent
import f.b.analytics.FwEventProperty

/**
 * Acts as the listener for the cart button, item counters, special instructions and action
 * snippets, so every cart-row callback ends up in this class.
 */
class CartViewModel(val repository: CheckoutViewModel) : OverlayViewModel(),
        NewCartButton.CartButtonListener, ItemCountListener, SpecialInstructionListener, ActionListener, CounterInfoListener, SpecialInstructionProvider {

    /**
     * Carries the actionType string from onItemCountChanged whenever the new count is zero or
     * below.
     */
    val removedItemId: SingleLiveEvent<String> = SingleLiveEvent()
    /**
     * Each (itemId, count) from the repository's itemCountChangedEvent, also published on the
     * event bus in init.
     */
    val cartCountChanged: SingleLiveEvent<Pair<String, Int>> =
        SingleLiveEvent()
    val cartTotal: LiveData<SnippetCartTotalData> = repository.cartTotal
    /**
     * The same object as cartEmptyLiveData below, so both fire together on the repository's
     * clearCartEvent.
     */
    val navigateEvent: SingleLiveEvent<Void> = repository.clearCartEvent
    /**
     * Only ever set to 0.0, and only while the loader is not on.
     */
    val tipAmount: SingleLiveEvent<Double> = SingleLiveEvent()
    /**
     * Besides driving the loader, a true value makes PLACE_ORDER clicks and tip resets do nothing.
     */
    val isLoading: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val deliveryLabel: SingleLiveEvent<String> = SingleLiveEvent()
    val errorMessage: SingleLiveEvent<String> = SingleLiveEvent()
    val isCartEmpty: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val isPlacingOrder: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val itemRequestEvent: SingleLiveEvent<Pair<String?, String?>> =
        SingleLiveEvent()
    val specialInstructionEvent: SingleLiveEvent<Pair<String, SpecialInstructionData>> =
        SingleLiveEvent()
    /**
     * Rebuilt from the selected payment instrument each time the repository's paymentResult fires.
     */
    var nextActionButton: MutableLiveData<NewCartButton.CartButtonData2?> = MutableLiveData()
    val cartItems: MutableLiveData<List<UniversalRvData>> = MutableLiveData()
    val searchQuery: MutableLiveData<String> = MutableLiveData()
    val intentEvent: SingleLiveEvent<Pair<Intent, Int>> = SingleLiveEvent()
    /**
     * Counter id to instruction text; getSpecialInstruction reads it and the same map instance is
     * handed to CreateOrderTask when an order is placed.
     */
    val specialInstructionsMap = HashMap<String?, String?>()
    /**
     * Builds the cart list in the checkoutEnabled observer and keeps the item count and promoted
     * item ids that trackCartPageOpen reports.
     */
    val cartTracker: SpecialInstructionParams = SpecialInstructionParams(this, 0, "")
    /** Fires when the cart has just been cleared. */
    val cartEmptyLiveData: SingleLiveEvent<Void> = repository.clearCartEvent
    /** The cart's items that can't be ordered now (disabled), rebuilt with the list. */
    val unavailableItemsLiveData: LiveData<List<MenuItemData>> = Transformations.map(cartItems) { items ->
        items.filterIsInstance<MenuItemData>().filter { !it.isEnabled }
    }

    /**
     * Observers are registered at construction, so repository events are translated even before
     * any screen observes this model.
     */
    init {
        repository.itemCountChangedEvent.observeForever { resource ->
            val itemId = resource?.first ?: return@observeForever
            val count = resource.second
            cartCountChanged.value = Pair(itemId, count)
            EventBusImpl.publish(Event(CartCountChangeEvents.CART_COUNT_CHANGED, Pair(itemId, count)))
        }

        // The emitted value is not used; the button is derived from whichever payment instrument
        // is selected at that moment.
        repository.paymentResult.observeForever {
            val paymentMethodInfo = NewCartButton.CartButtonData2.PaymentMethodInfo()
            val paymentInstrument = repository.selectedPaymentInstrument.value
            var amount = ""
            var isEnabled = true
            val title: String
            val subtitle: String
            val nextActionType: CartNextActionType
            val descriptionText: String
            // With an instrument whose status is "1" the button reads place order with the grand
            // total and is enabled; with no instrument it reads choose payment mode, with an empty
            // amount, and stays enabled.
            if (paymentInstrument != null) {
                paymentMethodInfo.subtitle = paymentInstrument.displayText ?: ""
                paymentMethodInfo.imageUrl = paymentInstrument.imageURL ?: ""
                title = ResourceUtils.getString(R.string.place_order)
                nextActionType = CartNextActionType.PLACE_ORDER
                isEnabled = paymentInstrument.status == "1"
                amount = repository.cartTotal.value?.grandTotal ?: ""
                subtitle = ResourceUtils.getString(R.string.total_string)
                descriptionText = paymentInstrument.description ?: ""
            } else {
                nextActionType = CartNextActionType.SELECT_PAYMENT_METHOD
                title = ResourceUtils.getString(R.string.choose_payment_mode)
                descriptionText = ""
                subtitle = ""
            }
            val buttonData = NewCartButton.CartButtonData2(
                    NewCartButton.CartButtonData2.CheckoutData(title, amount, subtitle, isEnabled),
                    nextActionType
            )
            if (paymentInstrument != null) {
                buttonData.paymentInfo = paymentMethodInfo
            }
            buttonData.errorMessage = descriptionText

            // Ends the loader started by showLoaderAndHideCart or by a new instrument selection,
            // whose validation leads here.
            isLoading.value = false
            nextActionButton.value = buttonData

        }

        // A SUCCESS whose data is not true does nothing; any true result revalidates the cart
        // through showLoaderAndHideCart.
        repository.checkoutEnabled.observeForever { resource ->
            when (resource?.status) {

                Resource.Status.SUCCESS -> {
                    if ((resource.data as Boolean?) == true) {
                        // Both values are checked because they are force-unwrapped just below.
                        if (repository.cartValidation != null && repository.cartItems.value?.data != null) {
                            // Builds the cart list and counts the items and promoted item ids for tracking
                            cartItems.value = cartTracker.constructCartItems(
                                    repository.cartItems.value?.data!!,
                                    repository.cartValidation!!
                            )
                            trackCartPageOpen()
                        }
                        showLoaderAndHideCart()
                    }
                }

                Resource.Status.ERROR -> {
                    hideProgress()
                }

                Resource.Status.LOADING -> {
                    showProgress()
                }

                else -> {
                }
            }
        }

        repository.createOrderResult.observeForever { resource ->
            when (resource?.status) {

                // With a payment id the loader stays on and isPlacingOrder turns true; without one
                // both flags are cleared.
                Resource.Status.SUCCESS -> {
                    if (resource.data?.data?.attributes?.paymentId != null) {
                        isPlacingOrder.value = true
                    } else {
                        isLoading.value = false
                        isPlacingOrder.value = false
                    }
                }

                Resource.Status.ERROR -> {
                    if (repository.selectedPaymentInstrument.value != null) {
                        // Failure is tracked only if a payment instrument is selected.
                        repository.dbQueryExecutor.execute(OrderFailureTracker)
                    }
                    errorMessage.value = resource.message
                    isLoading.value = false
                    isPlacingOrder.value = false
                }

                Resource.Status.LOADING -> {
                    isLoading.value = true
                    isPlacingOrder.value = false
                }

                else -> {
                }
            }
        }

        // Result of processPayment: success keeps the loader on and shows the delivery label,
        // error clears it and shows the message.
        repository.genericResult.observeForever { resource ->
            when (resource?.status) {

                Resource.Status.SUCCESS -> {
                    if (repository.selectedPaymentInstrument.value != null) {
                        repository.dbQueryExecutor.execute(OrderSuccessTracker)
                    }
                    deliveryLabel.value = repository.getDeliveryLabel()
                    isLoading.value = true
                }

                Resource.Status.ERROR -> {
                    if (repository.selectedPaymentInstrument.value != null) {
                        repository.dbQueryExecutor.execute(OrderFailureTracker)
                    }
                    errorMessage.value = resource.message
                    isLoading.value = false
                }

                Resource.Status.LOADING -> {
                    isLoading.value = true
                }

                else -> {
                }
            }
        }

        // Each successful load of cart items hides the overlay and starts a new validation.
        repository.cartItems.observeForever { resource ->
            when (resource?.status) {

                Resource.Status.SUCCESS -> {
                    showLoaderAndHideCart()
                }

                Resource.Status.ERROR -> {
                    hideProgress()
                }

                Resource.Status.LOADING -> {
                    showProgress()
                }

                else -> {
                }
            }
        }

        // A non-empty cart turns the loader on; an empty one turns it off.
        repository.isCartEmpty.observeForever { isEmpty ->
            isLoading.value = !isEmpty
            isCartEmpty.value = isEmpty
        }

        // Reads the id from the event's own value, then marks genericResult as loading before
        // processPayment so its observer shows the loader first.
        repository.successOrderIdEvent.observeForever {
            val orderId = repository.successOrderIdEvent.value
            repository.genericResult.value = Resource.loading()
            repository.orderCreator.processPayment(orderId, PaymentDetailsCallback(repository))
        }

        repository.resetEvent.observeForever {
            isLoading.value = false
        }

        // Every change of instrument, a null one included, turns the loader on and revalidates the
        // cart.
        repository.selectedPaymentInstrument.observeForever {
            isLoading.value = true
            repository.dbQueryExecutor.execute(ValidateCartTask(repository))
        }

        // A request without an intent (no payment kit yet) opens nothing.
        repository.paymentIntentEvent.observeForever { pair ->
            pair.first?.let { intentEvent.value = Pair(it, pair.second) }
        }
    }

    /**
     * The cart's items are in (or it has just been validated): its overlay goes away and the loader
     * shows while the cart is validated again, which ends with the payment result that rebuilds the
     * button and stops the loader.
     */
    fun showLoaderAndHideCart() {
        // The overlay is hidden before isLoading is set, so the loader and not the progress
        // overlay shows during validation.
        hideProgress()
        isLoading.value = true
        repository.dbQueryExecutor.execute(ValidateCartTask(repository))
    }

    /**
     * Reports the cart page opening; for example two cart entries give MultipleCounterStatus.YES
     * and one or none give NO, and a missing total is sent as "0.0".
     */
    private fun trackCartPageOpen() {
        val numberOfItemsInCart = cartTracker.itemCount.toString()
        val cartSize = repository.cartItems.value?.data?.size ?: 0
        val multipleCounter = (if (cartSize > 1) MultipleCounterStatus.YES else MultipleCounterStatus.NO).status
        val cartAmount = (repository.cartTotal.value?.totalAmount ?: 0.0).toString()
        val promotedItemIds = cartTracker.cartPromotedItemIdsList
        val event = FwAnalyticsEvent.builder()
        event.eventName = FwEventName.VIEW_CART_PAGE_OPEN.eventName
        event.sendToFirebase = true
        event.sendToCleverTap = true
        event.track(listOf(
                FwEventProperty.create(FwEventProperties.PAGEID, ""),
                FwEventProperty.create(FwEventProperties.NUMBER_OF_ITEMS_IN_CART, numberOfItemsInCart),
                FwEventProperty.create(FwEventProperties.MULTIPLE_COUNTER, multipleCounter),
                FwEventProperty.create(FwEventProperties.CART_AMOUNT, cartAmount),
                FwEventProperty.create(FwEventProperties.PROMOTED_ITEM_LIST, promotedItemIds)
        ))
    }

    /**
     * A counter with no saved instruction gives an empty string.
     */
    override fun getSpecialInstruction(counterId: String): String {
        return specialInstructionsMap[counterId] ?: ""
    }

    /**
     * The count update runs as a CartItemUpdateTask on the repository's executor; only the removal
     * event is raised here.
     */
    override fun onItemCountChanged(actionType: String, unavailableItemsCount: String, itemCount: Int, negate: Int, loadingFrom: Double, data: MenuItemData) {
        repository.dbQueryExecutor.execute(CartItemUpdateTask(repository, itemCount, actionType
                        ?: "", negate, data))
        if (itemCount <= 0)
            removedItemId.value = actionType
    }

    override fun onInstructionChanged(id: String) {
        // The text may be null when no instruction was saved for this id.
        itemRequestEvent.value = Pair(id, specialInstructionsMap[id])
    }

    override fun onCountChanged(parameter: String) {
        if (parameter != null) {
            // postValue lets this be called from any thread; the value reaches observers later on
            // the main thread.
            searchQuery.postValue(parameter)
        }
    }

    /**
     * SELECT_PAYMENT_METHOD only resets the tip, PLACE_ORDER proceeds only while the loader is
     * off, and other action types do nothing.
     */
    override fun onNextActionClicked(nextActionType: CartNextActionType, data: NewCartButton.CartButtonData2) {
        if (nextActionType == CartNextActionType.SELECT_PAYMENT_METHOD) {
            resetTipIfNotLoading()
        } else {

            if (nextActionType == CartNextActionType.PLACE_ORDER && isLoading.value != true) {
                if (repository.selectedPaymentInstrument.value != null) {
                    repository.dbQueryExecutor.execute(
                            PlaceOrderTracker(
                                    repository
                            )
                    )
                    val specialInstructionsMap = this.specialInstructionsMap
                    var isWorkplacePayment = ""
                    // Without a payment kit, or when it returns null, an empty string is sent with
                    // the order.
                    if (repository.paymentKit != null) {
                        isWorkplacePayment = (repository.paymentKit ?: return).paymentInfo(
                                repository.currentPaymentInstrument(),
                                repository.buildPreOrderPaymentRequest()
                        )
                                ?: ""
                    }

                    // Stops a second order from starting while the first one's createOrderResult
                    // is still LOADING.
                    if (repository.createOrderResult.value?.status != Resource.Status.LOADING) {
                        repository.createOrderResult.value = Resource.loading()
                        repository.selectedPaymentInstrument.value?.paymentMethodType?.let {
                            repository.dbQueryExecutor.execute(
                                    CreateOrderTask(
                                            it,
                                            repository,
                                            specialInstructionsMap,
                                            isWorkplacePayment
                                    )
                            )
                        }
                                ?: run {
                                    // An instrument without a payment method type ends as an
                                    // error, which the createOrderResult observer turns into
                                    // cleared loading flags and an error message.
                                    repository.createOrderResult.value = Resource.error()
                                }
                    }
                } else {
                    // PLACE_ORDER with no instrument selected only resets the tip.
                    resetTipIfNotLoading()
                }
            }
        }
    }

    /** Sets up the payment kit for the cart screen; nothing happens without a context. */
    fun initPaymentKit(context: Context?) {
        context?.let { repository.initPaymentKit(it) }
    }

    /**
     * Results of the screens that the cart opened through intentEvent: the payment options screen
     * (900) hands back the chosen instrument, and a payment's redirect (902) its outcome, which
     * is recorded like a direct payment's (a pending one is left as is).
     */
    fun handleActivityResult(context: Context?, requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results, results without data and a missing payment kit are all ignored.
        if (resultCode != Activity.RESULT_OK || data == null) return
        val paymentKit = repository.paymentKit ?: return
        when (requestCode) {
            900 -> repository.selectedPaymentInstrument.value = paymentKit.getPaymentInstrument(data)
            902 -> {
                val result = paymentKit.parseResult(data)
                // Without a stored order id the redirect outcome is dropped.
                val orderId = repository.getOrderId() ?: return
                if (result.status == PaymentCompleteStatus.success || result.status == PaymentCompleteStatus.failed) {
                    repository.markOrderProcessed(orderId, result.message ?: "")
                }
            }
        }
    }

    /**
     * Leaves the tip as it is while an order or validation is in progress.
     */
    fun resetTipIfNotLoading() {
        if (isLoading.value != true) {
            tipAmount.value = 0.0
        }
    }

    /**
     * Besides the tip reset, logs the pay-using click to Firebase only, with empty strings for a
     * missing payment method or building.
     */
    override fun onCloseClicked() {
        resetTipIfNotLoading()
        val paymentMethodId = repository.selectedPaymentInstrument.value?.paymentMethodId ?: ""
        val cartAmount = (repository.cartTotal.value?.totalAmount ?: 0.0).toString()
        val cafeteriaId = LocationStorage.getLiveData().value?.building?.id ?: ""
        val event = FwAnalyticsEvent.builder()
        event.eventName = FwEventName.PAY_USING_BUTTON_CLICK.eventName
        event.sendToFirebase = true
        event.sendToCleverTap = false
        event.track(listOf(
                FwEventProperty.create(FwEventProperties.PAYMENT_METHOD, paymentMethodId),
                FwEventProperty.create(FwEventProperties.CART_AMOUNT, cartAmount),
                FwEventProperty.createBeneficiaryNameProperty(),
                FwEventProperty.create(FwEventProperties.CAFETERIA_ID, cafeteriaId)
        ))
    }

    override fun onInstructionSaved(id: String) {
        // The saved instruction is stored as an empty string, and the event carries the same empty
        // text.
        specialInstructionsMap[id ?: ""] = ""
        specialInstructionEvent.value = Pair(id, SpecialInstructionData(id, ""))
    }

    /**
     * Action snippet clicks are accepted and ignored.
     */
    override fun onAction(actionTitle: Any?, actionSubtitle: String?, actionObject: Any?) {
        // Do nothing
    }

    /**
     * Returns a CartViewModel built on the given CheckoutViewModel whatever class is asked for;
     * the cast is unchecked, so asking for another class fails only where the result is used.
     */
    class Factory(val repo: CheckoutViewModel) : ViewModelProvider.NewInstanceFactory() {
        override
        fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CartViewModel(repo) as T
        }
    }
}
