/*
 * Forwards every dismissal of the alert to the cart fragment with clicked set to false, the
 * alert's dismissed action type and a null dialog.
 */
package app.cart.view

import android.content.DialogInterface
import com.application.zomato.lorneVioV2.cartPage.view.LorneVioV2CartFragment
import com.zomato.ui.lib.data.action.AlertActionData

class AlertDismissListener(private val fragment: LorneVioV2CartFragment, private val alertData: AlertActionData) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
        LorneVioV2CartFragment.dismissDialogAndNotify(
            fragment,
            clicked = false,
            type = alertData.dismissedActionType,
            dialog = null,
        )
    }
}
