/*
 * Drains the view model's personal-details channel until the channel closes, opening
 * PersonalDetailsActivity for each request while the sheet is attached and its activity is alive;
 * any request received otherwise is dropped.
 */
package com.zomato.library.nutrition.pages.cart.view

import android.content.Intent
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import kotlinx.coroutines.CoroutineScope

class NutritionCartBottomSheetConsumePersonalDetailsPageChannelClosure(
    val sheet: NutritionCartBottomSheet
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (details in sheet.viewModel.personalDetailsPageChannel) {
            if (!sheet.isAdded) continue
            sheet.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                val requestCode = details.second.toInt()
                val intent = Intent(sheet.context, PersonalDetailsActivity::class.java)
                // The same request code goes into the extras and into startActivityForResult, so
                // the result comes back to the sheet under that code.
                details.first.putInt("requestcode", requestCode)
                intent.putExtras(details.first)
                sheet.startActivityForResult(intent, requestCode)
            }
        }
    }
}
