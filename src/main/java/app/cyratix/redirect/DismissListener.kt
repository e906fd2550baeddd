/*
 * When the dialog is dismissed, notifies the fragment's parent MessageCallback, if there is one,
 * by sending the plan page tag; with no such parent nothing happens.
 */
package app.cyratix.redirect

import android.content.DialogInterface
import android.graphics.Bitmap
import app.location.MessageCallback
import com.application.zomato.red.planpage.view.GoldPlanPageFragment
import dialog.listeners.ShowcaseParams

class DismissListener(
    val fragment: GoldPlanPageFragment,
    upsellIcon: Bitmap?,
    showcaseParams: ShowcaseParams?
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        fragment.getFromParent(MessageCallback::class.java)?.onMessage(GoldPlanPageFragment.TAG)
    }

}
