/*
 * Runs one delayed blocker action chosen by its type. A rating prompt sets the view model's
 * getItemsLiveData and stores a timestamp, an alert is wrapped in a one-time event, and a click
 * action goes to postClickAction. Every other type does nothing. The owner closure posts it and
 * supplies the mapper that reaches the view model.
 */
package com.library.zomato.ordering.crystalrevolution.viewmodel

import app.analytics5.ConsumableEvent
import app.utils.Prefs
import com.library.zomato.ordering.crystalrevolution.data.BlockerData
import com.library.zomato.ordering.crystalrevolution.data.BlockerType

class BlockerRunnable(private val blockerData: BlockerData, private val owner: CrystalFragmentVMImplCrystalResponseLiveDataClosure1x1) : Runnable {
    override fun run() {
        when(blockerData.type) {
            //RATING
            BlockerType.APP_RATING -> {
                owner.mapper.viewModel.getItemsLiveData.value = true
                // The time the rating prompt was triggered, stored in epoch milliseconds.
                Prefs.putLong("app_rating_validity", System.currentTimeMillis())
            }

            //ALERT
            BlockerType.ALERT -> owner.mapper.viewModel.alertEventLiveData.value = ConsumableEvent(blockerData.alert)

            //POST ACTION
            BlockerType.CLICK_ACTION -> {
                owner.mapper.viewModel.postClickAction(blockerData.clickAction)
            }
            else -> {

            }
        }
    }
}
