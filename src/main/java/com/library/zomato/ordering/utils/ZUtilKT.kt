/*
 * Filters the trailing blocks on restaurant cards by tab, and stores or clears the saved cart
 * across its database, preferences and ZalvoRixManager. The @Synchronized functions compile to
 * static methods of ZUtilKT and share its class lock. Work launched in a coroutine runs outside
 * that lock.
 */
@file:JvmName("ZUtilKT")

package com.library.zomato.ordering.utils

import android.os.Handler
import android.os.Looper
import app.zalvorix.ZalvoRixManager
import f.a.a.a.cart.SavedCart
import f.a.a.a.cart.SavedCartHolder
import app.events.Event
import app.events.EventBus
import app.location.UpdateLocationEvent
import app.util.OrderPreferences
import app.utils.Prefs
import com.google.gson.JsonSyntaxException
import com.library.zomato.ordering.db.SavedCartWrapper
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import menucart.customisation.OfferUnlockPopupManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun applyTabVisibility(
    list: List<UniversalRvData>,
    selectedTabId: String
): Int? {

    var lastVisibleIndex: Int? = null
    // Returns the index of the last V2RestaurantCardDataType4 in the list, whatever its blocks'
    // visibility, or null when there is none.
    list.forEachIndexed { index, item ->
        (item as? V2RestaurantCardDataType4)?.let {
            // A block is visible when it has no tab id or its tab id contains the selected id as a
            // substring. An empty selected id makes every block visible.
            it.trailingBlocks?.forEach { trailingBlock ->
                trailingBlock.isVisible = if (
                    trailingBlock.tabId.isNullOrEmpty() ||
                    trailingBlock.tabId?.contains(selectedTabId) == true
                ) true else false
            }
            lastVisibleIndex = index
        }
    }
    return lastVisibleIndex
}

@Synchronized
internal fun getSavedCart(): SavedCart? = SavedCartWrapper.getSavedCart()


@Synchronized
fun removeSavedCartFromCache() {
    val hasSavedCart: SavedCart? = getSavedCart()
    hasSavedCart?.let { savedCart ->
        if (savedCart.itemCountCache != 0) {
            Prefs.removePref(savedCart.itemCountCache.toString())
            Prefs.removePref(
                OfferUnlockPopupManager.getImpressionKey(
                    savedCart.itemCountCache.toString()
                )
            )
        }
    }
    // The database clear runs on IO, then the zalvorix update switches back to the main thread.
    GlobalScope.launch(Dispatchers.IO) {
        SavedCartHolder.savedCartDb?.savedCartDao()?.clearSavedCart()
        withContext(Dispatchers.Main) {
            val manager = ZalvoRixManager.sInstance
            if (manager.removeByType(3)) {
                manager.notifyListeners()
            }
        }
    }
    // Runs without waiting for the coroutine, so the count can read 0 before the database is
    // cleared.
    Prefs.putInt("cart_items_count", 0)

}

@Synchronized
fun cacheSavedCart(savedCart: SavedCart) {
    // The stored preference is in milliseconds, with a default of one hour. Dividing by 1000 gives
    // seconds, for example 3600 for the default.
    savedCart.maxSaveCartTime = (Prefs.getInt(
        "max_save_cart_time",
        (60 * 60 * 1000)
    ) / 1000).toLong()
    try {
        // The table is cleared before the insert. Only JsonSyntaxException is caught, so other
        // failures reach the caller.
        SavedCartHolder.savedCartDb?.savedCartDao()?.clearSavedCart()
        SavedCartHolder.savedCartDb?.savedCartDao()?.insertSavedCart(savedCart)
    } catch (e: JsonSyntaxException) {
        ZCrashLogger.logException(e)
    }
    Handler(Looper.getMainLooper()).post(CartRefreshTask)
    // When the stored count already equals the new one, the preference is set to 0 first and then
    // back, so it is written twice.
    if (OrderPreferences.getCartItemsCount() == savedCart.getItemCount()) {
        Prefs.putInt("cart_items_count", 0)
    }
    Prefs.putInt("cart_items_count", savedCart.getItemCount())
    EventBus.publish(Event(UpdateLocationEvent, null))
}
