/*
 * Receives a chosen dialog action, or an error message.
 */
package user.profile.view

import com.zomato.ui.lib.data.action.ActionItemData

interface ConfirmationDialogListener {
    fun onActionClicked(actionItemData: ActionItemData)
    fun onError(errorMessage: String)
}
