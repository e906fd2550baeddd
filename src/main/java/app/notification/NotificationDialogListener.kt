package app.notification

import com.application.zomato.notification.NotificationPrefsFragment
import com.zomato.ui.lib.data.action.DialogActionItem
import dialog.listeners.ZCustomDialog

/**
 * The unsaved-changes dialog: the positive button is [positiveItem] (continue on the page), the
 * negative one [negativeItem] (leave it); the fragment acts on the chosen item.
 */
class NotificationDialogListener(
    private val fragment: NotificationPrefsFragment,
    private val positiveItem: DialogActionItem?,
    private val negativeItem: DialogActionItem?
) : ZCustomDialog.ButtonListener {
    override fun onPositiveClicked(zCustomDialog: ZCustomDialog) {
        NotificationPrefsFragment.onDialogAction(fragment, positiveItem, zCustomDialog)
    }

    override fun onNegativeClicked(zCustomDialog: ZCustomDialog) {
        NotificationPrefsFragment.onDialogAction(fragment, negativeItem, zCustomDialog)
    }
}
