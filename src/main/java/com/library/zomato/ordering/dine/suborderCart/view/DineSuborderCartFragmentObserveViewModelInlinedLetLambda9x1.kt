/*
 * Routes an action string from the error dialog to the matching callback in
 * DineSuborderCartErrorDialogData: a positive tap runs positiveActionLambda and a negative tap
 * runs negativeActionLambda.
 */
package com.library.zomato.ordering.dine.suborderCart.view

import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartErrorDialogData
import com.zomato.ui.lib.data.action.AlertActionData

class DineSuborderCartFragmentObserveViewModelInlinedLetLambda9x1(
    val errorData: DineSuborderCartErrorDialogData
) : (String, AlertActionData) -> Unit {
    override fun invoke(action: String, data: AlertActionData) {
        // Any other action string is ignored, and the AlertActionData argument is never read.
        when (action) {
            "action_pos_button_tap" -> {
                errorData.positiveActionLambda.invoke()
            }
            "action_neg_button_tap" -> {
                errorData.negativeActionLambda.invoke()
            }
        }
    }
}
