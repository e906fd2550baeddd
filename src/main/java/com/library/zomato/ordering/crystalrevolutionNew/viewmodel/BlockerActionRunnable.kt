package com.library.zomato.ordering.crystalrevolutionNew.viewmodel

import com.library.zomato.ordering.crystalrevolution.data.BlockerData

import app.analytics5.ConsumableEvent
import app.utils.Prefs

class BlockerActionRunnable(val blockerData: BlockerData, val viewModel: CrystalFragmentV2VMImpl) : Runnable {
    override fun run() {
        // Dispatches on the position of the blocker type
        when (blockerData.type?.ordinal) {
            0 -> {
                viewModel.isSnippetShownLiveData.value = true
                // Stores the current time in milliseconds under app_rating_validity after the
                // snippet is shown.
                Prefs.putLong("app_rating_validity", System.currentTimeMillis())
            }
            1 -> {
                // The blocker's alert goes out on the alert action stream that the sheet shows.
                blockerData.alert?.let { viewModel.alertActionEvent.value = ConsumableEvent(it) }
            }
            2 -> {
                viewModel.handleClickAction(blockerData.clickAction)
            }
        }
    }
}
