/*
 * ViewModel behind a cart add-on sheet: it turns add and remove taps on menu items into cart
 * repository calls, or into customisation, detail-page or quick-add events, and keeps a checkout
 * button summary in step with the cart. It owns a foreground CartRepoImpl and a CartRvBuilder
 * built on that repo. addItem and removeItem set trackingMode before touching the repo. When the
 * repo's updateItemLD fires, UpdateItemObserver (registered in init) reads that mode to pick
 * removal or addition tracking, refreshes the button and republishes a MenuItemPayload through
 * updateLiveData. getSelectedItems limits selection to dishes present in rvItems, so the count,
 * button and dismissal tracking only see entries shown on this sheet.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.library.zomato.ordering.menucart.tracking.RecommendCartAddOnTrackHelper
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.cart.checkout.CartRvBuilder
import app.cart.menu.CartProvider
import app.analytics5.ConsumableEvent
import app.analytics.cart.CartDialogTracker
import app.location.TrackingDispatcher
import app.menu.curation.CartMessageHelper
import app.menu.curation.CartUtils
import app.payments.kit.PaymentKitClient
import app.utils.ResourceUtils
import f.j.b.f.h.a.um
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

class DessertSuperAddOnViewModel(
    paymentSDKClient: PaymentKitClient,
    var sharedModel: CartProvider
) : ViewModel() {

    var pendingQuantity = 0

    /**
     * Tied to viewModelScope, so the repo's coroutines are cancelled when this ViewModel is
     * cleared.
     */
    val cartRepo = CartRepoImpl(
        CartMode.FOREGROUND,
        paymentSDKClient,
        sharedModel,
        viewModelScope
    )

    /**
     * The provider given here always reports no next action.
     */
    val addOnManager: CartRvBuilder = CartRvBuilder(
        cartRepo,
        object : CartRvBuilder.NextActionProvider {
            override fun getNextAction(): NextActionType? = null
        }
    )

    class ViewModelFactory(
        var paymentSDKClient: PaymentKitClient,
        val sharedModel: CartProvider
    ) : ViewModelProvider.NewInstanceFactory() {
        // Ignores modelClass and always builds this ViewModel, then casts it to T.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return DessertSuperAddOnViewModel(paymentSDKClient, sharedModel) as T
        }
    }

    // Expose LiveData
    val itemsLiveData = MutableLiveData<ConsumableEvent<List<UniversalRvData>>>()
    val detailPageLiveData = MutableLiveData<ConsumableEvent<CustomizationHelperData>>()
    val customisationLiveData = MutableLiveData<ConsumableEvent<CustomizationHelperData>>()
    val quickAddLiveData = MutableLiveData<ConsumableEvent<CustomizationHelperData>>()
    /**
     * Holds plain state rather than an event, so a new observer receives the latest button data.
     */
    val checkoutButtonLiveData = MutableLiveData<MenuCheckoutButtonData>()
    val maxLimitMessageLiveData = MutableLiveData<ConsumableEvent<String>>()
    val quantityStatusLiveData = MutableLiveData<ConsumableEvent<Pair<Int, Boolean>>>()

    /**
     * The rows shown on the sheet; only its MenuItemData entries take part in getSelectedItems.
     */
    var rvItems: ArrayList<UniversalRvData> = arrayListOf()
    /**
     * Written by addItem and removeItem and read by UpdateItemObserver; it keeps its last value
     * until the next tap, and starts at NONE so repo updates before any tap are not tracked.
     */
    var trackingMode = RecommendCartAddOnTrackHelper.NONE
    /**
     * Stamped on OrderItem source fields by UpdateItemObserver when a dish is added.
     */
    val addOnSource = "cart_addon"

    val bannerName = "CartAddOnBanner"

    /**
     * Routes a tap by item kind: customisable items become events for the UI, membership items go
     * through addProItemInCart, and all others through addMenuItemInCart.
     */
    fun addItem(data: MenuItemData) {
        trackingMode = RecommendCartAddOnTrackHelper.ADDING
        // trackingMode is already ADDING even when the id is unknown and the method returns here.
        val item = cartRepo?.getItemById(data.id) ?: return

        when {
            // Checked first, so a membership item that has groups still takes the customisation
            // path.
            CartUtils.hasGroups(item) -> {
                // A last-used customisation for this id sends the tap to customisationLiveData
                // instead of opening a picker.
                if (cartRepo?.getLastUsedCustomisationInCart(data.id) != null) {
                    customisationLiveData.setValue(
                        ConsumableEvent(
                            CustomizationHelperData(
                                itemId = data.id,
                                categoryId = data.categoryId,
                                menuName = data.menuName,
                                categoryName = data.categoryName,
                                boxDetails = cartRepo.getItemById(data.id)?.boxDetails,
                                positionInRail = data.positionInRail,
                                trackingDishType = data.trackingDishType,
                                rank = data.rank,
                                isRecommendedItem = data.isRecommendedItem,
                                recommendedParentItemId = (data as? MenuRecommendedItemData)?.menuItemForWhichItIsRecommended,
                                menuId = data.menuId
                            )
                        )
                    )
                } else {
                    // With no earlier customisation, items with a detail page open it; the rest go
                    // to quick add.
                    val mode = if (data.hasDetailPage) detailPageLiveData else quickAddLiveData
                    mode.setValue(
                        ConsumableEvent(
                            CustomizationHelperData(
                                itemId = data.id,
                                categoryId = data.categoryId,
                                menuName = data.menuName,
                                categoryName = data.categoryName,
                                boxDetails = cartRepo?.getItemById(data.id)?.boxDetails,
                                positionInRail = data.positionInRail,
                                trackingDishType = data.trackingDishType,
                                isRecommendedItem = data.isRecommendedItem,
                                recommendedParentItemId = (data as? MenuRecommendedItemData)?.menuItemForWhichItIsRecommended,
                                rank = data.rank,
                                menuId = data.menuId
                            )
                        )
                    )
                }
            }

            data.itemType == "membership" -> {
                // Nothing is added if menuMap has no entry for the id.
                cartRepo?.menuMap?.get(data.id)?.let { cartRepo.addProItemInCart(it) }
            }
            else -> {
                cartRepo?.menuMap?.get(data.id)?.let { cartRepo.addMenuItemInCart(it) }
            }
        }
    }

    /**
     * Copies the repo's OrderItem lists for ids that appear in rvItems, e.g. rvItems A and B
     * against repo selection A and C gives {A}; a repeated id just rewrites its key. Returns null
     * instead of an empty map.
     */
    fun getSelectedItems(): HashMap<String, ArrayList<OrderItem>>? {
        val selectedItems = HashMap<String, ArrayList<OrderItem>>()
        rvItems.forEach { item ->
            if (item is MenuItemData && cartRepo?.selectedItems?.containsKey(item.id) == true) {
                cartRepo.selectedItems?.get(item.id)?.let { selectedItems[item.id] = it }
            }
        }
        return if (selectedItems.isNullOrEmpty()) null else selectedItems
    }

    fun getCartItemCount(): Int {
        // No selection returns 0 without asking the repo.
        return cartRepo.getCartItemCount(getSelectedItems() ?: return 0)
    }

    fun showMaxQuantityMessage(itemId: String) {
        val item = cartRepo.getItemById(itemId)
        maxLimitMessageLiveData.setValue(
            ConsumableEvent(
                ResourceUtils.getString(R.string.max_cart_limit).format(item?.maxQuantity)
            )
        )
    }

    /**
     * Sets REMOVING for the observer, then either hands each OrderItem for the id to
     * addOrderItemInCart or, when several customised entries exist, asks the UI to choose through
     * customisationLiveData.
     */
    fun removeItem(data: MenuItemData) {
        trackingMode = RecommendCartAddOnTrackHelper.REMOVING
        val item = cartRepo?.getItemById(data.id) ?: return

        if (CartUtils.hasGroups(item)) {
            // Number of OrderItem entries held for this dish id, 0 if none.
            val noOfItemsOfId = cartRepo?.selectedItems?.get(data.id)?.size ?: 0
            val lastUsedCustomisation = cartRepo?.getLastUsedCustomisationInCart(data.id)

            // For example, 3 entries with a last-used customisation emit an event; a single entry,
            // or no last-used customisation, is handled directly.
            if (lastUsedCustomisation == null || noOfItemsOfId <= 1) {
                cartRepo?.selectedItems?.get(data.id)?.forEach { item ->
                    cartRepo.addOrderItemInCart(item)
                }
            } else {
                // The event carries qty 1 and the last-used customisation's item_id rather than
                // data.id.
                customisationLiveData.setValue(
                    ConsumableEvent(
                        CustomizationHelperData(
                            itemId = lastUsedCustomisation.item_id,
                            qty = 1,
                            menuName = data.menuName,
                            categoryName = data.categoryName,
                            positionInRail = data.positionInRail,
                            trackingDishType = data.trackingDishType,
                            rank = data.rank,
                            isRecommendedItem = data.isRecommendedItem,
                            recommendedParentItemId = (data as? MenuRecommendedItemData)?.menuItemForWhichItIsRecommended,
                            menuId = data.menuId
                        )
                    )
                )
            }
        } else {
            cartRepo?.selectedItems?.get(data.id)?.forEach { item ->
                cartRepo.addOrderItemInCart(item)
            }
        }
    }

    /**
     * Sends the page_dismiss trigger only when dessertSuperAddOnData is present, then logs the
     * dismissal with the selected dishes and the mode.
     */
    fun trackPageDismissal(mode: DismissalMode) {
        sharedModel.dessertSuperAddOnData?.let {
            TrackingDispatcher.trackEvents(trackingDataProvider = it, trigger = "page_dismiss")
        }

        val selectedItems = getSelectedItems()
        // The key list's string form, e.g. "[A, B]", or null when nothing is selected.
        val itemsAdded = selectedItems?.map { it.key }?.toString()
        // Category of the first order item of the last selected dish
        var catName: String? = null
        // HashMap iteration order is unspecified, so which dish counts as last is not fixed.
        selectedItems?.forEach { catName = it.value.getOrNull(0)?.categoryName }

        CartDialogTracker.trackEvent(
            eventName = "O2AddOnBannerPageDismissed",
            var1 = cartRepo.resId.toString(),
            var2 = cartRepo.getCartPlan().toString(),
            var3 = catName,
            var4 = itemsAdded,
            var5 = mode.toString()
        )
    }

    /**
     * Builds the button from the sheet's selection only. With total 200.0 and discounted 180.0
     * both prices are shown; when they are equal the discounted text is empty. With no selection
     * the sums and count fall back to 0.
     */
    fun updateCheckoutButton() {
        val selectedItems = getSelectedItems()
        val total = selectedItems?.let { sharedModel.getLocalSubtotal(it) } ?: 0.0
        val discountedTotal = selectedItems?.let { sharedModel.getDiscountedSubtotal(it) } ?: 0.0
        val itemCount = selectedItems?.let { cartRepo.getCartItemCount(it) } ?: 0
        val formattedDiscountedPrice = if (total == discountedTotal) "" else
            CartMessageHelper.formatCurrencyAmount(discountedTotal, cartRepo?.currency ?: "", false)

        checkoutButtonLiveData.setValue(
            MenuCheckoutButtonData(
                CartMessageHelper.formatCurrencyAmount(total, cartRepo.currency ?: "", false),
                formattedDiscountedPrice,
                itemCount,
                "",
                "",
                "",
                true,
                itemCount > 0,
                true,
                sharedModel.dessertSuperAddOnData?.checkoutButton?.let {
                    // Plural text only above one item; both 0 and 1 use the singular text.
                    if (itemCount > 1) it.itemPlaceholder?.pluralText?.text
                    else it.itemPlaceholder?.singularText?.text
                } ?: ""
            )
        )
    }

    // Refreshes the checkout button, tracks added or removed dishes and publishes the updated quantity
    class UpdateItemObserver<T>(
        val updateLiveData: MediatorLiveData<Any>,
        val viewModel: DessertSuperAddOnViewModel
    ) : Observer<Any?> {
        /**
         * Expects a Pair whose second value is an ArrayList of OrderItem; any other value makes
         * the cast throw.
         */
        override fun onChanged(t: Any?) {
            @Suppress("UNCHECKED_CAST")
            val itemsList = (t as Pair<*, ArrayList<OrderItem>>).second
            val cartRepo = viewModel.cartRepo
            // The button is refreshed before any tracking or source stamping.
            viewModel.updateCheckoutButton()

            itemsList.forEach { orderItem ->
                with(viewModel) {
                    val tracker = CartDialogTracker
                    // NONE tracks nothing, REMOVING logs a removal, and every other mode logs an
                    // addition and stamps sources.
                    when (trackingMode) {
                        RecommendCartAddOnTrackHelper.NONE -> { }
                        RecommendCartAddOnTrackHelper.REMOVING -> {
                            tracker.trackEvent(
                                eventName = "O2AddOnBannerDishRemoved",
                                var1 = cartRepo.resId.toString(),
                                var2 = cartRepo.getCartPlan().toString(),
                                var3 = orderItem.categoryName,
                                var4 = orderItem.item_id,
                                var5 = orderItem.dishCategoryRank.toString(),
                                var6 = bannerName,
                                var7 = orderItem.price_display_text,
                                var8 = if (orderItem.rating > 0) orderItem.rating.toString() else null
                            )
                        }
                        else -> {
                            tracker.trackEvent(
                                eventName = "O2AddOnBannerDishAdded",
                                var1 = cartRepo.resId.toString(),
                                var2 = cartRepo.getCartPlan().toString(),
                                var3 = orderItem.categoryName,
                                var4 = orderItem.item_id,
                                var5 = orderItem.dishCategoryRank.toString(),
                                var6 = bannerName,
                                var7 = orderItem.price_display_text,
                                var8 = if (orderItem.rating > 0) orderItem.rating.toString() else null
                            )
                            // Quantity 1 sets initialSource and clears currentSource; above 1 only
                            // currentSource is set; 0 or less changes neither.
                            when {
                                orderItem.quantity == 1 -> {
                                    orderItem.initialSource = addOnSource
                                    orderItem.currentSource = null
                                }
                                orderItem.quantity > 1 -> orderItem.currentSource = addOnSource
                            }
                        }
                    }
                }
            }

            // For items of quantity 2 and 1 the payload is the first item's id with qty 3; an
            // empty list gives id "" and qty 0.
            updateLiveData.setValue(
                MenuItemPayload(
                    id = itemsList.firstOrNull()?.item_id ?: "",
                    qty = itemsList.sumBy { it.quantity }
                )
            )
        }
    }

    /**
     * Declared above init because property initialisers and init blocks run in textual order.
     */
    val updateLiveData = MediatorLiveData<Any>()

    /**
     * Forwards every repo item update through UpdateItemObserver into updateLiveData.
     */
    init {
        cartRepo?.let {
            updateLiveData.addSource(
                cartRepo.updateItemLD,
                UpdateItemObserver<Any>(updateLiveData, this)
            )
        }
    }

    /**
     * Its name is sent through toString as var5 of the dismissal event.
     */
    enum class DismissalMode {
        Swipe,
        Cross,
        Checkout
    }
}
