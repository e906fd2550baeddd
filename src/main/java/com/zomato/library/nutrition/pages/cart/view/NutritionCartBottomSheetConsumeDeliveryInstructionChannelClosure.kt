package com.zomato.library.nutrition.pages.cart.view

import android.content.Intent
import com.library.zomato.ordering.instructions.view.DeliveryInstructionActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the delivery instruction page for every (extras, request code) pair sent by the view model.
 */
class NutritionCartBottomSheetConsumeDeliveryInstructionChannelClosure(
    private val sheet: NutritionCartBottomSheet
) : suspend (CoroutineScope) -> Unit {

    /**
     * The loop suspends until the channel sends a pair and ends only when the channel is closed or
     * the calling coroutine is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        for (data in sheet.viewModel.getDeliveryInstructionChannel()) {
            val requestCode = data.second
            // This page opens without checking isAdded or the activity state, so a pair sent while
            // the sheet is detached can still reach it.
            val intent = Intent(sheet.context, DeliveryInstructionActivity::class.java)
            intent.putExtras(data.first)
            sheet.startActivityForResult(intent, requestCode)
        }
    }
}
