/*
 * Holds the one in-memory nutrition cart, fills it from the database once at startup, and applies
 * one-unit add and remove changes to it. Each change updates cartModel, records a tracking event
 * with the new item count and cost, then emits a bus event that busEventFlow collectors receive.
 * removeMenuItem queues its own database writes, while addMenuItem hands the change to
 * ListUtils.addToSku. The startup read runs on IO and replaces cartModel when it finishes, so
 * clearCart waits for it first. Clearing the cart, or removing its last item, also deletes the tip
 * and delivery-instruction prefs.
 */
package com.zomato.library.nutrition.commons.cartManager

import android.content.Context
import app.helpers.ListUtils
import app.nutrition.cart.contracts.NutritionCartAccess
import app.nutrition.cart.contracts.NutritionCartCounter
import app.nutrition.cart.contracts.NutritionCartPageDataEnricher
import app.nutrition.cart.contracts.NutritionCartSession
import app.nutrition.cart.db.NutritionCartDbEntry
import app.nutrition.menu.model.NutritionValidLeafMenuModel
import app.location.TrackingDispatcher
import f.b.b.a.tracking.TrackingHolder
import app.utils.Prefs
import com.library.zomato.ordering.nutrition.models.NutritionCartBusEventData
import com.library.zomato.ordering.nutrition.models.NutritionMenuItem
import com.library.zomato.ordering.nutrition.models.NutritionMenuItemActionData
import com.zomato.library.nutrition.commons.database.NutritionCartDatabaseHelper
import com.zomato.library.nutrition.commons.database.NutritionCartDatabaseHelperClearAllClosure
import com.zomato.library.nutrition.commons.database.NutritionCartDatabaseHelperRemoveCartEntryClosure
import com.zomato.library.nutrition.commons.models.NutritionCartModel
import com.zomato.library.nutrition.commons.models.NutritionCartSkuData
import com.zomato.library.nutrition.commons.models.NutritionCartVariantData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object NutritionCartManager : NutritionCartSession, NutritionCartCounter, NutritionCartPageDataEnricher,
    NutritionCartAccess, NutritionCartMenuItemOperations {

    /**
     * The context has no Job, so coroutines launched from this object run on Dispatchers.Default
     * unless told otherwise and have no shared parent that could cancel them.
     */
    override val coroutineContext: CoroutineContext = EmptyCoroutineContext + Dispatchers.Default

    override val databaseHelper: NutritionCartDatabaseHelper = NutritionCartDatabaseHelper(this)

    /**
     * With no replay and no buffer, emit suspends until every current collector has taken the
     * event, and an event emitted while nobody collects is lost.
     */
    private val busEvents: MutableSharedFlow<NutritionCartBusEventData> = MutableSharedFlow()

    override var cartModel: NutritionCartModel = NutritionCartModel.createEmpty()

    val busEventFlow: SharedFlow<NutritionCartBusEventData> = busEvents

    val menuItems: MutableMap<Int, NutritionMenuItem> = LinkedHashMap()

    private val lastModifiedMillis: Long = 500L

    /**
     * Non-null only while the startup read is running; the job sets it back to null as its last
     * step.
     */
    private var dbReadJob: Job?

    init {
        // Load the persisted cart entries once; the job is cleared when done
        dbReadJob = launch(Dispatchers.IO) {
            handleCartDbEntries(databaseHelper.database.cartDao().selectAll())
            dbReadJob = null
        }
    }

    /**
     * Builds a fresh model by grouping rows on skuId, so rows (sku 7, variant 1) and (sku 7,
     * variant 2) end up as one sku holding two variants. The result is assigned in one step and
     * replaces whatever cartModel held at that moment.
     */
    private fun handleCartDbEntries(dbEntries: List<NutritionCartDbEntry>) {
        val model = NutritionCartModel.createEmpty()
        for (entry in dbEntries) {
            val skuData = model.getSkuData(entry.skuId) ?: NutritionCartSkuData.createEmpty()
            skuData.setVariantData(entry.variantId, entry.variantData)
            model.setSkuData(entry.skuId, skuData)
        }
        cartModel = model
    }

    override fun getLastModifiedMillis(): Long = lastModifiedMillis

    /**
     * A null argument is ignored and the current model is kept.
     */
    override fun saveCart(cartModel: NutritionCartModel?) {
        if (cartModel != null) this.cartModel = cartModel
    }

    /**
     * Empties the cart and its stored rows, clears the cart prefs and tells listeners which
     * variants went to zero.
     */
    override suspend fun clearCart() {
        // Waiting first stops the startup read from writing the stored rows back over the cart
        // that is about to be emptied.
        waitForFirstTimeDbReadJobIfRunning()
        // The snapshot must be taken before the reset; sku 7 with variants 1 and 2 yields two
        // entries, each carrying zeros.
        val modified = cartModel.items.flatMap { (skuId, skuData) ->
            skuData.variants.keys.map { NutritionCartBusEventData.SkuIdModifiedEntry(skuId, 0, it, 0) }
        }
        cartModel = NutritionCartModel.createEmpty()
        // The table wipe is only queued here and is not awaited, so it can finish after the bus
        // event goes out.
        databaseHelper.sendToTaskChannel(NutritionCartDatabaseHelperClearAllClosure(databaseHelper))
        refreshCart()
        sendBusEvent(NutritionCartBusEventData.CartCleared(modified))
    }

    override suspend fun waitForFirstTimeDbReadJobIfRunning() {
        // let reads the field once, so the startup job setting it to null while this runs does no
        // harm; join on a job that has already finished returns at once.
        dbReadJob.let {
            if (it != null && it.isActive) it.join()
        }
    }

    override fun refreshCart() {
        clearTotalTip()
        clearDeliveryInstructions()
    }

    /**
     * Runs on Default; the returned Job lets a caller wait for the count and any pref removal to
     * finish.
     */
    override fun clearNutritionCartPrefsIfCartEmpty(): Job {
        return launch {
            if (countCartItems() == 0) refreshCart()
        }
    }

    override fun sendBusEvent(event: NutritionCartBusEventData) {
        // Fire-and-forget: the caller does not wait, and the emission happens on the Main
        // dispatcher.
        launch(Dispatchers.Main) {
            busEvents.emit(event)
        }
    }

    override suspend fun countCartItems(): Int {
       return ListUtils.countCartItems(this)
    }

    /**
     * Returns false when the item does not map to a valid leaf (no bus event is sent then) or when
     * the quantity limit is hit; any other exception from addToSku propagates before the bus
     * event.
     */
    fun addMenuItem(context: Context, menuItem: NutritionMenuItem,
                         quantity      : Int, trackingDataProvider : TrackingHolder): Boolean
    {
        // The conversion works on a deep copy, so the caller's menu item is left as it was.
        val clonedMenuItem: NutritionMenuItem = menuItem.deepCopy()
        clonedMenuItem.skuId = menuItem.skuId
        val leafMenuItem : NutritionValidLeafMenuModel? = NutritionValidLeafMenuModel.fromMenuItem(clonedMenuItem)
        if (leafMenuItem == null) return false
        val skuId = leafMenuItem.skuId
        val variantId = leafMenuItem.variantId
        val skuData : NutritionCartSkuData? = cartModel.getSkuData(skuId)
        var addedToCart: Boolean = false
        try {
            ListUtils.addToSku(
                this,
                context,
                skuData,
                leafMenuItem,
                quantity
            )
            addedToCart =  true
            // tracking corresponding to a change in quantity
            val totalItemsInCart = cartModel.getTotalItemsInCart()
            val totalCost = cartModel.getTotalCostOfCart()
            TrackingDispatcher.trackEvents(trackingDataProvider,
                "event1",mapOf(
                    "var3" to variantId.toString(),
                    "var5" to totalItemsInCart.toString(),
                    "var6" to totalCost.toString()
                ))
        } catch (e: NutritionCartMenuItemOperations.NutritionMenuItemMaxQuantityLimitReachedException) {
            // At the limit the cart is unchanged, so these totals are the old ones and the event
            // is reported as event3 instead of event1.
            val totalItemsInCart = cartModel.getTotalItemsInCart()
            val totalCost = cartModel.getTotalCostOfCart()
            TrackingDispatcher.trackEvents(trackingDataProvider,
                "event3",mapOf(
                    "var3" to variantId.toString(),
                    "var5" to totalItemsInCart.toString(),
                    "var6" to totalCost.toString()
                ))
            addedToCart =  false
        }
        // Sent on success and at the limit alike, so listeners get the current quantity either
        // way.
        sendBusEvent(ListUtils.buildBusEvent(skuId, variantId, cartModel))
        return addedToCart
    }

    /**
     * Removes one unit. When the item is not in the cart, nothing changes and no tracking event is
     * sent, but the bus event still goes out.
     */
    fun removeMenuItem(menuItem: NutritionMenuItem, trackingDataProvider : TrackingHolder) {
        val clonedMenuItem: NutritionMenuItem = menuItem.deepCopy()
        clonedMenuItem.skuId = menuItem.skuId
        val leafMenuItem : NutritionValidLeafMenuModel? = NutritionValidLeafMenuModel.fromMenuItem(clonedMenuItem)
        if(leafMenuItem == null) return
        val skuId = leafMenuItem.skuId
        val variantId = leafMenuItem.variantId
        // Update cart model
        var removedFromCart = false
        val skuData : NutritionCartSkuData? = cartModel.getSkuData(skuId)
        if (skuData != null) {
            val variantData = skuData.getVariantData(variantId)
            val oldVariantData: NutritionCartVariantData? = variantData
            if (oldVariantData != null) {
                // If already in cart, decrement quantity
                val variantData : NutritionCartVariantData =
                    oldVariantData.copy(quantity = oldVariantData.quantity - 1)
                // For example, a quantity of 1 drops to 0, so the variant and its stored row are
                // deleted instead of saving a row with zero quantity.
                if (variantData.quantity == 0) {
                    skuData.removeVariantData(variantId)
                    databaseHelper.sendToTaskChannel(
                        NutritionCartDatabaseHelperRemoveCartEntryClosure(databaseHelper, variantId)
                    )
                } else {
                    skuData.setVariantData(variantId, variantData)
                    databaseHelper.addOrUpdateCartEntry(
                        NutritionCartDbEntry(
                            variantId, skuId,
                            variantData
                        )
                    )
                }
                // Drops the sku once its last variant is gone, so the model never keeps empty
                // skus.
                if (skuData.getTotalItemsInSkuData() == 0) cartModel.removeSkuData(skuId)
                else cartModel.setSkuData(skuId, skuData)
                removedFromCart = true
            }
        }
        if(removedFromCart) {
            // tracking corresponding to a change in quantity
            val totalItemsInCart = cartModel.getTotalItemsInCart()
            val totalCost = cartModel.getTotalCostOfCart()
            TrackingDispatcher.trackEvents(trackingDataProvider,
                "event2",mapOf(
                    "var3" to variantId.toString(),
                    "var5" to totalItemsInCart.toString(),
                    "var6" to totalCost.toString()
                ))
        }
        sendBusEvent(ListUtils.buildBusEvent(skuId, variantId, cartModel))
        // Runs in the background and clears the tip and delivery prefs only if this removal left
        // the cart empty.
        clearNutritionCartPrefsIfCartEmpty()
    }

    fun clearDeliveryInstructions() {
        Prefs.removePref("key_nutrition_delivery_instructions")
    }

    fun clearTotalTip() {
       Prefs.removePref("key_nutrition_total_tip")
    }

    /*
    * adds one unit of the action's menu item to the cart, see [addMenuItem]
     */
    fun addItemFromAction(
        context : Context,
        menuItemActionData : NutritionMenuItemActionData
    ) {
        val menuItem = menuItemActionData.menuItem
        if(menuItem == null) return
        // The action data itself serves as the tracking provider; the add result is discarded.
        addMenuItem(context, menuItem, 1, trackingDataProvider = menuItemActionData)
    }

    /*
    * removes one unit of the action's menu item from the cart, see [removeMenuItem]
     */
    fun removeItemFromAction(menuItemActionData : NutritionMenuItemActionData) {
        val menuItem = menuItemActionData.menuItem
        if(menuItem == null) return
        // A null menu item makes this a no-op, with no tracking and no bus event.
        removeMenuItem(menuItem, trackingDataProvider = menuItemActionData)
    }

}
