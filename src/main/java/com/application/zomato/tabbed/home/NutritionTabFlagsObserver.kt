/*
 * Turns a successful tabs response into one flag per tab and publishes the array on flags. A tab
 * is flagged when it has an unseen badge or is the nutrition tab with a non-empty nutrition cart.
 */
package com.application.zomato.tabbed.home

import app.home.controls.TabHighlightPref
import com.library.zomato.ordering.data.Tab
import com.library.zomato.ordering.data.TabEnum
import com.zomato.commons.network.Resource
import com.zomato.library.nutrition.commons.cartManager.NutritionCartDataProviderGetTotalItemsInCartBlockingClosure
import com.zomato.library.nutrition.commons.cartManager.NutritionCartManager
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.runBlocking

class NutritionTabFlagsObserver(val flags : MediatorLiveData<BooleanArray>) : Observer<Resource<*>?> {

    override fun onChanged(value: Resource<*>?) {
        value?.let {
            // Null values and loading or error states leave flags untouched.
            if (it.status == Resource.Status.SUCCESS) {
                // Null data gives size 0, so flags becomes an empty array rather than keeping old
                // values.
                val size = (it.data as List<*>?)?.size ?: 0
                val badgeFlags = BooleanArray(size)
                for (index in 0 until size) {
                    val itemAtIndex = (it.data as List<*>).getOrNull(index) as Tab?
                    // a badge counts as new while its checksum differs from the one stored for the tab
                    val hasBadge = itemAtIndex?.let {
                        (it.badgeChecksum?.isNullOrBlank() == false && it.badgeChecksum != TabHighlightPref.instance.preferences.getString(it.trackId, ""))
                    } ?: false
                    // The && short-circuits, so the cart is only counted for the nutrition tab;
                    // runBlocking then blocks the observer's thread, the main thread for LiveData,
                    // until the count is read.
                    val hasCart = itemAtIndex?.id == TabEnum.TAB_TYPE_NUTRITION.id && runBlocking(block = NutritionCartDataProviderGetTotalItemsInCartBlockingClosure(NutritionCartManager)).toInt() != 0
                    badgeFlags[index] = hasBadge || hasCart
                }
                // For example, three tabs where only the second has a new checksum publish [false,
                // true, false].
                flags.value = badgeFlags
            }
        }
    }
}
