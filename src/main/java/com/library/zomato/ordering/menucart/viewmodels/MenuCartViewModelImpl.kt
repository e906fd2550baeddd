/*
 * Connects the cart to the menu and cart screen through one-shot LiveData events and reacts to
 * address, location, phone-check and activity results by updating the cart and firing the matching
 * event. Most results go through updateLocation, which fires addressUpdatedLD only when the cart
 * reports that the location really changed. start() registers the view model with OrderRequestHub
 * and LocationController, and onCleared() unregisters it, so start() has to run before any order
 * or location callbacks can arrive. Cart saves run on one background thread that every instance
 * shares.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.analytics5.ConsumableEvent
import app.analytics5.SingleLiveEvent
import app.utils.Prefs
import app.utils.ResourceHelper
import app.payments.common.PaymentsSDK
import app.location.LocationAnalytics
import app.location.core.LocationController
import app.cart.menu.CartProvider
import app.order.lib.core.menu.cart.getTotalOrderItems
import app.order.lib.core.menu.cart.hasItemsAvailable
import app.order.lib.core.menu.cart.isProContext
import app.menucart.models.ActivityResult
import app.order.lib.core.menu.viewmodel.MenuCartViewModel
import app.cache.OrderRequestHub
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.library.zomato.ordering.data.GsonGenericAddAddressResponse
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.action.ActionItemData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class MenuCartViewModelImpl(
    val model: CartProvider,
    val cartType: Int
) : ViewModel(), MenuCartViewModel {

    private val scope: CoroutineScope = viewModelScope
    private val startEvent = SingleLiveEvent<Void?>()
    private val toggleEvent = SingleLiveEvent<Boolean>()
    private val clearEvent = SingleLiveEvent<Void?>()
    private val dineoutEvent = SingleLiveEvent<Boolean>()
    private val activityResultLD = MutableLiveData<ConsumableEvent<ActivityResult>>()
    private val statusLD = MutableLiveData<ConsumableEvent<Resource.Status>>()
    private val addressUpdatedLD = MutableLiveData<ConsumableEvent<Any>>()
    private val phoneVerifyLD = MutableLiveData<ConsumableEvent<Any>>()
    private val fallbackLD = MutableLiveData<ConsumableEvent<Any>>()
    private val refreshLD = MutableLiveData<ConsumableEvent<Any>>()
    private val actionItemLD = MutableLiveData<ConsumableEvent<ActionItemData?>>()
    private val instructionsLD = MutableLiveData<ConsumableEvent<List<InstructionData>>>()
    /**
     * Passes on item-status alerts from the cart, but only non-empty text reaches observers (see
     * ItemStatusObserver).
     */
    private val itemStatusAlertLD = MediatorLiveData<Any>().apply {
        addSource(model.itemStatusChangeAlertLD, ItemStatusObserver(this, this@MenuCartViewModelImpl))
    }

    /**
     * Copies each non-empty alert string into the mediator and then resets the cart's source
     * LiveData, so the same alert is not delivered again. Null and "" are dropped. A non-null
     * value that is not a String makes the cast throw ClassCastException.
     */
    class ItemStatusObserver(private val liveData: MediatorLiveData<Any>, private val viewModel: MenuCartViewModelImpl) : Observer<Any?> {
        override fun onChanged(value: Any?) {
            val s = value as String?
            if (!s.isNullOrEmpty()) {
                liveData.value = s
                viewModel.model.resetItemStatusChangeAlertLDOnConsumed()
            }
        }
    }

    /**
     * Builds a new Bundle on every read, so callers never share or change one copy. It is never
     * actually null, and it holds "locationId" only when the selected user address has a delivery
     * subzone id.
     */
    private val bundleArgs: Bundle?
        get() {
            val bundle = Bundle()
            bundle.putBoolean("searchRestaurants", true)
            model.selectedLocation.userAddress?.deliverySubzoneId?.also {
                bundle.putInt("locationId", it)
            }
            return bundle
        }

    init {
        SingleLiveEvent<Any>()
    }

    /**
     * Fires addressUpdatedLD only for a non-null result that the cart accepts. A null result or a
     * rejected update fires nothing.
     */
    fun updateLocation(addressResult: AddressResultModel?, deliveryLocationChange: Boolean) {
        if (addressResult != null && model.updateLocation(addressResult, deliveryLocationChange)) {
            addressUpdatedLD.value = ConsumableEvent(Any())
        }
    }

    override fun getDismissEvents() = startEvent
    override fun getProgressVisible() = toggleEvent
    override fun getRetryEvents() = clearEvent
    override fun getLoadingVisible() = dineoutEvent
    override fun getLiveSelection() = activityResultLD
    override fun getStatusEvents() = statusLD
    /**
     * getFailureEvents, getDialogEvents and getCartUpdateEvents all return this same
     * addressUpdatedLD, so one address update reaches every observer of any of the three.
     */
    override fun getFailureEvents() = addressUpdatedLD
    override fun getSuccessEvents() = phoneVerifyLD
    override fun getCheckoutEvents() = fallbackLD
    // The address update is the one cart update this view model reports; the cart re-applies its charges on it
    override fun getDialogEvents() = addressUpdatedLD
    override fun getCartUpdateEvents() = addressUpdatedLD
    override fun getPaymentEvents() = refreshLD
    override fun getActionEvents() = actionItemLD
    override fun getInstructionEvents() = instructionsLD
    override fun getResultEvents() = itemStatusAlertLD
    override fun getArgs(): Bundle? = bundleArgs
    override fun isProMembershipAdded() = model.isProMembershipAdded
    override fun getCartRepo() = model
    override fun getProSaveAmount(): Double = model.proSaveAmount

    /**
     * Only cartType 1 counts as dine-out here. start() uses the same value to choose which event
     * to fire.
     */
    override fun isDineout() = cartType == 1

    /**
     * cartType 0 fires the dismiss event and 1 fires the progress event, both with a null payload.
     * Any other value fires nothing but still registers the listeners and sets the payments key.
     */
    override fun start() {
        when (cartType) {
            0 -> startEvent.value = null
            1 -> toggleEvent.value = null
            else -> {}
        }

        OrderRequestHub.addListener(this)
        LocationController.getInstance().addLocationListener(this)
        PaymentsSDK.getInstance().key = "DELIVERY"
    }

    /**
     * Uses postValue, so it can be called from any thread. For a DINEOUT order the visible flag is
     * ignored and true is posted to the loading event instead.
     */
    override fun setProgressVisible(visible: Boolean) {
        if (model.initModel.orderType == OrderType.DINEOUT) {
            dineoutEvent.postValue(true)
        } else {
            toggleEvent.postValue(visible)
        }
    }

    /**
     * Checks each result in turn and only the first match acts: request 111 carrying an address
     * extra updates the location, and request 300 updates personal details only when both the
     * result extra and the stored preference confirm verification. Every other result, including a
     * 300 without both confirmations, is posted on for the screen to handle.
     */
    override fun getProData(activityResult: ActivityResult) {
        val requestCode = activityResult.requestCode
        val data = activityResult.data

        if (requestCode == 111
            && data?.hasExtra("extra_user_address") == true
        ) {
            val userAddress = data?.getSerializableExtra(
                "extra_user_address"
            )
            // The safe cast turns an extra of any other type into null, and updateLocation then
            // ignores it.
            updateLocation(userAddress as? AddressResultModel, false)
            return
        }

        if (requestCode == 300
            && data?.extras?.getBoolean("phone_verification_complete", false) == true
            && Prefs.getBoolean("is_phone_verified", false)
        ) {
            model.updatePersonalDetails()
            onDismiss()
            return
        }

        activityResultLD.postValue(ConsumableEvent(activityResult))
    }

    /*
     * -------------- LocationController --------------
     */
    override fun onLocationSelected(zomatoLocation: ZomatoLocation) {
        // A location picked through LocationController is wrapped as an address result without
        // delivery-location change, so it only fires an event if the cart accepts it.
        updateLocation(
            AddressResultModel(
                zomatoLocation = zomatoLocation
            ), false
        )
    }

    override fun onLocationDismissed() {}

    /**
     * Sends the dismissal to phoneVerifyLD while it has an active observer and to fallbackLD
     * otherwise, so exactly one of the two fires.
     */
    override fun onDismiss() {
        if (phoneVerifyLD.hasActiveObservers()) {
            phoneVerifyLD.value = ConsumableEvent(Any())
        } else {
            fallbackLD.value = ConsumableEvent(Any())
        }
    }

    /**
     * Runs model.saveCart() on the shared background thread, so the call returns before the save
     * has run.
     */
    override fun saveCart() {
        savedCartHandler.post { model.saveCart() }
    }

    /**
     * setValue is used here and in the setters below, so these must be called on the main thread.
     */
    override fun setStatus(status: Resource.Status) {
        statusLD.value = ConsumableEvent(status)
    }

    override fun onProgressShown() {
        refreshLD.value = ConsumableEvent(Any())
    }

    override fun setInstructions(list: List<InstructionData>) {
        instructionsLD.value = ConsumableEvent(list)
    }

    /**
     * The search screen shows only the user's saved addresses, with no current-location detection
     * and no saved locations.
     */
    override fun getLocationSearchConfig() = model.resId
        .let { resId ->
            LocationSearchActivityStarterConfig(
                searchType = SearchType.INVALID,
                source = LocationSearchSource.ORDER_MENU,
                searchTitle = ResourceHelper.getString(R.string.select_address),
                resId = resId,
                showDetectCurrentLocation = false,
                showUserSavedLocations = false,
                showUserAddresses = true,
            )
        }

    /**
     * Each value is turned into a string before tracking, for example a resId of 42 with 3 items
     * gives "42" and "3".
     */
    override fun showAlert(dropPage: String, dropMethod: String) {
        val restaurantId = "${model.resId}"
        val totalOrderItems = "${model.getTotalOrderItems()}"
        val gold = "${model.isProContext()}"
        val list = "${model.hasItemsAvailable()}"

        LocationAnalytics.trackMenuDropOff(
            restaurantId,
            dropPage,
            dropMethod,
            totalOrderItems,
            gold,
            list
        )
    }

    /*
     * -------------- OrderRequestHub --------------
     */
    override fun onStatusUpdate(type: Int, status: Int, message: String?, o: Any?) {}

    override fun applyGoldPlan(result: GoldPlanResult) {
        model.updateGoldPlan(result)
    }

    override fun onAddressChanged() {
        clearEvent.value = null
    }

    /**
     * Prefers the user address id. Without a user address it falls back to the location's
     * addressId, and it returns 0 when neither exists, e.g. no user address and no location gives
     * 0.
     */
    fun getSelectedAddressId(): Int {
        val userAddress = model.selectedLocation.userAddress
        val addressId = if (userAddress != null) userAddress.id else model.selectedLocation.zomatoLocation?.addressId
        return addressId ?: 0
    }

    fun isMenuSource(source: String?) =
        LocationSearchSource.ORDER_MENU.source == source || LocationSearchSource.QUICK_MEALS_MENU.source == source

    override fun onOrderEvent(
        eventCode: Int,
        eventSubCode: Int,
        addressId: Int,
        responseData: Any?,
        resId: Int,
        success: Boolean,
        source: String?,
        initSource: String?
    ) {
        // Only codes 2403 and 1801 are handled. Both require a menu-type initSource and a
        // successful event, and any other code does nothing.
        when (eventCode) {
            2403 -> {
                val response = responseData as? GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer
                if (isMenuSource(initSource) && success && response?.responseContainer?.userAddress != null && resId == getSelectedAddressId()) {
                    // The selection is set directly before updateLocation, so the cart already
                    // holds the new address when it compares and applies the update.
                    model.selectedLocation = AddressResultModel(userAddress = response?.responseContainer?.userAddress)
                    updateLocation(AddressResultModel(userAddress = response?.responseContainer?.userAddress), true)
                }
            }
            1801 -> {
                if (isMenuSource(initSource) && success && addressId == getSelectedAddressId()) {
                    // For code 1801 the cart is moved to the controller's current location,
                    // flagged as a delivery-location change.
                    updateLocation(AddressResultModel(zomatoLocation = LocationController.getCurrentLocation()), true)
                }
            }
        }
    }

    /**
     * Undoes the registrations made in start(), so the hub and controller no longer call back into
     * a cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        scope.coroutineContext.cancel()
        OrderRequestHub.listeners.remove(this)
        LocationController.getInstance().removeLocationListener(this)
    }

    override fun getCoroutineScope() = scope

    companion object {
        /**
         * Both are lazy and belong to the companion, so the thread starts on the first saveCart()
         * call and every instance then shares it.
         */
        private val threadHandler by lazy { HandlerThread("MenuCartViewModelImpl") }
        private val savedCartHandler by lazy {
            Handler(threadHandler.apply { start() }.looper)
        }
    }

    class ViewModelFactory(private val model: CartProvider, private val resId: Int) : ViewModelProvider.NewInstanceFactory() {

        /**
         * Builds a MenuCartViewModelImpl from the factory's two arguments whatever modelClass is
         * requested, so the unchecked cast is only correct for this class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return MenuCartViewModelImpl(model, resId) as T
        }
    }
}
