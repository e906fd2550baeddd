/*
 * Handles dismissal of the cancel-membership dialog. When the status given at construction equals
 * "success" ignoring case, it records a tracking action, restarts HomeActivity in a fresh task
 * with the back stack cleared, and calls onClose on the fragment's listener2.
 */
package app.webview.deeplink

import android.content.DialogInterface
import android.content.Intent
import com.application.zomato.red.webview.GoldWebViewFragment
import com.application.zomato.tabbed.home.HomeActivity
import dialog.listeners.ShowcaseParams

class CancelMembershipDismissListener(
    val fragment: GoldWebViewFragment,
    bitmapHashCode: Int,
    bundle: ShowcaseParams,
    val status: String?
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        // A null status or any other value fails this comparison, so dismissing the dialog then
        // has no effect.
        if ("success".equals(status, ignoreCase = true)) {
            fragment.trackAction("red_cancel_membership_dialog_dismiss")
            fragment.startActivity(Intent(fragment.context, HomeActivity::class.java).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            ))
            fragment.listener2?.onClose()
        }
    }
}
