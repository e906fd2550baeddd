/*
 * Checks the entered code with the service for the current city and routes the result on the main
 * thread: open the cart, buy directly, or show an error.
 */
package com.application.zomato.pro.common.snippets.activationCodeBottomSheet

import android.view.View
import app.config.token.NetworkUtils
import app.location.core.LocationController
import com.application.zomato.gold.newgold.cart.views.CyraTixActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Validates the entered code, then opens the cart, purchases directly or shows the error message
class ProActivationCodeBottomSheetCheckActivationCodeClosure(
    private val bottomSheet: ProActivationCodeBottomSheet,
    private val activationCode: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = bottomSheet.serviceHolder.service.checkActivationCode(
            LocationController.getCityId(),
            activationCode,
            NetworkUtils.getCommonParams()
        )?.response
        // A null result, or any status other than "success", hides the spinner and shows the
        // server message, or the default error text if that is null too.
        if (response != null && response.status == "success") {
            // Only showCart 1 opens the cart. The cart opens only if the activity is not finishing
            // or destroyed, and the sheet is dismissed either way. Any other value buys directly
            // within this same coroutine.
            if (response.data.showCart == 1) {
                withContext(Dispatchers.Main) {
                    bottomSheet.activity?.let {
                        (if (!it.isFinishing && !it.isDestroyed) it else null)?.let { activity ->
                            CyraTixActivity.startCart(
                                activity, response.data.planId,
                                response.data.amount, response.data.isActivationCodeApplied, null, true
                            )
                        }
                    }
                    bottomSheet.dismiss()
                }
            } else bottomSheet.makeProPurchaseCall(response)
        } else
            withContext(Dispatchers.Main) {
                bottomSheet.progressBar?.visibility = View.GONE
                bottomSheet.showMessage(response?.message)
            }
    }
}
