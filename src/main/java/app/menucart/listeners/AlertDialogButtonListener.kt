/*
 * Routes a custom alert dialog's button taps to the menu screen: each button runs the click action
 * set for it in the alert data, if there is one, and then dismisses the dialog.
 */
package app.menucart.listeners

import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.ui.lib.data.action.AlertActionData
import dialog.listeners.ZCustomDialog

class AlertDialogButtonListener(private val fragment: MenuFragment, private val alertData: AlertActionData) : ZCustomDialog.ButtonListener {
    override fun onNegativeClicked(dialog: dialog.listeners.ZCustomDialog?) {
        alertData.negativedialogActionItem?.clickActionItemData?.let { item ->
            MenuFragment.handleActionItem(fragment, item)
        }
        // Dismissal runs even when no action is configured, so a button without an action still
        // closes the dialog.
        dialog?.dismiss()
    }

    override fun onPositiveClicked(dialog: dialog.listeners.ZCustomDialog?) {
        alertData.postivedialogActionItem?.clickActionItemData?.let { item ->
            MenuFragment.handleActionItem(fragment, item)
        }
        dialog?.dismiss()
    }

}
